/*
 * Ends DoQuizActivity by calling finish when its view is clicked; the clicked view itself is not
 * inspected.
 */
package com.galdaren.english.grammar.test.activity;

import android.view.View;

class ExitQuizClickListener implements View.OnClickListener {
    final DoQuizActivity activity;

    ExitQuizClickListener(DoQuizActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
