package app.admincontrol.moderation.ui;

import android.view.View;

import com.fenroza.app.features.admincontrol.cardview.GuidelineCardView;
import com.fenroza.app.popup.CommunityStrengthPopup;

public final class CommunityStrengthClickListener implements View.OnClickListener {
    public final GuidelineCardView cardView;

    public CommunityStrengthClickListener(GuidelineCardView guidelineCardView) {
        this.cardView = guidelineCardView;
    }

    @Override
    public final void onClick(View view) {
        // The card's context is cast to AppCompatActivity, so a card hosted under any other context throws
        // ClassCastException on click.
        androidx.fragment.app.FragmentManager fragmentManager = ((androidx.appcompat.app.AppCompatActivity) cardView.getContext()).getSupportFragmentManager();
        CommunityStrengthPopup popup = new CommunityStrengthPopup();
        popup.listener = null;
        popup.show(fragmentManager, null);
    }
}
