package app.feature.rewards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.rewards.RewardCardView;

/**
 * Copies the reward code shown on the card.
 */
public final class CopyCodeClickListener implements View.OnClickListener {
    public final RewardCardView cardView;

    public  CopyCodeClickListener(RewardCardView RewardCardView) {
        this.cardView = RewardCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RewardCardView RewardCardView = this.cardView;
        // Takes the code from the text view, so it copies whatever the card last displayed; an
        // empty view copies an empty string.
        String charSequence = RewardCardView.textViewRewardCode.getText().toString();
        ((ClipboardManager) RewardCardView.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", charSequence));
        FenrozaApp.showToast(RewardCardView.getContext(), "Copied to clipboard");
    }
}
