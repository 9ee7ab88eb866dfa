/*
 * Completes a reward redemption. On a passing response it parses the returned "transaction",
 * stores it and its status on the card's reward, and reapplies the reward to the card. It then
 * runs two 450 ms scaleX animators on the card container one after the other, with the shrink's
 * end listener switching the card to its redeemed face and starting the expand. A non-passing
 * response or a network failure shows the same error toast.
 */
package app.feature.rewards;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.common.api.ResponseCallback;
import app.model.RewardTransaction;
import app.ui.util.UiHelpers;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.rewards.RewardCardView;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class RedeemCallback extends ResponseCallback {
    public final RewardCardView cardView;

    public RedeemCallback(RewardCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onSuccess(Object result, Response rawResponse) {
        JsonElement response = (JsonElement) result;
        if (ServiceManager.isStatusPass(response, rawResponse)) {
            JsonObject data = response.getAsJsonObject();
            RewardTransaction transaction = UiHelpers.createGson().fromJson(data.get("transaction"), RewardTransaction.class);
            // The reward is updated before applyReward runs, so the card redraws from the new
            // transaction and its status.
            cardView.reward.setRewardTransaction(transaction);
            cardView.reward.setRewardTransactionStatus(transaction.getTransactionStatus());

            RewardCardView.applyReward(cardView, cardView.reward);
            // Shrinking to scaleX 0 hides the face change made in AnimatorEndListener; the whole
            // effect takes 450 + 450 = 900 ms.
            ObjectAnimator shrinkAnimator = ObjectAnimator.ofFloat(cardView.relativeLayoutContainer, "scaleX", 1f, 0f);
            ObjectAnimator expandAnimator = ObjectAnimator.ofFloat(cardView.relativeLayoutContainer, "scaleX", 0f, 1f);
            shrinkAnimator.setDuration(450);
            expandAnimator.setDuration(450);
            shrinkAnimator.setInterpolator(new DecelerateInterpolator());
            expandAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            shrinkAnimator.addListener(new AnimatorEndListener(this, expandAnimator));
            shrinkAnimator.start();
            // The return skips the error toast below, which runs only when the status check fails.
            return;
        }
        FenrozaApp.showToast(cardView.getContext(), "Something went wrong!");
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        FenrozaApp.showToast(cardView.getContext(), "Something went wrong!");
    }
}
