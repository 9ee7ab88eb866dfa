/*
 * Fills the invite screen from the invite API response. When the status check passes, it sets the
 * invite text only if the response has an "invite_text" member. It also parses the "reward" member
 * into a Reward and binds it to the fragment's reward card.
 */
package app.feature.rewards;

import app.common.api.ResponseCallback;
import app.model.Reward;
import app.ui.util.UiHelpers;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.rewards.InviteFragment;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class InviteCallback extends ResponseCallback {

    public final InviteFragment fragment;

    public InviteCallback(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result, Response rawResponse) {
        JsonElement response = (JsonElement) result;
        if (ServiceManager.isStatusPass(response, rawResponse)) {
            JsonObject data = response.getAsJsonObject();
            if (data.has("invite_text")) {
                String inviteText = data.get("invite_text").getAsString();
                fragment.textViewInviteText.setText(inviteText);
            }
            Reward reward = UiHelpers.createGson().fromJson(data.get("reward"), Reward.class);
            // Gson returns null for a missing or JSON-null "reward", so the card stays unbound
            // when the response has no reward.
            if (reward != null) {
                fragment.rewardCardView.bindReward(reward);
            }
        }
    }
}
