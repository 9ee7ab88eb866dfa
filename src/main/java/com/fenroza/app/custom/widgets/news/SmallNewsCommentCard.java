/*
 * Inflates one compact comment row into itself: avatar, name, photo icon and label, and comment
 * text. NewsCommentsCard creates rows with this constructor, then sets their fields, text and
 * visibility.
 */
package com.fenroza.app.custom.widgets.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import com.fenroza.moschool.R;

public class SmallNewsCommentCard extends LinearLayout {

    @BindView(R.id.iv_commented_user)
    public ImageView imageViewProfilePic;
    @BindView(R.id.tv_commented_user_name)
    public TextView textViewUserName;
    @BindView(R.id.iv_photo_comment_icon)
    public ImageView imageViewPhotoIcon;
    @BindView(R.id.ll_comment_text_container)
    public FrameLayout commentTextContainer;
    @BindView(R.id.tv_photo_comment_label)
    public TextView textViewPhotoLabel;
    @BindView(R.id.tv_comment_text)
    public TextView textViewCommentText;

    /**
     * The Gson comment object this row shows. NewsCommentsCard sets it after construction, and the
     * row itself never reads it.
     */
    public JsonObject comment;
    /**
     * Takes only a Context, so rows are made in code and cannot be inflated from XML attributes.
     */
    public SmallNewsCommentCard(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_news_comments_small_card, this, true);
        ButterKnife.bind(rootView, rootView);
    }

}
