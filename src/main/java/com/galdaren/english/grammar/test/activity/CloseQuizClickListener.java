/*
 * Ends DoQuizActivity by calling finish when the view it is attached to is clicked.
 */
package com.galdaren.english.grammar.test.activity;

import android.view.View;

class CloseQuizClickListener implements View.OnClickListener {
    final DoQuizActivity activity;

    CloseQuizClickListener(DoQuizActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
