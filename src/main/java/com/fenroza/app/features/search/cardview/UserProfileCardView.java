/*
 * Shows one user as a search card. The constructor inflates the layout and binds the title, image
 * and meta-info views. setData fills them from a User, loads the profile picture as a circle and
 * attaches a click listener that is given the card and the user.
 */
package com.fenroza.app.features.search.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.search.cardlisteners.UserCardClickListener;
import com.bumptech.glide.Glide;

import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;

public class UserProfileCardView extends LinearLayout {
    @BindView(R.id.textview_group_title)
    public TextView textViewGroupTitle;
    @BindView(R.id.imageview_group_icon)
    public ImageView imageViewGroupImage;

    public UserProfileCardView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_user_profile, this);
        ButterKnife.bind(view, view);
    }

    @BindView(R.id.tv_member_info)
    public TextView textViewMetaInfo;

    public void setData(User user) {
        // A null user leaves the card unchanged and attaches no click listener.
        if (user == null) return;
        Glide.with(this).load(user.profilePicture)
                .dontAnimate()
                .circleCrop()
                .into(imageViewGroupImage);
        textViewGroupTitle.setText(user.firstName);
        textViewMetaInfo.setText(user.getMetaData());

        setOnClickListener(new UserCardClickListener(this, user));
    }
}
