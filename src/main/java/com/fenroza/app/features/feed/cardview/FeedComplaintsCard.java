/*
 * A feed card for complaint posts that adds a colored status badge and, for users allowed to edit
 * it, a drop-down popup for changing the status. The constructor binds views and, only for
 * editors, styles the badge and drop-down icon as one pill and wires the popup. bindPost turns the
 * server code in the post JSON into a localized label, and setComplaintStatus tints the badge from
 * that label and turns comments off for closed complaints. changeStatus applies a new label
 * locally, writes the matching code into the cached post JSON and sends it to the server
 * asynchronously.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

import app.feed.listeners.ComplaintItemClick;
import app.feed.listeners.FeedComplaintsCallback;
import app.util.SessionPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class FeedComplaintsCard extends FeedPostCardNew implements View.OnClickListener
{
    @BindView(R.id.complaints_status_container)
    public LinearLayout statusContainer;
    @BindView (R.id.complaints_status)
    public TextView complaintStatus;
    @BindView (R.id.drop_down_icon)
    public ImageView dropDownIcon;

    public ListPopupWindow statusPopup;
    public ComplaintStatusAdapter statusAdapter;

    public FeedComplaintsCard(Context context, int mode)
    {
        super(context, mode);

        // Target and view source are both this card, and binding must come before any bound field
        // is used below, or those fields are still null.
        ButterKnife.bind(this,this);

        statusContainer.setVisibility(View.VISIBLE);
        postTopic.setBackgroundResource(R.drawable.interest_capsule_complaints3x);
        postTopic.setTextColor(Color.WHITE);

        if(SessionPrefs.canEditComplaintStatus())
        {
            GradientDrawable bg = (GradientDrawable) complaintStatus.getBackground();
            bg.mutate();
            // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left in pixels,
            // so the label rounds only its left corners and the icon below rounds only its right
            // ones, forming one capsule.
            bg.setCornerRadii(new float[]{4, 4, 0, 0, 0, 0, 4, 4});
            complaintStatus.setBackground(bg);

            bg = (GradientDrawable) dropDownIcon.getBackground();
            bg.mutate(); // only change this instance of the xml, not all components using this xml
            bg.setCornerRadii(new float[]{0, 0, 4, 4, 4, 4, 0, 0});
            dropDownIcon.setBackground(bg);

            dropDownIcon.setVisibility(View.VISIBLE);

            // Popup rows are the localized labels from the complaint_status array, which
            // changeStatus later compares against the same string resources.
            statusAdapter = new ComplaintStatusAdapter(getResources().getStringArray(R.array.complaint_status), null);

            // The popup is built with MenuStyle applied to its context, so it is styled
            // independently of the card's theme.
            Context wrapper = new ContextThemeWrapper(getContext(), R.style.MenuStyle);
            statusPopup = new ListPopupWindow(wrapper);

            statusPopup.setAdapter(statusAdapter);
            statusPopup.setAnchorView(statusContainer);
            statusPopup.setOnItemClickListener(new ComplaintItemClick(this));

            statusContainer.setClickable(true);
            statusContainer.setFocusable(true);
            statusContainer.setOnClickListener(this);
        }
    }

    private void setComplaintStatus(String status)
    {
        int bgColorResId;
        int statusText;

        // Matches the localized label, not the server code; any label other than open or assigned,
        // including an unexpected one, falls through to closed.
        if (getContext().getString(R.string.complaint_status_open).equals(status))
        {
            statusText = R.string.complaint_status_open;
            bgColorResId = R.color.open_complaint_status_bg;
        }
        else if(getContext().getString(R.string.complaint_status_assigned).equals(status))
        {
            statusText = R.string.complaint_status_assigned;
            bgColorResId = R.color.assigned_complaint_status_bg;

        }
        else
        {
            statusText = R.string.complaint_status_closed;
            bgColorResId = R.color.closed_complaint_status_bg;

            // Only the closed case touches comments here, and nothing in this method turns them
            // back on; re-enabling happens through changeStatus.
            setCommentsDisabled(true);
        }

        int bgColor = ContextCompat.getColor(getContext(), bgColorResId);
        // The label and the icon receive the same tint so the pill reads as one colored shape.
        complaintStatus.getBackground().setTint(bgColor);
        dropDownIcon.getBackground().setTint(bgColor);

        complaintStatus.setText(statusText);
    }

    @Override
    public void bindPost(JsonObject postJson, boolean isFollowing, int interestColor) {
        super.bindPost(postJson, isFollowing, interestColor);

        JsonObject postData = postJson.getAsJsonObject("post");
        // Expects post.complaint_status to be present; a code such as "CLOSED" or any unknown
        // value shows as closed.
        String status = postData.getAsJsonPrimitive("complaint_status").getAsString();

        if(status.equals("OPEN"))
        {
            setComplaintStatus(getContext().getString(R.string.complaint_status_open));
        }
        else if(status.equals("ASSIGNED"))
        {
            setComplaintStatus(getContext().getString(R.string.complaint_status_assigned));
        }
        else
        {
            setComplaintStatus(getContext().getString(R.string.complaint_status_closed));
        }

        // The sub-interest name replaces whatever topic text the base bindPost set.
        JsonObject subInterestObj = postData.getAsJsonObject("sub_interest");
        String subInterest = subInterestObj.getAsJsonPrimitive("name").getAsString();
        postTopic.setText(subInterest);
    }

    @Override
    public void openPostDetail(boolean showCommentBox)
    {
        Intent showPostDescriptionIntent = new Intent(getContext(), PostDetailActivity.class);

        // PostDetailActivity reads these extra keys; comments are not shown alone, and the
        // keyboard opens only when showCommentBox is true.
        showPostDescriptionIntent.putExtra("argPostId", postId);
        showPostDescriptionIntent.putExtra("ARG_SHOW_KEYBOARD", showCommentBox);
        showPostDescriptionIntent.putExtra("ARG_SHOW_ONLY_COMMENTS", false);

        getContext().startActivity(showPostDescriptionIntent);
    }

    @Override
    public void setupMenu()
    {
        super.setupMenu();

        Menu optionsMenu = this.optionsMenu.getMenu();
        MenuItem deleteMenuItem = optionsMenu.findItem(R.id.delete_post);
        MenuItem editMenuItem = optionsMenu.findItem(R.id.edit_post);

        // Edit and delete are shown or hidden together, decided by whether the session may modify
        // this creator's post.
        if(SessionPrefs.canModifyPost(creatorId))
        {
            deleteMenuItem.setVisible(true);
            editMenuItem.setVisible(true);
        }
        else
        {
            deleteMenuItem.setVisible(false);
            editMenuItem.setVisible(false);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // Only the status container is handled here; every other click is left to the base card's
        // handler above.
        switch (v.getId())
        {
            case R.id.complaints_status_container:
                statusPopup.show();
                break;
        }
    }

    public final void setCommentsDisabled(boolean disable)
    {
        if(disable)
        {
            setDisableNewComment(true);

            // The assistance text is always set, but the hint only when the comment field exists.
            txtCommentAssistence.setText("Comments have been turned off");
            if(commentEditText!=null)
            {
                commentEditText.setHint("Comments have been turned off");
            }
        }
        else
        {
            setDisableNewComment(false);

            // Re-enabling restores the normal hint rather than a fixed string.
            updateCommentHint();
        }
    }

    public final void changeStatus(String status)
    {
        if(status.equals(getContext().getString(R.string.complaint_status_open)))
        {
            setComplaintStatus(getContext().getString(R.string.complaint_status_open));
            FenrozaApp.showToast(getContext(), "Complaint marked open");
        }
        else if(status.equals(getContext().getString(R.string.complaint_status_assigned)))
        {
            setComplaintStatus(getContext().getString(R.string.complaint_status_assigned));
            FenrozaApp.showToast(getContext(), "Complaint marked assigned");
        }
        else
        {
            setComplaintStatus(getContext().getString(R.string.complaint_status_closed));
            FenrozaApp.showToast(getContext(), "Complaint marked closed");
        }

        // Comments are turned off only for an exact match with the closed label, so open and
        // assigned re-enable them.
        setCommentsDisabled(status.equals(getContext().getString(R.string.complaint_status_closed)));

        // Updating the cached JSON means a later bindPost of this item shows the new status; a
        // stored closed label is not "OPEN" or "ASSIGNED", so it still binds as closed.
        JsonObject postData = rawItem.getAsJsonObject("post");
        String statusCode = status.equals(getContext().getString(R.string.complaint_status_open)) ? "OPEN"
                : status.equals(getContext().getString(R.string.complaint_status_assigned)) ? "ASSIGNED" : status;
        JsonPrimitive statusText = new JsonPrimitive(statusCode);

        // The server code for open or assigned, otherwise the string as passed in, is stored under complaint_status.
        postData.add("complaint_status", statusText);

        // The badge and toast have already changed before this request completes; the response
        // goes to FeedComplaintsCallback with this card.
        ServiceManager.fenrozaServices.updateComplaintStatus(postId, statusCode).enqueue(new FeedComplaintsCallback(this));
    }

    public class ComplaintStatusAdapter extends BaseAdapter
    {
        public final String[] statuses;

        public ComplaintStatusAdapter(String[] statuses, FeedComplaintsCallback feedComplaintsCallback)
        {
            this.statuses = statuses;
        }

        @Override
        public int getCount()
        {
            return statuses.length;
        }

        @Override
        public Object getItem(int position)
        {
            // Returns the label string itself, which is what a popup item click yields as the
            // selected item.
            return statuses[position];
        }

        @Override
        public long getItemId(int position)
        {
            // Row ids are positions, since the label array is fixed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view;

            // A recycled row view is reused as is; both paths then set the same color, size and
            // text, so nothing stale is carried over.
            if (convertView == null)
            {
                view = LayoutInflater
                        .from(getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            else
            {
                view = convertView;
            }

            ((TextView) view).setTextColor(getResources().getColor(R.color.textColorPrimary));
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            ((TextView) view).setText(statuses[position]);

            return view;
        }
    }
}
