package app.feature.rewards;

import app.common.api.ResponseCallback;
import app.model.Reward;
import app.ui.util.UiHelpers;
import c.q.d.q_2;
import c.q.d.s_2;

import com.fenroza.app.features.rewards.InviteFragment;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

/**
 * Fills the invite screen from the invite response; a non-passing status changes nothing.
 */
public class InviteCallback extends ResponseCallback {

    public final InviteFragment fragment;

    public InviteCallback(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object result, Response rawResponse) {
        q_2 response = (q_2) result;
        if (ServiceManager.isStatusPass(response, rawResponse)) {
            s_2 data = response.g();
            // "invite_text" is optional; when absent, the text view keeps its current content.
            if (data.A("invite_text")) {
                String inviteText = data.p("invite_text").i();
                fragment.textViewInviteText.setText(inviteText);
            }
            Reward reward = UiHelpers.createGson().b(data.p("reward"), Reward.class);
            // When the "reward" entry converts to null, the card keeps its current binding.
            if (reward != null) {
                fragment.rewardCardView.bindReward(reward);
            }
        }
    }
}
