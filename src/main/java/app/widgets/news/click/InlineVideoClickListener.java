package app.widgets.news.click;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;

import q.a.a.e.l;

public final class InlineVideoClickListener implements View.OnClickListener {
    public final NewsBasicDetailsCard card;
    public final ImageView placeholder;

    public final ImageView thumbnail;

    public final ProportionalLayout playerContainer;


    @Override
    public final void onClick(View it) {
        NewsBasicDetailsCard card = this.card;
        ImageView thumbnail = this.thumbnail;
        ImageView placeholder = this.placeholder;
        ViewGroup playerContainer = this.playerContainer;
        String video = card.newsData.z("video").i();
        // Only a non-empty video string builds a new player, stores it in card.subscription and
        // attaches card.playerView.
        if (!TextUtils.isEmpty(video)) {
            Uri videoUri = Uri.parse(video);
            q.a.a.e.e temp = new q.a.a.e.e(l.e(card.getContext()).a(), videoUri, "");
            card.subscription = temp;
            temp.k(card.playerView);
            ((q.a.a.e.e) card.subscription).i(true);
        }
        // The views swap even when video is empty; the final e() call then uses whatever
        // subscription the card already holds.
        thumbnail.setVisibility(View.GONE);
        placeholder.setVisibility(View.GONE);
        playerContainer.setVisibility(View.VISIBLE);
        card.playerView.setVisibility(View.VISIBLE);
        ((q.a.a.e.i) card.subscription).e();
    }

    public InlineVideoClickListener(NewsBasicDetailsCard card, ImageView thumbnail, ImageView placeholder, ProportionalLayout playerContainer) {
        this.card = card;
        this.thumbnail = thumbnail;
        this.placeholder = placeholder;
        this.playerContainer = playerContainer;
    }

}
