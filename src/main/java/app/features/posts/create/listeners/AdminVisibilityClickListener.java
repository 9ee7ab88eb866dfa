/*
 * Handles a tap on one of the post visibility cards by marking only the tapped card chosen and
 * then opening or closing the custom filters. A tap on customVisibilityView with the has_buildings
 * preference set shows and focuses the building filter and also opens the area filter. Without
 * that preference, only the area filter opens and takes focus. A tap on any other card hides both
 * filters and the keyboard, and every tap ends by refreshing the post button and scrolling to the
 * bottom.
 */
package app.features.posts.create.listeners;

import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.features.posts.create.PostVisibilityCardView;

import java.util.List;

public final class AdminVisibilityClickListener implements View.OnClickListener {
    public final CreateAdminPostActivity activity;
    /**
     * A raw list whose elements are each cast to PostVisibilityCardView on click.
     */
    public final List visibilityCards;

    public AdminVisibilityClickListener(CreateAdminPostActivity activity, List visibilityCards) {
        this.activity = activity;
        this.visibilityCards = visibilityCards;
    }

    @Override
    public final void onClick(View v) {
        // Only the clicked card stays chosen
        for (Object item : visibilityCards) {
            PostVisibilityCardView card = (PostVisibilityCardView) item;
            card.setChosen(v == card);
        }
        if (v == activity.customVisibilityView) {
            // Focus is requested immediately, while showing the keyboard is posted to the field's
            // message queue so it runs after the current click has finished.
            if (SessionPrefs.prefs.getBoolean("has_buildings", false)) {
                activity.customBuildingFilter.setVisibility(View.VISIBLE);
                activity.customBuildingFilterEt.requestFocus();
                activity.customBuildingFilterEt.post(new FilterFocusRunnable(activity));
                activity.setCustomAreaFilterVisible(true);
            } else {
                activity.setCustomAreaFilterVisible(true);
                activity.customCityPlaceFilter.requestFocus();
                activity.customCityPlaceFilter.post(new CityFilterRunnable(activity));
            }
        } else {
            activity.setCustomAreaFilterVisible(false);
            activity.customBuildingFilter.setVisibility(View.GONE);
            activity.hideKeyboard();
        }
        // Runs for every card, so the post button always reflects the newly chosen visibility.
        activity.updatePostButton();
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
