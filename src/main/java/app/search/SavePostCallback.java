/*
 * When a save request's response passes its status check, marks the news card as saved, refreshes
 * its menu items and shows a confirmation toast. A failing status leaves the card and its menu
 * unchanged.
 */
package app.search;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.search.SearchResultNewsPostCardView;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class SavePostCallback extends ResponseCallback {

  public final SearchResultNewsPostCardView view;

  public SavePostCallback(SearchResultNewsPostCardView view) {
    this.view = view;
  }

  @Override public void handleSuccess(Object o, Response response) {
    if (ServiceManager.isStatusPass((JsonElement) o, response)) {
      view.isSaved = true;
      SearchResultNewsPostCardView.updateMenuItems(view);
      FenrozaApp.showToast(view.getContext(), "Added to saved stories");
    }
  }
}
