package app.admincontrol.moderation.ui;

import android.view.View;

import com.fenroza.app.features.admincontrol.cardview.ModerationContentCardView;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import c.q.d.s_2;

public final class SenderProfileClickListener implements View.OnClickListener {
    public final ModerationContentCardView cardView;
    public final s_2 data;

    public SenderProfileClickListener(ModerationContentCardView moderationContentCardView, s_2 jsonObject) {
        this.cardView = moderationContentCardView;
        this.data = jsonObject;
    }

    @Override
    public final void onClick(View view) {
        // Keyed on "from_user_id" rather than the "id" that UserProfileClickListener uses. Both
        // open the same profile screen.
        UserProfileActivity.launch(cardView.getContext(), data.p("from_user_id").i());
    }
}
