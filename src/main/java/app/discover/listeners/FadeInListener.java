package app.discover.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;

/**
 * Takes the search backdrop out of the layout once its animation has ended, when the search is
 * reset or the search field loses focus.
 */
public final class FadeInListener extends AnimatorListenerAdapter {
    public final DiscoverPeopleActivity activity;

    public FadeInListener(DiscoverPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.backdropLayout.setVisibility(View.GONE);
    }
}
