/*
 * Binds the six SmallNewsCommentCard fields from a source view by id. ButterKnife throws
 * IllegalStateException naming the field when an id is missing or the view is of another class.
 * NewsCommentsCard writes to imageViewProfilePic, textViewUserName, imageViewPhotoIcon,
 * textViewPhotoLabel and textViewCommentText right after it constructs a row, so those must be set
 * by then. commentTextContainer must be a FrameLayout in the layout, and unbind has an empty body.
 */
package com.fenroza.app.custom.widgets.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SmallNewsCommentCard_ViewBinding implements Unbinder {
  public SmallNewsCommentCard_ViewBinding(SmallNewsCommentCard target, View source) {
    target.imageViewProfilePic = Utils.castView(Utils.findRequiredView(source, R.id.iv_commented_user, "field 'imageViewProfilePic'"), R.id.iv_commented_user, "field 'imageViewProfilePic'", ImageView.class);
    target.textViewUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_commented_user_name, "field 'textViewUserName'"), R.id.tv_commented_user_name, "field 'textViewUserName'", TextView.class);
    target.imageViewPhotoIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_photo_comment_icon, "field 'imageViewPhotoIcon'"), R.id.iv_photo_comment_icon, "field 'imageViewPhotoIcon'", ImageView.class);
    target.commentTextContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_comment_text_container, "field 'commentTextContainer'"), R.id.ll_comment_text_container, "field 'commentTextContainer'", FrameLayout.class);
    target.textViewPhotoLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_photo_comment_label, "field 'textViewPhotoLabel'"), R.id.tv_photo_comment_label, "field 'textViewPhotoLabel'", TextView.class);
    target.textViewCommentText = Utils.castView(Utils.findRequiredView(source, R.id.tv_comment_text, "field 'textViewCommentText'"), R.id.tv_comment_text, "field 'textViewCommentText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
