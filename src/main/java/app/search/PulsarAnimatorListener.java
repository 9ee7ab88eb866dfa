/*
 * Ties a PulsarLayout loader to an animation. When the animation starts, the loader stops and the
 * target view becomes visible; when it ends, the loader starts again.
 */
package app.search;

import android.animation.Animator;
import android.view.View;

import com.fenroza.app.custom.widgets.PulsarLayout;
import com.fenroza.app.features.search.GroupSearchActivity;

public class PulsarAnimatorListener implements Animator.AnimatorListener {
    public final PulsarLayout loader;
    public final View target;

    public PulsarAnimatorListener(GroupSearchActivity activity, PulsarLayout loader, View target) {
        this.loader = loader;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        loader.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        loader.stop();
        target.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
