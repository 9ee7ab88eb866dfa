/*
 * Shows a short toast with the house-full meetup message when a full event card is tapped; the
 * context and the string both come from the card view.
 */
package app.feed.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.moschool.R;

public final class EventFullToastClick implements View.OnClickListener {
    public final FeedEventCardView event;

    public EventFullToastClick(FeedEventCardView feedEventCardView) {
        this.event = feedEventCardView;
    }


    @Override
    public final void onClick(View view) {
        // FeedEventCardView is assignable to LinearLayout, so the card itself supplies the context
        // and the resources that the toast needs.
        LinearLayout linearLayout = this.event;
        Toast.makeText(linearLayout.getContext(), linearLayout.getResources().getString(R.string.house_full_meetup_toast), Toast.LENGTH_SHORT).show();
    }
}
