package app.discover.listeners;

import android.animation.Animator;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public class SlideAnimatorListener
  implements Animator.AnimatorListener
{
  public final DiscoverPeopleActivity activity;
  public final float distance;

  public SlideAnimatorListener(DiscoverPeopleActivity paramDiscoverPeopleActivity, float paramFloat)
  {
    this.activity = paramDiscoverPeopleActivity;
    this.distance = paramFloat;
  }

  @Override
  public void onAnimationCancel(Animator paramAnimator)
  {
  }

  @Override
  public void onAnimationEnd(Animator paramAnimator)
  {
  }

  @Override
  public void onAnimationRepeat(Animator paramAnimator)
  {
  }

  /**
   * Only the start matters. The list is shown already shifted down by distance, and the other
   * callbacks do nothing.
   */
  @Override
  public void onAnimationStart(Animator paramAnimator)
  {
    this.activity.pulsarLayout.stop();
    this.activity.recyclerView.setTranslationY(this.distance);
    this.activity.recyclerView.setVisibility(0);
  }
}
