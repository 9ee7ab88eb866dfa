/*
 * Second stage of a text change started by animateTextChange. It sets the final text while the
 * view is faded out. For the switcher's change, it also shrinks the loader panel toward the header
 * height, fades the text out, and then fades the panel itself.
 */
package com.fenroza.app.features.meetups.create;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import app.common.share.AnimationAdapter;
import app.meetups.loader.LoaderAlphaListener;
import app.meetups.loader.LoaderEndListener;
import app.meetups.loader.LoaderHeightListener;
import app.meetups.loader.LoaderVisibilityListener;
import app.meetups.loader.TextAlphaListener;

public class LoaderExitListener extends AnimationAdapter
{
    public final TextFadeListener outer;

    public LoaderExitListener(TextFadeListener textFadeListener) {
        this.outer = textFadeListener;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // With REVERSE mode and one repeat, this fires at the faded-out midpoint, so the final
        // text appears as the view fades back in.
        outer.view.setText(outer.text);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the change made with animateLoader true runs the exit; in InfinityLoaderAnimation
        // that is the switcher's change, so the exit runs once per message.
        if (outer.animateLoader) {
            final InfinityLoaderAnimation animationView = outer.outer;
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
            alphaAnimator.setInterpolator(new LinearInterpolator());
            alphaAnimator.addUpdateListener(new LoaderAlphaListener(animationView));
            alphaAnimator.addListener(new LoaderEndListener(animationView));
            // the loader height goes from its current height to the header bar height
            ValueAnimator heightAnimator = ValueAnimator.ofInt(animationView.animatedLoader.getHeight(),
                    animationView.headerBarHeight);
            heightAnimator.setInterpolator(new AccelerateInterpolator());
            heightAnimator.addUpdateListener(new LoaderHeightListener(animationView));
            ValueAnimator textAlphaAnimator = ValueAnimator.ofFloat(1f, 0f);
            textAlphaAnimator.setInterpolator(new LinearInterpolator());
            textAlphaAnimator.addUpdateListener(new TextAlphaListener(animationView));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(textAlphaAnimator, heightAnimator);
            // Text fade and height shrink run together after a 2000 ms delay; alphaAnimator goes
            // to LoaderVisibilityListener, which starts it when the set ends.
            set.addListener(new LoaderVisibilityListener(animationView, alphaAnimator));
            set.setStartDelay(2000);
            set.start();
        }
    }
}
