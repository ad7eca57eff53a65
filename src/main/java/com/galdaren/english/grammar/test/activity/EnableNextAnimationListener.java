/*
 * Re-enables the quiz screen's btnNext button once the slide-in animation started by
 * SlideInAnimationListener finishes. It reaches the activity through that parent listener and
 * ignores the start and repeat events.
 */
package com.galdaren.english.grammar.test.activity;

import android.view.animation.Animation;

import com.galdaren.english.grammar.test.R;

class EnableNextAnimationListener implements Animation.AnimationListener {
    final SlideInAnimationListener parent;

    EnableNextAnimationListener(SlideInAnimationListener parent) {
        this.parent = parent;
    }

    public void onAnimationEnd(Animation animation) {
        parent.activity.findViewById(R.id.btnNext).setEnabled(true);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
