/*
 * Clicking its view calls DoQuizActivity.showReview; no other state is touched here.
 */
package com.galdaren.english.grammar.test.activity;

import android.view.View;

class NextQuizClickListener implements View.OnClickListener {
    final DoQuizActivity activity;

    NextQuizClickListener(DoQuizActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showReview();
    }
}
