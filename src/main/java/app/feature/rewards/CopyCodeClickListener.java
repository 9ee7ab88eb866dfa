package app.feature.rewards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.rewards.RewardCardView;

/**
 * Copies the text the reward card's code view shows to the system clipboard as an unlabelled
 * plain-text clip, then shows a confirmation toast using the card's context.
 */
public final class CopyCodeClickListener implements View.OnClickListener {
    public final RewardCardView cardView;

    public  CopyCodeClickListener(RewardCardView cardView) {
        this.cardView = cardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The code is read from the view at click time rather than stored, so the copied text
        // matches what is on screen at that moment.
        String code = cardView.textViewRewardCode.getText().toString();
        ((ClipboardManager) cardView.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", code));
        FenrozaApp.showToast(cardView.getContext(), "Copied to clipboard");
    }
}
