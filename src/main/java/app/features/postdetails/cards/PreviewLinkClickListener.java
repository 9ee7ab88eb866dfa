/*
 * Opens a post's preview link through the app's deep-link handling, then logs a Google Analytics
 * event with category POST_DETAILS and action READ_FULL_ARTICLE.
 */
package app.features.postdetails.cards;

import android.view.View;

import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;

public class PreviewLinkClickListener implements View.OnClickListener {
  public final PostDetailsCardView card;

  public PreviewLinkClickListener(PostDetailsCardView card) {
    this.card = card;
  }

  @Override public void onClick(View v) {
    // postData must hold a preview_link string; otherwise getAsJsonPrimitive returns null and the
    // call fails before anything opens.
    String previewPath = card.postData.getAsJsonPrimitive("preview_link").getAsString();

      // The deep link opens before the event is tracked. card's context must be a
      // BaseLocationActivity whose application is a FenrozaApp.
      AppUtils.handleDeepLink(card.getContext(), previewPath);
      Tracker tracker = ((FenrozaApp) ((BaseLocationActivity) card.getContext()).getApplication()).getTracker();
      HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
      // "&ec" and "&ea" are the Measurement Protocol keys for event category and event action.
      eventBuilder.set("&ec", "POST_DETAILS");
      eventBuilder.set("&ea", "READ_FULL_ARTICLE");
      tracker.send(eventBuilder.build());
  }
}
