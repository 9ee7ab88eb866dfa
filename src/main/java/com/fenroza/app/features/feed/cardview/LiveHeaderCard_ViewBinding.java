/*
 * Assigns LiveHeaderCard's six bound views from the inflated layout by id, checking each view's
 * class, and also requires a tv_start_time_text view that it does not store. A missing id or a
 * wrong type throws IllegalStateException at bind time, and unbind() clears nothing.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class LiveHeaderCard_ViewBinding implements Unbinder {
  /**
   * Lookups run in this order, so a failure partway through leaves the fields above it assigned
   * and those below it null.
   */
  public LiveHeaderCard_ViewBinding(LiveHeaderCard target, View source) {
    target.ivLike = Utils.castView(Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvTopic = Utils.castView(Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'"), R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.ivWhatsApp = Utils.castView(Utils.findRequiredView(source, R.id.iv_whats_app, "field 'ivWhatsApp'"), R.id.iv_whats_app, "field 'ivWhatsApp'", ImageView.class);
    target.tvViewingCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_viewing_count, "field 'tvViewingCount'"), R.id.tv_viewing_count, "field 'tvViewingCount'", TextView.class);
    // Looked up only to check that the view exists; it has no field on the card
    TextView tvStartTimeText = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time_text, "field 'tvStartTimeText'"), R.id.tv_start_time_text, "field 'tvStartTimeText'", TextView.class);
    // Cast to SmartTopBar, which bindProgram() relies on when it calls setContext().
    target.stbLiveViewingBar = Utils.castView(Utils.findRequiredView(source, R.id.stb_live_viewing_bar, "field 'stbLiveViewingBar'"), R.id.stb_live_viewing_bar, "field 'stbLiveViewingBar'", SmartTopBar.class);
    target.tvLiveHeaderTitleText = Utils.castView(Utils.findRequiredView(source, R.id.tv_live_header_title_text, "field 'tvLiveHeaderTitleText'"), R.id.tv_live_header_title_text, "field 'tvLiveHeaderTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
