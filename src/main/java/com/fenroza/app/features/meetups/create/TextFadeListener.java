/*
 * Runs when animateTextChange's fade-in ends. It waits one second, then blinks the view out and
 * back in, 300 ms each way, and leaves the text swap and any panel exit to LoaderExitListener.
 */
package com.fenroza.app.features.meetups.create;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import app.common.share.AnimationAdapter;

public class TextFadeListener extends AnimationAdapter
{
    public final InfinityLoaderAnimation outer;
    public final boolean animateLoader;
    public final TextView view;
    public final CharSequence text;

    public TextFadeListener(InfinityLoaderAnimation outer, boolean animateLoader, TextView view, CharSequence text) {
        this.outer = outer;
        this.animateLoader = animateLoader;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeOutAnimation.setRepeatMode(Animation.REVERSE);
        fadeOutAnimation.setRepeatCount(1);
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setAnimationListener(new LoaderExitListener(this));
        // outer.handler must already exist; showActivityText and startLoaderAnimation create it.
        outer.handler.postDelayed(() -> view.startAnimation(fadeOutAnimation), 1000);
    }
}
