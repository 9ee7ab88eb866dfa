/*
 * Ties the activity's title focus indicator to the title field's focus; hiding uses GONE rather
 * than INVISIBLE, so the indicator takes no layout space while the field is unfocused.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class AdminTitleFocusListener implements View.OnFocusChangeListener {
    public final CreateAdminPostActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The indicator shows only while the title is focused.
        activity.titleFocusIndicator.setVisibility( hasFocus ? View.VISIBLE : View.GONE);
    }

    public AdminTitleFocusListener(CreateAdminPostActivity activity) {
        this.activity = activity;
    }
}
