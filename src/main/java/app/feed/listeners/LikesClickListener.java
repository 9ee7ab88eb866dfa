/*
 * Handles a tap on a video card's like count. If the post has any likes, it opens the list of
 * users who liked it. If it has none, the tap is passed on to the card's post layout.
 */
package app.feed.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.features.posts.details.UsersListActivity;

public final class LikesClickListener implements View.OnClickListener {
    public final FeedVideoCard card;
    public final Context context;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedVideoCard feedVideoCard = this.card;
        // num_likes is read from the post JSON. A missing key makes getAsJsonPrimitive return
        // null, and this line then throws.
        if (feedVideoCard.post.getAsJsonPrimitive("num_likes").getAsInt() != 0) {
            Intent intent = new Intent(context, UsersListActivity.class);
            intent.putExtra("postId", feedVideoCard.postId);
            intent.putExtra("KEY_LIST_TYPE", "KEY_POST_LIKE");
            context.startActivity(intent);
            return;
        }
        feedVideoCard.postLayout.performClick();
    }

    public LikesClickListener(FeedVideoCard feedVideoCard, Context context) {
        this.card = feedVideoCard;
        this.context = context;
    }
}
