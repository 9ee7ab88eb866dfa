/*
 * Click listener that switches a news card from its thumbnail to inline playback. It reads the
 * card's video URL and builds a Toro ExoPlayable bound to the card's playerView. It stores that
 * playable in card.subscription and prepares it. It then hides the thumbnail and placeholder,
 * reveals the player container and starts playback.
 */
package app.widgets.news.click;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenroza.app.custom.widgets.ProportionalLayout;
import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;

import im.ene.toro.exoplayer.ToroExo;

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
        String video = card.newsData.getAsJsonPrimitive("video").getAsString();
        // With an empty URL no new playable is made, and the play call below runs on whatever
        // card.subscription already holds, which must then be a PlayableImpl.
        if (!TextUtils.isEmpty(video)) {
            Uri videoUri = Uri.parse(video);
            im.ene.toro.exoplayer.ExoPlayable temp = new im.ene.toro.exoplayer.ExoPlayable(ToroExo.with(card.getContext()).getDefaultCreator(), videoUri, "");
            // Storing the playable on the card first means the play call after the visibility
            // changes reaches this same instance.
            card.subscription = temp;
            temp.setPlayerView(card.playerView);
            ((im.ene.toro.exoplayer.ExoPlayable) card.subscription).prepare(true);
        }
        thumbnail.setVisibility(View.GONE);
        placeholder.setVisibility(View.GONE);
        playerContainer.setVisibility(View.VISIBLE);
        card.playerView.setVisibility(View.VISIBLE);
        ((im.ene.toro.exoplayer.PlayableImpl) card.subscription).play();
    }

    public InlineVideoClickListener(NewsBasicDetailsCard card, ImageView thumbnail, ImageView placeholder, ProportionalLayout playerContainer) {
        this.card = card;
        this.thumbnail = thumbnail;
        this.placeholder = placeholder;
        this.playerContainer = playerContainer;
    }

}
