/*
 * A banner view that inflates its own layout, binds its child views by id, and routes their
 * clicks. Tapping the banner body or the call-to-action text opens actionUrl in BrowserActivity
 * when that URL is non-empty. Tapping the close icon forwards the event to the registered
 * FooterBannerListener.
 */
package com.fenroza.app.common.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.moschool.R;

public class FooterBanner extends LinearLayout implements View.OnClickListener {

  @BindView(R.id.banner_parent_layout) public RelativeLayout parentLayout;
  @BindView(R.id.iv_banner_icon) public ImageView bannerImage;
  @BindView(R.id.tv_banner_title) public TextView bannerTitle;
  @BindView(R.id.tv_banner_description) public TextView bannerDescription;
  @BindView(R.id.tv_banner_cta) public TextView bannerCTAText;
  @BindView(R.id.iv_banner_close) public ImageView bannerClose;

  /**
   * Must be registered through setFooterBannerListener before the close icon is tapped, because
   * onClick calls it directly.
   */
  public FooterBannerListener listener;

  /**
   * Starts empty, so taps on the body or call-to-action do nothing until a URL is assigned.
   */
  public String actionUrl = "";

  public FooterBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(getContext()).inflate(R.layout.layout_footer_banner, this);
    // Binding has to follow the inflate, since the bound ids exist only in the inflated children.
    ButterKnife.bind(this, this);

    parentLayout.setOnClickListener(this);
    bannerCTAText.setOnClickListener(this);
    bannerClose.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // Both ids fall through to the same branch, so the body and the call-to-action behave the
      // same.
      case R.id.tv_banner_cta:
      case R.id.banner_parent_layout:
        if (!TextUtils.isEmpty(actionUrl)) {
          BrowserActivity.start2(getContext(), actionUrl);
        }
        break;
      case R.id.iv_banner_close:
        listener.onBannerClose();
        break;
    }
  }

  public void setFooterBannerListener(FooterBannerListener listener) {
    this.listener = listener;
  }

  public interface FooterBannerListener {
    void onBannerClose();
  }
}
