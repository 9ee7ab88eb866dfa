/*
 * Shows the soft keyboard for the admin post activity's custom city place filter field when it
 * runs.
 */
package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class CityFilterRunnable implements Runnable {

    public final CreateAdminPostActivity activity;

    public CityFilterRunnable(CreateAdminPostActivity createAdminPostActivity) {
        this.activity = createAdminPostActivity;
    }

    @Override
    public final void run() {
        CreateAdminPostActivity createAdminPostActivity = activity;
        createAdminPostActivity.showKeyboard(createAdminPostActivity.customCityPlaceFilter);
    }
}
