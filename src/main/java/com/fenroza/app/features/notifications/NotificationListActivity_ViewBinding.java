/*
 * Binds the six header and prompt views of NotificationListActivity from its root view and clears
 * them again on unbind. The constructor must finish before onCreate uses those fields. unbind may
 * run once; a second call throws because the target reference is already null.
 */
package com.fenroza.app.features.notifications;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
    private NotificationListActivity target;


	/**
	 * Each lookup is required, so a layout missing any of these ids, or holding a view of another
	 * class there, makes binding throw before the activity's remaining setup runs.
	 */
	public NotificationListActivity_ViewBinding(NotificationListActivity notificationListActivity, View view) {
        this.target = notificationListActivity;
		notificationListActivity.headerAction = Utils.castView(Utils.findRequiredView(view, R.id.header_action, "field 'headerAction'"),
				R.id.header_action, "field 'headerAction'", ImageView.class);
		notificationListActivity.headerActionLabel = Utils.castView(Utils.findRequiredView(view, R.id.header_action_lable, "field 'headerActionLabel'"),
				R.id.header_action_lable, "field 'headerActionLabel'", TextView.class);
		notificationListActivity.headerActionContainer = Utils.castView(
				Utils.findRequiredView(view, R.id.header_action_container, "field 'headerActionContainer'"),
				R.id.header_action_container, "field 'headerActionContainer'", FrameLayout.class);
		notificationListActivity.headerBack = Utils.castView(Utils.findRequiredView(view, R.id.header_back_button, "field 'headerBack'"),
				R.id.header_back_button, "field 'headerBack'", ImageView.class);
		notificationListActivity.headerTitle = Utils.castView(Utils.findRequiredView(view, R.id.header_back_title, "field 'headerTitle'"),
				R.id.header_back_title, "field 'headerTitle'", TextView.class);
		// The prompt must be a NotificationPopupView or a subclass, since the activity reads its
		// promptText field.
		notificationListActivity.notificationPopupView = Utils.castView(
				Utils.findRequiredView(view, R.id.notification_prompt_view, "field 'notificationPopupView'"),
				R.id.notification_prompt_view, "field 'notificationPopupView'", NotificationPopupView.class);
	}

    @Override
    public void unbind() {
        NotificationListActivity target = this.target;
        // Nulling target before the fields makes a second unbind end here with an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.headerAction = null;
        target.headerActionLabel = null;
        target.headerActionContainer = null;
        target.headerBack = null;
        target.headerTitle = null;
        target.notificationPopupView = null;
    }
}
