/*
 * When the animation it listens to ends, shows an ad through the quiz activity's helper, and skips
 * the ad when no helper is set.
 */
package com.galdaren.english.grammar.test.activity;

import android.view.animation.Animation;

class ForwardAnimationListener implements Animation.AnimationListener {
    final DoQuizActivity activity;

    ForwardAnimationListener(DoQuizActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        if (activity.helper != null) {
            activity.helper.showAd();
        }
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
    }
}
