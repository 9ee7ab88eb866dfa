/*
 * Binds the six NewsDetailsNavigationCard fields by id from a source view: the two tappable
 * ConstraintLayout containers, and an image and a title view for each side. Each lookup throws
 * IllegalStateException naming the field when the id is missing or the view has another class,
 * leaving the later fields unset. The two containers must bind, since the card's constructor
 * registers itself as their click listener. unbind has an empty body.
 */
package com.fenroza.app.custom.widgets.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class NewsDetailsNavigationCard_ViewBinding implements Unbinder {
  public NewsDetailsNavigationCard_ViewBinding(NewsDetailsNavigationCard target, View source) {
    target.previousActionContainer = Utils.castView(Utils.findRequiredView(source, R.id.previous_action_container, "field 'previousActionContainer'"), R.id.previous_action_container, "field 'previousActionContainer'", ConstraintLayout.class);
    target.nextActionContainer = Utils.castView(Utils.findRequiredView(source, R.id.next_action_container, "field 'nextActionContainer'"), R.id.next_action_container, "field 'nextActionContainer'", ConstraintLayout.class);
    target.imageViewPreviousPostImage = Utils.castView(Utils.findRequiredView(source, R.id.previous_post_image, "field 'imageViewPreviousPostImage'"), R.id.previous_post_image, "field 'imageViewPreviousPostImage'", ImageView.class);
    target.imageViewNextPostImage = Utils.castView(Utils.findRequiredView(source, R.id.next_post_image, "field 'imageViewNextPostImage'"), R.id.next_post_image, "field 'imageViewNextPostImage'", ImageView.class);
    target.txtViewPreviousPostTitle = Utils.castView(Utils.findRequiredView(source, R.id.previous_post_title, "field 'txtViewPreviousPostTitle'"), R.id.previous_post_title, "field 'txtViewPreviousPostTitle'", TextView.class);
    target.txtViewNextPostTitle = Utils.castView(Utils.findRequiredView(source, R.id.next_post_title, "field 'txtViewNextPostTitle'"), R.id.next_post_title, "field 'txtViewNextPostTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
