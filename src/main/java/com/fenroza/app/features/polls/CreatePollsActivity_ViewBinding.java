/*
 * Attaches each view named by CreatePollsActivity's @BindView fields by looking it up under the
 * given root view and casting it to the field's type. Every lookup is required: findRequiredView
 * throws if the id is missing from the layout, and castView throws if the view is of another
 * class, with the quoted field name in the message. Fields are assigned directly on the target, so
 * they must not be private.
 */
package com.fenroza.app.features.polls;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;
import com.kyleduo.switchbutton.SwitchButton;

import butterknife.internal.Utils;

public class CreatePollsActivity_ViewBinding implements Unbinder {
  /**
   * The source is the root the activity hands to ButterKnife.bind, its window's decor view, so ids
   * anywhere in the activity layout are found.
   */
  public CreatePollsActivity_ViewBinding(CreatePollsActivity target, View source) {
    target.postTitleCharLimit = Utils.castView(Utils.findRequiredView(source, R.id.post_char_limit, "field 'postTitleCharLimit'"), R.id.post_char_limit, "field 'postTitleCharLimit'", TextView.class);
    target.postTitle = Utils.castView(Utils.findRequiredView(source, R.id.title_text, "field 'postTitle'"), R.id.title_text, "field 'postTitle'", EditText.class);
    target.pollsBg = Utils.castView(Utils.findRequiredView(source, R.id.poll_background_image, "field 'pollsBg'"), R.id.poll_background_image, "field 'pollsBg'", ImageView.class);
    target.removeIcon = Utils.castView(Utils.findRequiredView(source, R.id.remove_icon, "field 'removeIcon'"), R.id.remove_icon, "field 'removeIcon'", ImageView.class);
    target.pollOptionsList = Utils.castView(Utils.findRequiredView(source, R.id.poll_options_list, "field 'pollOptionsList'"), R.id.poll_options_list, "field 'pollOptionsList'", RecyclerView.class);
    target.addMorePolls = Utils.castView(Utils.findRequiredView(source, R.id.add_poll_option, "field 'addMorePolls'"), R.id.add_poll_option, "field 'addMorePolls'", ImageView.class);
    target.expieryDataContainer = Utils.castView(Utils.findRequiredView(source, R.id.date_container, "field 'expieryDataContainer'"), R.id.date_container, "field 'expieryDataContainer'", LinearLayout.class);
    target.expieryDateTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_create_polls_expiry, "field 'expieryDateTv'"), R.id.tv_create_polls_expiry, "field 'expieryDateTv'", TextView.class);
    // The post-to-feed views are required like the rest, even though the activity only makes them
    // visible behind a preference.
    target.postToFeedLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_post_on_feed_title_container, "field 'postToFeedLayout'"), R.id.ll_post_on_feed_title_container, "field 'postToFeedLayout'", LinearLayout.class);
    target.postToFeedSubText = Utils.castView(Utils.findRequiredView(source, R.id.tv_post_on_feed_subtext, "field 'postToFeedSubText'"), R.id.tv_post_on_feed_subtext, "field 'postToFeedSubText'", TextView.class);
    target.postToFeedSwitch = Utils.castView(Utils.findRequiredView(source, R.id.s_post_on_feed, "field 'postToFeedSwitch'"), R.id.s_post_on_feed, "field 'postToFeedSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
  }
}
