package app.feature.rewards;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.rewards.RewardCardView;
import com.fenroza.app.network.ServiceManager;

import java.util.Objects;

/**
 * Starts a reward redemption when the redeem control is tapped. It logs the event, plays a bounce
 * on the unlocked-reward layout as feedback, and enqueues an asynchronous redeemReward call for
 * the card's reward id, whose result RedeemCallback handles.
 */
public final class RedeemClickListener implements View.OnClickListener {
    public final RewardCardView cardView;

    public  RedeemClickListener(RewardCardView rewardCardView) {
        this.cardView = rewardCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RewardCardView rewardCardView = this.cardView;

        Objects.requireNonNull(rewardCardView);
        AppUtils.logEvent("Clicked on Redeem");
        AppUtils.animateBounce(rewardCardView.linearLayoutRewardUnlocked);
        ServiceManager.fenrozaServices.redeemReward(rewardCardView.reward.getRewardId()).enqueue(new RedeemCallback(rewardCardView));
    }
}
