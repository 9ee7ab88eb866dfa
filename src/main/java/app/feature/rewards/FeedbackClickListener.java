package app.feature.rewards;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.common.activity.UserFeedbackActivity;
import com.fenroza.app.features.rewards.RewardCardView;

import java.util.Objects;

/**
 * Opens UserFeedbackActivity from the reward card's context. The intent carries "PAYMENT_ISSUE"
 * under the "FEEDBACK_INTENT" extra key, so the feedback screen receives that category.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final RewardCardView cardView;

    public  FeedbackClickListener(RewardCardView RewardCardView) {
        this.cardView = RewardCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RewardCardView RewardCardView = this.cardView;
        // A null card fails here with NullPointerException before any intent is built.
        Objects.requireNonNull(RewardCardView);
        Intent intent = new Intent(RewardCardView.getContext(), UserFeedbackActivity.class);
        intent.putExtra("FEEDBACK_INTENT", "PAYMENT_ISSUE");
        RewardCardView.getContext().startActivity(intent);
    }
}
