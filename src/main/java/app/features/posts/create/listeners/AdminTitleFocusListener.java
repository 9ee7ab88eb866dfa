package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class AdminTitleFocusListener implements View.OnFocusChangeListener {
    public final CreateAdminPostActivity activity;

    @Override
    public final void onFocusChange(View view, boolean b) {
        // 0 is View.VISIBLE and 8 is View.GONE, so the indicator shows only while the title is
        // focused.
        activity.titleFocusIndicator.setVisibility( b ? 0 : 8);
    }

    public AdminTitleFocusListener(CreateAdminPostActivity activity) {
        this.activity = activity;
    }
}
