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

import n.b.a;

/**
 * ButterKnife.bind finds this class by the target's class name plus "_ViewBinding". It then calls
 * this constructor with the target and the source view, so the class name and parameter types must
 * stay as they are.
 */
public class CreatePollsActivity_ViewBinding implements Unbinder {
  public CreatePollsActivity_ViewBinding(CreatePollsActivity target, View source) {
    target.postTitleCharLimit = a.a(a.b(source, R.id.post_char_limit, "field 'postTitleCharLimit'"), R.id.post_char_limit, "field 'postTitleCharLimit'", TextView.class);
    target.postTitle = a.a(a.b(source, R.id.title_text, "field 'postTitle'"), R.id.title_text, "field 'postTitle'", EditText.class);
    target.pollsBg = a.a(a.b(source, R.id.poll_background_image, "field 'pollsBg'"), R.id.poll_background_image, "field 'pollsBg'", ImageView.class);
    target.removeIcon = a.a(a.b(source, R.id.remove_icon, "field 'removeIcon'"), R.id.remove_icon, "field 'removeIcon'", ImageView.class);
    target.pollOptionsList = a.a(a.b(source, R.id.poll_options_list, "field 'pollOptionsList'"), R.id.poll_options_list, "field 'pollOptionsList'", RecyclerView.class);
    target.addMorePolls = a.a(a.b(source, R.id.add_poll_option, "field 'addMorePolls'"), R.id.add_poll_option, "field 'addMorePolls'", ImageView.class);
    target.expieryDataContainer = a.a(a.b(source, R.id.date_container, "field 'expieryDataContainer'"), R.id.date_container, "field 'expieryDataContainer'", LinearLayout.class);
    target.expieryDateTv = a.a(a.b(source, R.id.tv_create_polls_expiry, "field 'expieryDateTv'"), R.id.tv_create_polls_expiry, "field 'expieryDateTv'", TextView.class);
    target.postToFeedLayout = a.a(a.b(source, R.id.ll_post_on_feed_title_container, "field 'postToFeedLayout'"), R.id.ll_post_on_feed_title_container, "field 'postToFeedLayout'", LinearLayout.class);
    target.postToFeedSubText = a.a(a.b(source, R.id.tv_post_on_feed_subtext, "field 'postToFeedSubText'"), R.id.tv_post_on_feed_subtext, "field 'postToFeedSubText'", TextView.class);
    target.postToFeedSwitch = a.a(a.b(source, R.id.s_post_on_feed, "field 'postToFeedSwitch'"), R.id.s_post_on_feed, "field 'postToFeedSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
  }
}
