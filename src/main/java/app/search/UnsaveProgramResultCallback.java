/*
 * Callback for the unsave-program request: on a passing status it marks the card's program
 * unsaved, refreshes its save menu and shows a removal toast.
 */
package app.search;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.search.SearchResultProgramCardView;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class UnsaveProgramResultCallback extends ResponseCallback {
        public final SearchResultProgramCardView card;
        public UnsaveProgramResultCallback(SearchResultProgramCardView card) {
            this.card = card;
        }
    @Override
    public void onSuccess(Object data, Response response) {
        // A failing status leaves the saved flag and the menu as they were, with no message.
        if (ServiceManager.isStatusPass((JsonElement) data, response)) {
                card.program.setSaved(false);
                SearchResultProgramCardView.updateSaveMenu(card);
                FenrozaApp.showToast(card.getContext(), "Removed from saved stories");
            }
    }
}
