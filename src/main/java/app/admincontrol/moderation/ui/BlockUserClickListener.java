package app.admincontrol.moderation.ui;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.admincontrol.cardview.ModerationControlCardView;
import com.fenroza.app.features.userprofile.BlackListUserActivity;

public final class BlockUserClickListener implements View.OnClickListener {
    public final ModerationControlCardView cardView;

    public BlockUserClickListener(ModerationControlCardView moderationControlCardView) {
        this.cardView = moderationControlCardView;
    }

    @Override
    public final void onClick(View view) {
        // userName and userId are read when clicked, not when constructed, so values bound to the
        // card later are the ones sent.
        Intent intent = new Intent(cardView.getContext(), BlackListUserActivity.class);
        intent.putExtra("first_name", cardView.userName);
        intent.putExtra("argUserID", cardView.userId);
        cardView.getContext().startActivity(intent);
    }
}
