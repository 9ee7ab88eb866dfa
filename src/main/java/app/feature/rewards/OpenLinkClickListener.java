package app.feature.rewards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenroza.app.features.rewards.RewardCardView;

import java.util.Objects;

/**
 * Opens the link it was built with through an ACTION_VIEW intent started from the reward card's
 * context, and the system picks which app handles the URI.
 */
public final class OpenLinkClickListener implements View.OnClickListener {
    public final RewardCardView rewardCardView;
    public final String link;

    public  OpenLinkClickListener(RewardCardView rewardCardView, String link) {
        this.rewardCardView = rewardCardView;
        this.link = link;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Objects.requireNonNull(rewardCardView);
        // Uri.parse does not check the link. If no installed activity handles the URI,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        rewardCardView.getContext().startActivity(intent);
    }
}
