/*
 * Closes MainActivity when the cancel button of the quit dialog built in showQuitDialog is tapped.
 */
package com.galdaren.english.grammar.test.activity;

import android.view.View;

class CancelQuitClickListener implements View.OnClickListener {
    final MainActivity activity;

    CancelQuitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
