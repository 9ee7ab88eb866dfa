/*
 * Click handler for a PlaceDetailsView's recommend button that starts CreatePostActivity from that
 * view's context with fixed extras: topic id "4" and post type RECOMMEND.
 */
package app.conversation.view;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.posts.create.CreatePostActivity;

public class RecommendClickListener implements View.OnClickListener {

    public final PlaceDetailsView placeView;

    public RecommendClickListener(PlaceDetailsView view) {
        this.placeView = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        intent = new Intent(placeView.getContext(), CreatePostActivity.class);
        intent.putExtra("argTopicId", "4");
        intent.putExtra("argPostType", "RECOMMEND");
        placeView.getContext().startActivity(intent);
    }
}
