/*
 * A post-details card that adds a complaint status badge. bindPostData maps the post's
 * "complaint_status" value to a localised label, and updateStatusView maps that label back to a
 * colour and a string resource. It then tints the badge and its drop-down icon and passes the
 * label to the listener. For admins, the constructor joins the badge and icon into one rounded
 * shape and builds a popup of statuses from a string array, which opens on a tap. A choice from
 * the popup goes to ComplaintStatusClickListener.
 */
package com.fenroza.app.features.posts.details.detailscard;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.postdetails.cards.ComplaintStatusClickListener;
import app.features.postdetails.cards.ComplaintUpdateCallback;
import app.features.postdetails.cards.PostDetailsCardController;
import app.util.SessionPrefs;

import com.google.gson.JsonObject;

import com.fenroza.moschool.R;

public class ComplaintsDetailsCardView extends PostDetailsCardView {

    @BindView(R.id.complaints_status_container)
    public LinearLayout statusContainer;
    @BindView(R.id.complaints_status)
    public TextView complaintStatus;
    @BindView(R.id.drop_down_icon)
    public ImageView dropDownIcon;

    public ListPopupWindow statusPopup;
    public ComplaintStatusAdapter complaintStatusAdapter;

    public ComplaintsDetailsCardView(Context context, Uri uri, PostDetailsCardController.Listener listener) {
        super(context, listener);
        // Binding needs the card's views, which the superclass constructor has already set up.
        ButterKnife.bind(this, this);

        statusContainer.setVisibility(VISIBLE);

        // For non-admins the popup and adapter stay null and the container gets no click listener,
        // so the popup cannot be opened.
        if (SessionPrefs.isAdmin()) {
            GradientDrawable bg = (GradientDrawable) complaintStatus.getBackground();
            // mutate gives this view its own drawable copy, so changing the corners does not
            // change other views that use the same background.
            bg.mutate();
            // Eight values are radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, in pixels. The label is rounded on the left and the icon on the
            // right, so together they form one shape.
            bg.setCornerRadii(new float[] { 4, 4, 0, 0, 0, 0, 4, 4 });
            complaintStatus.setBackground(bg);

            GradientDrawable dd = (GradientDrawable) dropDownIcon.getBackground();
            dd.mutate();
            dd.setCornerRadii(new float[] { 0, 0, 4, 4, 4, 4, 0, 0 });
            dropDownIcon.setBackground(dd);

            dropDownIcon.setVisibility(VISIBLE);
            // The callback argument is null, and the adapter does not keep it.
            complaintStatusAdapter = new ComplaintStatusAdapter(getResources().getStringArray(R.array.complaint_status), null);
            ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.MenuStyle);
            statusPopup = new ListPopupWindow(ctw);
            statusPopup.setAdapter(complaintStatusAdapter);
            statusPopup.setAnchorView(statusContainer);
            statusPopup.setOnItemClickListener(new ComplaintStatusClickListener(this));
            statusContainer.setClickable(true);
            statusContainer.setFocusable(true);
            statusContainer.setOnClickListener(this);
        }
    }

    @Override
    public void bindPostData(JsonObject postBase) {
        super.bindPostData(postBase);

        String complaintStatusString = postBase.getAsJsonPrimitive("complaint_status").getAsString();

        // Any value other than "OPEN" or "ASSIGNED" is shown as closed.
        if (complaintStatusString.equals("OPEN")) {
            updateStatusView(getContext().getString(R.string.complaint_status_open));
        } else if (complaintStatusString.equals("ASSIGNED")) {
            updateStatusView(getContext().getString(R.string.complaint_status_assigned));
        } else {
            updateStatusView(getContext().getString(R.string.complaint_status_closed));
        }
    }

    /**
     * Matches the label against the localised strings, so a label that is neither open nor
     * assigned gets the closed colour and text.
     */
    public final void updateStatusView(String status) {
        int color;
        int statusStringId;

        if (getContext().getString(R.string.complaint_status_open).equals(status)) {
            color = R.color.open_complaint_status_bg;
            statusStringId = R.string.complaint_status_open;
        } else if (getContext().getString(R.string.complaint_status_assigned).equals(status)) {
            color = R.color.assigned_complaint_status_bg;
            statusStringId = R.string.complaint_status_assigned;
        } else {
            color = R.color.closed_complaint_status_bg;
            statusStringId = R.string.complaint_status_closed;
        }

        int bgColor = ContextCompat.getColor(getContext(), color);

        // Both backgrounds are mutated before tinting, so only this card's badge changes colour.
        complaintStatus.getBackground().mutate().setTint(bgColor);
        dropDownIcon.getBackground().mutate().setTint(bgColor);
        complaintStatus.setText(statusStringId);
        // The listener receives the label through onError on every status update, including the
        // initial bind.
        listener.onError(status);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // Only the status container opens the popup, and its listener is set only for admins,
            // so statusPopup is not null here.
            case R.id.complaints_status_container:
                statusPopup.show();
                break;
        }
    }

    /**
     * An inner class, so it uses the card's context and resources for inflating and styling rows.
     */
    public class ComplaintStatusAdapter extends BaseAdapter {

        public final String[] statuses;

        public ComplaintStatusAdapter(String[] statuses, ComplaintUpdateCallback clickCallback) {
            this.statuses = statuses;
        }

        @Override
        public int getCount() {
            return statuses.length;
        }

        @Override
        public Object getItem(int position) {
            return statuses[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a standard one-line row only when there is no recycled row to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            TextView statusTextView = (TextView) convertView;
            statusTextView.setTextColor(getResources().getColor(R.color.textColorPrimary));
            statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            statusTextView.setText(statuses[position]);
            return convertView;
        }
    }
}
