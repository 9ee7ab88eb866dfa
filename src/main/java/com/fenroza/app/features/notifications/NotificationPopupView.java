/*
 * Inflates the push-notification prompt into itself and wires its two touch targets. A tap
 * anywhere on the prompt goes to EnableNotificationsClickListener and the close icon goes to
 * DisableNotificationsClickListener; each listener is given this view. The prompt text is set here
 * and the activity may set it again.
 */
package com.fenroza.app.features.notifications;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.notifications.card.DisableNotificationsClickListener;
import app.notifications.card.EnableNotificationsClickListener;

import com.fenroza.moschool.R;

public class NotificationPopupView extends LinearLayout {
    public TextView promptText;
    public ImageView closeButton;

    public NotificationPopupView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With this as root, the layout is attached and inflate returns this view, so the click
        // listener below covers the whole prompt.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.notification_popup, this);
        this.promptText = (TextView) view.findViewById(R.id.notification_prompt);
        this.closeButton = (ImageView) view.findViewById(R.id.notif_prompt_close);
        this.promptText.setText(Html.fromHtml("<font>Push notifications are currently off.<b> Tap to turn on.</b></font>"));
        view.setOnClickListener(new EnableNotificationsClickListener(this));
        this.closeButton.setOnClickListener(new DisableNotificationsClickListener(this));
    }

}
