package app.features.postdetails.cards;

import android.view.View;

import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;
import c.q.b.e.a.d;
import c.q.b.e.a.f;
import c.q.b.e.a.j;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.posts.details.detailscard.PostDetailsCardView;

public class PreviewLinkClickListener implements View.OnClickListener {
  public final PostDetailsCardView card;

  public PreviewLinkClickListener(PostDetailsCardView card) {
    this.card = card;
  }

  @Override public void onClick(View v) {
    String previewPath = card.postData.z("preview_link").i();

      // The deep link opens before the event is tracked. card's context must be a
      // BaseLocationActivity whose application is a FenrozaApp.
      AppUtils.handleDeepLink(card.getContext(), previewPath);
      j tracker = ((FenrozaApp) ((BaseLocationActivity) card.getContext()).getApplication()).getTracker();
      f<d> eventBuilder = new d();
      eventBuilder.b("&ec", "POST_DETAILS");
      eventBuilder.b("&ea", "READ_FULL_ARTICLE");
      tracker.b0(eventBuilder.a());
  }
}
