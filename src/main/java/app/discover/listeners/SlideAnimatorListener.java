/*
 * Prepares the people list as a slide-in animation starts.
 */
package app.discover.listeners;

import android.animation.Animator;
import android.view.View;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

public class SlideAnimatorListener
  implements Animator.AnimatorListener
{
  public final DiscoverPeopleActivity activity;
  public final float distance;

  public SlideAnimatorListener(DiscoverPeopleActivity activity, float distance)
  {
    this.activity = activity;
    this.distance = distance;
  }

  /**
   * Cancel, end and repeat need no work. Only the start moves the list.
   */
  @Override
  public void onAnimationCancel(Animator animator)
  {
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
  }

  @Override
  public void onAnimationRepeat(Animator animator)
  {
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
    // The placeholder stops and the list is placed distance below before it becomes visible. This
    // way it first appears at the offset the animation starts from.
    this.activity.pulsarLayout.stop();
    this.activity.recyclerView.setTranslationY(this.distance);
    this.activity.recyclerView.setVisibility(View.VISIBLE);
  }
}
