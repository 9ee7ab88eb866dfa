/*
 * Fills the seven view fields of a NewsCommentsCard from a source view by resource id, using
 * ButterKnife's required-view lookup and type cast. A missing id or a view of the wrong class
 * makes the constructor throw IllegalStateException with the quoted field name, and the fields
 * after the failing one stay unset. unbind has an empty body, so the fields keep their references
 * afterwards.
 */
package com.fenroza.app.custom.widgets.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class NewsCommentsCard_ViewBinding implements Unbinder {
  public NewsCommentsCard_ViewBinding(NewsCommentsCard target, View source) {
    target.commentHeader = Utils.castView(Utils.findRequiredView(source, R.id.rl_comments_header, "field 'commentHeader'"), R.id.rl_comments_header, "field 'commentHeader'", RelativeLayout.class);
    target.tViewCommentCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_comments_count, "field 'tViewCommentCount'"), R.id.tv_news_comments_count, "field 'tViewCommentCount'", TextView.class);
    target.tViewCommentLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_comments, "field 'tViewCommentLabel'"), R.id.tv_news_comments, "field 'tViewCommentLabel'", TextView.class);
    target.tViewViewAll = Utils.castView(Utils.findRequiredView(source, R.id.ttv_view_all, "field 'tViewViewAll'"), R.id.ttv_view_all, "field 'tViewViewAll'", ThemeTextView.class);
    target.footerLayout = Utils.castView(Utils.findRequiredView(source, R.id.news_details_comment_footer, "field 'footerLayout'"), R.id.news_details_comment_footer, "field 'footerLayout'", RelativeLayout.class);
    // NewsCommentsCard's constructor attaches its click listener to loggedInUserImage,
    // tViewViewAll, footerLayout and smallCommentCardsContainer, so a null in any of them there
    // throws NullPointerException.
    target.loggedInUserImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_footer_logged_in_user_image, "field 'loggedInUserImage'"), R.id.iv_footer_logged_in_user_image, "field 'loggedInUserImage'", ImageView.class);
    target.smallCommentCardsContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_small_comment_cards_container, "field 'smallCommentCardsContainer'"), R.id.ll_small_comment_cards_container, "field 'smallCommentCardsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
