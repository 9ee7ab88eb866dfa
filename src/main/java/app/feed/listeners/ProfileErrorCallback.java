/*
 * Finishes a request made from a profile activity card. A passing status removes the card's row
 * from the profile adapter. A failing status or a network failure both show the generic error
 * toast.
 */
package app.feed.listeners;

import app.account.ui.ProfileActivityAdapter;
import app.common.api.ResponseCallback;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileErrorCallback extends ResponseCallback {

    public final ProfileUserActivityCard card;

    public ProfileErrorCallback(ProfileUserActivityCard profileUserActivityCard) {
        card = profileUserActivityCard;
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        if (ServiceManager.isStatusPass((JsonElement) o, response)) {
            // listener is cast to ProfileActivityAdapter only when it is set, so a card without a
            // listener keeps its row. cardPosition must match the row's index in that adapter.
            if (card.listener != null) {
                ((ProfileActivityAdapter) card.listener).removeItem(card.cardPosition);
            }
        } else {
            FenrozaApp.showToastResId(card.getContext(), R.string.error_occured);
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        FenrozaApp.showToastResId(card.getContext(), R.string.error_occured);
    }
}
