/*
 * On click, slides the given FrameLayout down with the slide_down animation and attaches
 * ResetQuizAnimationListener. That listener restarts the quiz as the slide begins and empties the
 * layout when it ends. A fresh animation is loaded on every click.
 */
package com.galdaren.english.grammar.test.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.galdaren.english.grammar.test.R;

class SlideDownClickListener implements View.OnClickListener {
    final DoQuizActivity activity;
    private final FrameLayout layout;

    SlideDownClickListener(DoQuizActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public void onClick(View v) {
        Animation slideDown = AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim
                .slide_down);
        slideDown.setAnimationListener(new ResetQuizAnimationListener(this, layout));
        layout.startAnimation(slideDown);
    }
}
