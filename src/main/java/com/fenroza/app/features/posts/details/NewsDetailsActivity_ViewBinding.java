/*
 * Fills the six view fields of NewsDetailsActivity from a source view, looking up each one by id
 * and casting it to the field's type. ButterKnife.bind(this, decorView) in that activity reaches
 * this constructor through ButterKnife's naming convention, so the lookups run right after
 * setContentView.
 */
package com.fenroza.app.features.posts.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;
import com.fenroza.app.custom.widgets.news.NewsCommentsCard;
import com.fenroza.app.custom.widgets.news.NewsDetailsNavigationCard;
import com.fenroza.moschool.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    // findRequiredView throws when the id is missing from the source, and castView throws when the
    // view has another type; the description string names the field in that error.
    target.loaderView = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loaderView'"), R.id.loading_page, "field 'loaderView'", LoadingPage.class);
    target.imageViewBackButton = Utils.castView(Utils.findRequiredView(source, R.id.imageView_back_button, "field 'imageViewBackButton'"), R.id.imageView_back_button, "field 'imageViewBackButton'", ImageView.class);
    target.newsBasicDetailsCard = Utils.castView(Utils.findRequiredView(source, R.id.layout_news_details_basic_card, "field 'newsBasicDetailsCard'"), R.id.layout_news_details_basic_card, "field 'newsBasicDetailsCard'", NewsBasicDetailsCard.class);
    target.newsCommentsCard = Utils.castView(Utils.findRequiredView(source, R.id.layout_news_details_comments_card, "field 'newsCommentsCard'"), R.id.layout_news_details_comments_card, "field 'newsCommentsCard'", NewsCommentsCard.class);
    target.newsDetailsNavigationCard = Utils.castView(Utils.findRequiredView(source, R.id.layout_news_details_navigation_card, "field 'newsDetailsNavigationCard'"), R.id.layout_news_details_navigation_card, "field 'newsDetailsNavigationCard'", NewsDetailsNavigationCard.class);
    target.rootLayout = Utils.castView(Utils.findRequiredView(source, R.id.news_details_main_container, "field 'rootLayout'"), R.id.news_details_main_container, "field 'rootLayout'", LinearLayout.class);
  }

  /**
   * Nothing is cleared, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
