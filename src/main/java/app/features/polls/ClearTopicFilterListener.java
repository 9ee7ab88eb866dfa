/*
 * Resets the topic filter selection in the popup. It empties the selected topic list and returns
 * every topic row after child 0 to its unselected look, with a grayscale image and a hidden tick
 * mark. Only the in-memory selection changes; nothing is saved or reloaded until the filter is
 * applied.
 */
package app.features.polls;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.fenroza.app.features.polls.PollsActivity;
import com.fenroza.moschool.R;

public class ClearTopicFilterListener implements View.OnClickListener {
    public final PollsActivity activity;

    public ClearTopicFilterListener(PollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedTopics.clear();
        for (int i = 1; i < activity.filterList.getChildCount(); i++) {
            View vTopic = activity.filterList.getChildAt(i);
            ImageView topicImage = (ImageView) vTopic.findViewById(R.id.feed_filter_topic_image);
            ColorMatrix matrix = new ColorMatrix();
            // Zero saturation renders the topic image in grayscale.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            topicImage.setColorFilter(filter);
            View ivTickMark = vTopic.findViewById(R.id.tick_mark);
            ivTickMark.animate().alpha(0);
            ivTickMark.setVisibility(View.INVISIBLE);
        }
        activity.updateFilterIndicator();
    }
}
