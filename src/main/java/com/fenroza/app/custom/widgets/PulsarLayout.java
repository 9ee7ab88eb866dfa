/*
 * Shows a stack of filled circle views that repeatedly grow from startScale to endScale while
 * fading from initAlpha to zero, staggered so pulses follow one another. The constructor reads
 * theme attributes into the fields, builds the shared Paint, then calls setupAnimations, which
 * creates one CircleView and three ObjectAnimators per pulse and joins them in one AnimatorSet.
 * onMeasure stores the center and radius that every CircleView draws with. start and stop drive
 * the set, and a listener mirrors its state into running. Property setters rebuild the views and
 * animators and keep the running state.
 */
package com.fenroza.app.custom.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import app.resources.ThemeStyleable;

import java.util.ArrayList;
import java.util.List;

/**
 * Relative Layout that animates child views like multiple concentric circles
 * that grow and fade out one after another.
 */
public class PulsarLayout extends RelativeLayout {

  /**
   * Custom view that draws a filled circle at the layout's measured center.
   */
  public class CircleView extends View {
    public CircleView(Context context) {
      super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
      // All pulses draw the same circle; they differ only through the scale and alpha their
      // animators apply around the view's pivot.
      canvas.drawCircle(centerX, centerY, radius, paint);
    }
  }

  /**
   * Default circle color
   */
  public static final int DEFAULT_COLOR = Color.parseColor("#ff4081");

  /**
   * Holds the views added by setupAnimations, so rebuild can remove exactly those and leave other
   * children in place.
   */
  public final List<View> pulseViews = new ArrayList<>();

  public AnimatorSet animatorSet;

  public Paint paint;

  /**
   * Written in onMeasure and read by every CircleView, so circles are sized from the last measure
   * pass.
   */
  public float centerX;
  public float centerY;
  public float radius;

  public int color;

  public int count;

  public int duration;

  public int interpolatorType;

  public long cycleDelay;

  /**
   * Milliseconds taken off the spacing between pulse start delays, so a larger value starts pulses
   * closer together.
   */
  public int pulseOverlap = 0;

  public float initAlpha = 1f;

  public float startScale = 0f;

  public float endScale = 1f;

  /**
   * stopped records whether a caller asked the animation to stop and is read when the view is
   * reattached; running is set only by the animator listener.
   */
  public boolean stopped = true;
  public boolean running;

  /**
   * Zero means repeat forever.
   */
  public int repeatCount;

  /**
   * When false, start skips the staggered delays and jumps each pulse forward to its offset.
   */
  public boolean delayedStart;

  public PulsarLayout(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // The index arguments below read entries of ThemeStyleable.PulsarLayout; each fallback matches
    // the default set just before.
    final TypedArray a = context.getTheme()
        .obtainStyledAttributes(attrs, ThemeStyleable.PulsarLayout, 0, 0);

    // Default values
    this.count = 4;
    this.duration = 1000;
    this.repeatCount = 0;
    this.delayedStart = true;
    this.color = DEFAULT_COLOR;
    this.cycleDelay = 0;
    this.interpolatorType = 0;

    // Load attributes
    try {
      // If a read throws, the fields read so far keep their values and the rest keep the defaults
      // set above.
      count = a.getInteger(1, 4);
      duration = a.getInteger(2, 1000);
      pulseOverlap = a.getInteger(6, 0);
      repeatCount = a.getInteger(7, 0);
      delayedStart = a.getBoolean(8, true);
      color = a.getColor(0, DEFAULT_COLOR);
      interpolatorType = a.getInteger(3, 0);
      initAlpha = a.getFloat(9, 1f);
      startScale = a.getFloat(5, 0);
      endScale = a.getFloat(4, 1);
    } catch (Exception ignored) {
      // Do nothing
    } finally {
      a.recycle();
    }

    // Set paint
    this.paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);

    // Runs during construction, so the pulse views exist before any child views declared in XML
    // are added.
    setupAnimations();
  }

  /**
   * Creates the pulse views and the animator set that scales and fades them.
   */
  public final void setupAnimations() {
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);

    // setup animators
    final int repeat = repeatCount == 0 ? ObjectAnimator.INFINITE : repeatCount;
    ArrayList<Animator> animators = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      final CircleView circleView = new CircleView(getContext());
      circleView.setScaleX(startScale);
      circleView.setScaleY(startScale);
      circleView.setAlpha(initAlpha);

      // Inserting at index i puts the pulses before children already present, so they are drawn
      // beneath them.
      addView(circleView, i, params);

      pulseViews.add(circleView);

      // Integer arithmetic: with duration 1000, count 4 and overlap 0, the delays are 0, 250, 500
      // and 750 ms. With count 0 the loop never runs, so this division never executes.
      final long delay = (duration / count - pulseOverlap) * i;

      ObjectAnimator scaleXAnimator =
          ObjectAnimator.ofFloat(circleView, "ScaleX", startScale, endScale);
      scaleXAnimator.setRepeatCount(repeat);
      scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
      scaleXAnimator.setStartDelay(delay);
      animators.add(scaleXAnimator);

      ObjectAnimator scaleYAnimator =
          ObjectAnimator.ofFloat(circleView, "ScaleY", startScale, endScale);
      scaleYAnimator.setRepeatCount(repeat);
      scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
      scaleYAnimator.setStartDelay(delay);
      animators.add(scaleYAnimator);

      ObjectAnimator alphaAnimator =
          ObjectAnimator.ofFloat(circleView, "Alpha", initAlpha, 0f);
      alphaAnimator.setRepeatCount(repeat);
      alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
      alphaAnimator.setStartDelay(delay);
      animators.add(alphaAnimator);
    }

    // All animators play together; the stagger comes only from each pulse's start delay.
    animatorSet = new AnimatorSet();
    animatorSet.playTogether(animators);

    // interpolatorType 1, 2 and 3 choose accelerate, decelerate and accelerate-decelerate; 0 and
    // any other value stay linear.
    Interpolator interpolator =
        new LinearInterpolator();
    switch (interpolatorType) {
      case 1:
        interpolator = new AccelerateInterpolator();
        break;
      case 2:
        interpolator = new DecelerateInterpolator();
        break;
      case 3:
        interpolator = new AccelerateDecelerateInterpolator();
        break;
    }
    animatorSet.setInterpolator(interpolator);

    // The set's duration overrides each child animator's own duration.
    animatorSet.setDuration(duration);

    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        running = true;
      }

      @Override public void onAnimationEnd(Animator animation) {
        running = false;
      }

      @Override public void onAnimationCancel(Animator animation) {
        running = false;
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  /**
   * Recreates the pulses after a property change, keeping the caller's stopped flag and restarting
   * only if the set was running before.
   */
  public final void rebuild() {
    final boolean wasRunning;
    final boolean wasStopped;
    synchronized (this) {
      // Read before stop, which ends the set, sets stopped and lets the listener clear running.
      wasRunning = animatorSet != null && running;
      wasStopped = stopped;
    }

    // stop forces stopped to true, so the saved value is put back to keep a reattach restart
    // consistent with before.
    stop();
    stopped = wasStopped;

    for (View view : pulseViews) {
      removeView(view);
    }

    pulseViews.clear();


    setupAnimations();


    if (wasRunning) {
      start();
    }
  }

  /**
   * Does nothing while already running. The set's start delays make each pulse wait for its offset
   * unless delayedStart is false.
   */
  public synchronized void start() {
    if (animatorSet == null || running) {
      return;
    }

    stopped = false;
    animatorSet.start();

    if (!delayedStart) {
      final List<Animator> animators = animatorSet.getChildAnimations();

      // Start every pulse at its offset instead of waiting for its delay
      for (Animator animator : animators) {
        ObjectAnimator objectAnimator = (ObjectAnimator) animator;
        long delay = objectAnimator.getStartDelay();
        objectAnimator.setStartDelay(0);
        // Pulse i jumps to duration minus its delay; with the 1000 ms example, delays 0, 250, 500
        // and 750 become play times 1000, 750, 500 and 250.
        objectAnimator.setCurrentPlayTime(duration - delay);
      }
    }
  }

  /**
   * stopped is set even when nothing is running, which keeps onAttachedToWindow from starting the
   * set later.
   */
  public synchronized void stop() {
    stopped = true;
    if (animatorSet == null || !running) {
      return;
    }

    animatorSet.end();
  }

  /**
   * Resumes the set after reattachment unless a caller stopped it, without touching stopped.
   */
  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (animatorSet != null && !stopped && !animatorSet.isRunning()) {
      animatorSet.start();
    }
  }

  /**
   * Ends and cancels the set but leaves stopped unchanged, so reattaching resumes it.
   */
  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    if (animatorSet != null) {
      animatorSet.end();
      animatorSet.cancel();
    }
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Padding is removed first: a 200 by 300 spec with 10 px padding on each side gives center
    // (90, 140) and radius 90.
    int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

    centerX = width * 0.5f;
    centerY = height * 0.5f;
    radius = Math.min(width, height) * 0.5f;

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setColor(int color) {
    if (color != this.color) {
      this.color = color;
      if (paint != null) {
        paint.setColor(color);
      }
    }
  }

  /**
   * Each setter here rejects negative values where it checks them and rebuilds only when the value
   * actually changes, so setting the same value again does nothing.
   */
  public void setCount(int count) {
    if (count < 0) {
      throw new IllegalArgumentException("Count cannot be negative");
    }

    if (count != this.count) {
      this.count = count;
      rebuild();
      invalidate();
    }
  }

  public void setCycleDelay(long cycleDelay) {
    if (cycleDelay < 0) {
      throw new IllegalArgumentException("delay cannot be negative");
    }

    if (this.cycleDelay != cycleDelay) {
      this.cycleDelay = cycleDelay;
      rebuild();
      invalidate();
    }
  }

  public void setDuration(int duration) {
    if (duration < 0) {
      throw new IllegalArgumentException("Duration cannot be negative");
    }

    if (duration != this.duration) {
      this.duration = duration;
      rebuild();
      invalidate();
    }
  }

  public void setInitAlpha(float initAlpha) {
    if (initAlpha < 0) {
      throw new IllegalArgumentException("alpha cannot be negative");
    }

    if (this.initAlpha != initAlpha) {
      this.initAlpha = initAlpha;
      rebuild();
      invalidate();
    }
  }

  public void setInterpolator(int interpolatorType) {
    if (interpolatorType != this.interpolatorType) {
      this.interpolatorType = interpolatorType;
      rebuild();
      invalidate();
    }
  }

  public void setPulseOverlap(int pulseOverlap) {
    if (pulseOverlap < 0) {
      throw new IllegalArgumentException("overlap cannot be negative");
    }

    if (this.pulseOverlap != pulseOverlap) {
      this.pulseOverlap = pulseOverlap;
      rebuild();
      invalidate();
    }
  }
}
