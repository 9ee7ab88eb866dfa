/*
 * One bar is two full-size stacked views, a translucent track and a white fill, and
 * PausableScaleAnimation scales the fill from 0 to full width from the left edge. start marks this
 * bar as the parent StoriesProgressView's current bar, quietly cancels any old animation and runs
 * a new one. Both a natural end and finishProgress go through finish, which sets the parent's
 * direction flags, calls the callback and then resets the parent's start flags;
 * finishProgressQuietly stops without calling the callback.
 */
package com.fenroza.app.custom.widgets.progressbar.storiesprogressview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

/**
 * One story's bar: a light track that fills from left to right over the story's duration. The
 * fill can be paused and resumed; when it completes, or is finished early, the callback advances.
 */
public class PausableProgressBar extends FrameLayout {

    public interface Callback {
        void advance();
    }

    public final View trackView;
    public final View fillView;
    public PausableScaleAnimation animation;
    public Callback callback;
    public long duration = 2000L;

    public PausableProgressBar(Context context) {
        this(context, null);
    }

    public PausableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackView = new View(context);
        trackView.setBackgroundColor(Color.parseColor("#66FFFFFF"));
        addView(trackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fillView = new View(context);
        fillView.setBackgroundColor(Color.WHITE);
        // The fill stays invisible until the animation starts, so an unstarted bar shows only the
        // track.
        fillView.setVisibility(INVISIBLE);
        addView(fillView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Starts filling this bar from empty. */
    public void start() {
        if (getParent() instanceof StoriesProgressView) {
            StoriesProgressView owner = (StoriesProgressView) getParent();
            // indexOf gives -1 if this bar is not in the owner's list.
            owner.current = owner.progressBars.indexOf(this);
        }
        // The old animation's listener is removed first so that cancelling it does not advance.
        finishProgressQuietly();
        animation = new PausableScaleAnimation();
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        // fillAfter keeps the final full width after the animation ends, so a completed bar stays
        // full.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                fillView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Only the animation this bar is still running can advance; the field is cleared
                // before finish so pause and resume ignore an ended animation.
                if (animation == a) {
                    animation = null;
                    finish(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        fillView.startAnimation(animation);
    }

    public void startProgress() {
        start();
    }

    public void pause() {
        if (animation != null) {
            animation.pause();
        }
    }

    public void pauseProgress() {
        pause();
    }

    public void resume() {
        if (animation != null) {
            animation.resume();
        }
    }

    /**
     * Ends this bar at once: going back empties it, going forward fills it. Either way the callback
     * then moves to the neighbouring bar.
     */
    public void finishProgress(boolean goBack) {
        if (animation != null) {
            // The listener is dropped before cancel, since cancelling can end the animation and
            // call finish a second time.
            animation.setAnimationListener(null);
            animation.cancel();
            animation = null;
        }
        fillView.clearAnimation();
        // After clearAnimation the fill has no scale transform, so visible means full width and
        // invisible means empty.
        fillView.setVisibility(goBack ? INVISIBLE : VISIBLE);
        finish(goBack);
    }

    /** Stops this bar without moving to another one. */
    public void finishProgressQuietly() {
        if (animation != null) {
            animation.setAnimationListener(null);
            animation.cancel();
            animation = null;
        }
        // Fill visibility is left as is, so a started bar stopped this way shows a full fill.
        fillView.clearAnimation();
    }

    public void finish(boolean goBack) {
        StoriesProgressView owner = getParent() instanceof StoriesProgressView ? (StoriesProgressView) getParent() : null;
        if (owner != null) {
            // Direction flags are set before the callback so it can read which way the user moved.
            owner.isGoingBack = goBack;
            owner.isAdvancing = !goBack;
        }
        if (callback != null) {
            callback.advance();
        }
        if (owner != null) {
            owner.skipStarted = false;
            owner.reverseStarted = false;
            owner.isSkipStart = false;
            owner.isReverseStart = false;
            // completed takes whatever isComplete holds after the callback.
            owner.completed = owner.isComplete;
        }
    }

    /** A left-anchored horizontal fill whose clock stops while paused. */
    public static class PausableScaleAnimation extends ScaleAnimation {
        public boolean paused;
        /**
         * -1 means the paused time has not been captured yet.
         */
        public long elapsedAtPause = -1;

        public PausableScaleAnimation() {
            // Scales x from 0 to 1 and keeps y at 1, pivoting on the left edge.
            super(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        }

        @Override
        public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
            // While paused, each frame moves the start time so elapsed time stays fixed: start
            // 1000, first paused frame 1800 stores 800; at 2500 start becomes 1700, still 800, and
            // after resume the fill goes on from 800ms.
            if (paused) {
                if (elapsedAtPause < 0) {
                    elapsedAtPause = currentTime - getStartTime();
                }
                setStartTime(currentTime - elapsedAtPause);
            }
            return super.getTransformation(currentTime, outTransformation, scale);
        }

        public void pause() {
            if (!paused) {
                paused = true;
                // Reset so the next frame captures a fresh pause point; a second pause call
                // changes nothing.
                elapsedAtPause = -1;
            }
        }

        public void resume() {
            paused = false;
        }
    }
}
