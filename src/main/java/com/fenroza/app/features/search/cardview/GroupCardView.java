/*
 * Shows one meetup group as a search card with an image, a title, info text, a "new" badge and a
 * join button. The constructor inflates the layout, binds the views and styles the badge and join
 * button with theme colors. setData then fills the views from a MeetupData and attaches a click
 * listener that receives both the card and the meetup.
 */
package com.fenroza.app.features.search.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.search.cardlisteners.MeetupCardClickListener;
import app.util.AppUtils;
import app.util.ThemeManager;
import com.bumptech.glide.Glide;

import com.fenroza.app.datamodel.MeetupData;
import com.fenroza.moschool.R;

public class GroupCardView extends LinearLayout {
    @BindView(R.id.textview_group_title)
    public TextView textViewGroupTitle;
    @BindView(R.id.imageview_group_icon)
    public ImageView imageViewGroupImage;
    @BindView(R.id.linearlayout_join_button)
    public LinearLayout buttonJoin;
    @BindView(R.id.ll_new_badge)
    public LinearLayout linearLayoutNewBadge;
    @BindView(R.id.tv_group_info)
    public TextView textViewGroupInfo;

    public GroupCardView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_group, this);
        ButterKnife.bind(view, view);

        // The cast requires the badge's layout background to be a GradientDrawable, which gets a 1
        // dp stroke in theme color 7 and a white fill.
        GradientDrawable drawable = (GradientDrawable) linearLayoutNewBadge.getBackground();
        drawable.setStroke(AppUtils.dpToPxInt(getContext(), 1), ThemeManager.getColorByIndex(7));
        drawable.setColor(Color.parseColor("#FFFFFF"));

        Drawable joinButtonBackground = getResources().getDrawable(R.drawable.rounded_border_blue, null);
        if (joinButtonBackground != null) {
            int joinCardColor = ThemeManager.getColorByIndex(5);
            // mutate gives this button its own drawable state, so the tint does not change other
            // users of the same resource.
            Drawable wrapDrawable = joinButtonBackground.mutate();
            wrapDrawable.setTint(joinCardColor);
            buttonJoin.setBackground(wrapDrawable);
        }
    }

    public void setData(MeetupData meetup) {
        // A null meetup leaves the card as it is and sets no click listener.
        if (meetup == null) return;
        Glide.with(this)
                .load(meetup.getImage())
                .dontAnimate()
                .circleCrop()
                .into(imageViewGroupImage);
        textViewGroupTitle.setText(meetup.getTitle());
        textViewGroupInfo.setText(String.valueOf(meetup.getText()));
        linearLayoutNewBadge.setVisibility(meetup.isNew() ? VISIBLE : GONE);

        setOnClickListener(new MeetupCardClickListener(this, meetup));
        String requestStatus = meetup.getMeetupRequestStatus();

        // With no request status, the join button keeps whatever visibility it already had.
        if (TextUtils.isEmpty(requestStatus)) {
            return;
        }

        // The comparison is exact and case-sensitive: "APPROVED" hides the join button, while any
        // other non-empty status, such as "approved" or "PENDING", shows it.
        boolean status = requestStatus.equals("APPROVED");
        buttonJoin.setVisibility(status ? GONE : VISIBLE);
    }
}
