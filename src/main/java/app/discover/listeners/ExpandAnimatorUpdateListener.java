/*
 * Drives the people list's vertical slide as an animator runs, moving it from distance below its
 * place up to its place.
 */
package app.discover.listeners;

import android.animation.ValueAnimator;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public class ExpandAnimatorUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final DiscoverPeopleActivity activity;
  public final float distance;

  public ExpandAnimatorUpdateListener(DiscoverPeopleActivity activity, float distance)
  {
    this.activity = activity;
    this.distance = distance;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // The animated value must be a Float. With distance 400, a value of 0 gives 400, 0.5 gives 200
    // and 1 gives 0.
    this.activity.recyclerView.setTranslationY((1.0F - ((Float)animator.getAnimatedValue()).floatValue()) * this.distance);
  }
}
