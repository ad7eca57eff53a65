package com.galdaren.english.grammar.test.activity;

import android.view.View;

import com.galdaren.english.grammar.test.R;

class ConfirmQuitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ConfirmQuitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores "rate", so that later back presses no longer ask, and opens the store page as the
     * rate button does.
     */
    public void onClick(View v) {
        activity.prefs.edit().putBoolean("rate", true).commit();
        activity.onClick(activity.findViewById(R.id.rate));
    }
}
