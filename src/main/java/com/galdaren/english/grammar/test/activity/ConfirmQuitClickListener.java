package com.galdaren.english.grammar.test.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ConfirmQuitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ConfirmQuitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores "rate", so that later back presses no longer ask, and opens the store page.
     */
    public void onClick(View arg0) {
        activity.prefs.edit().putBoolean("rate", true).commit();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(i);
    }
}
