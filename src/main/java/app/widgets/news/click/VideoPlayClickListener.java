/*
 * Click listener that opens a news card's video in SinglePlayerActivity for a result, passing the
 * video Uri and the card's post id.
 */
package app.widgets.news.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;
import com.fenroza.app.features.toro.SinglePlayerActivity;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final NewsBasicDetailsCard card;


    @Override
    public final void onClick(View it) {
        Uri uri = Uri.parse(card.newsData.getAsJsonPrimitive("video").getAsString());
        // postId must be a decimal integer string, or parseInt throws. The card's context must be
        // a BaseLocationActivity to receive the result under request code 569.
        Intent intent = SinglePlayerActivity.createIntentWithDelete(card.context, 0, uri, (im.ene.toro.media.PlaybackInfo) null, false, Integer.parseInt(card.postId));
        ((BaseLocationActivity) card.context).startActivityForResult(intent, 569);
    }

    public VideoPlayClickListener(NewsBasicDetailsCard card) {
        this.card = card;
    }
}
