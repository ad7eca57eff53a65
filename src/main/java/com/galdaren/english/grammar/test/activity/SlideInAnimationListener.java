/*
 * Chains the question change. When the outgoing animation it listens to ends, it shows the next
 * question and slides the layout in from the left over the activity's animationDuration. It then
 * hands off to EnableNextAnimationListener, which re-enables btnNext only after that slide-in
 * ends.
 */
package com.galdaren.english.grammar.test.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.galdaren.english.grammar.test.R;

class SlideInAnimationListener implements Animation.AnimationListener {
    final DoQuizActivity activity;
    private final LinearLayout layout;

    SlideInAnimationListener(DoQuizActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public void onAnimationEnd(Animation animation) {
        activity.showNextQuestion();
        final Animation slideInLeft = AnimationUtils.loadAnimation(activity
                .getApplicationContext(), R.anim.slide_in_left_2);
        slideInLeft.setDuration(activity.animationDuration);
        slideInLeft.setAnimationListener(new EnableNextAnimationListener(this));
        layout.startAnimation(slideInLeft);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
