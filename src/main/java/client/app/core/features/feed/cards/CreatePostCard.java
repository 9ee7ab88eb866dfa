package client.app.core.features.feed.cards;

import android.content.Context;
import android.view.View;

import app.feed.listeners.EndOfFeedCreatePostCard;

/**
 * The create-post card at the end of the feed tab. In message mode it shows its message line in
 * place of the end-of-feed graphic.
 */
public class CreatePostCard extends EndOfFeedCreatePostCard {

    public CreatePostCard(Context context) {
        super(context);
    }

    public void setMessageMode(boolean messageMode) {
        findViewById(com.fenroza.moschool.R.id.tv_message).setVisibility(messageMode ? View.VISIBLE : View.GONE);
        findViewById(com.fenroza.moschool.R.id.iv_end_of_feed_graphic).setVisibility(messageMode ? View.GONE : View.VISIBLE);
    }
}
