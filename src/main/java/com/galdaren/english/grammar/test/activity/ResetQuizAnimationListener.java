/*
 * Resets the quiz while the slide-down started by SlideDownClickListener runs. At the start of the
 * animation it zeroes the question index and correct count, relabels the button "Next" and calls
 * showNextQuestion with the index back at 0. At the end it clears the sliding FrameLayout.
 */
package com.galdaren.english.grammar.test.activity;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class ResetQuizAnimationListener implements Animation.AnimationListener {
    final SlideDownClickListener parent;
    private final FrameLayout layout;

    ResetQuizAnimationListener(SlideDownClickListener parent, FrameLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    public void onAnimationEnd(Animation animation) {
        layout.removeAllViews();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        parent.activity.questionIndex = 0;
        parent.activity.correctCount = 0;
        parent.activity.nextButton.setText("Next");
        parent.activity.showNextQuestion();
    }
}
