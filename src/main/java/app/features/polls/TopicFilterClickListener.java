/*
 * Toggles a topic in PollsActivity's selectedTopics when its filter card is tapped, using the
 * card's tag as the topic id. A selected card shows its tick and a full-colour image. A deselected
 * one hides the tick and greys the image with a zero-saturation colour filter. The filter
 * indicator is refreshed after each toggle.
 */
package app.features.polls;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.fenroza.app.features.polls.PollsActivity;
import com.fenroza.moschool.R;

public class TopicFilterClickListener implements View.OnClickListener
{
    public final TopicFilterLoadCallback parent;

    public TopicFilterClickListener(TopicFilterLoadCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v)
    {
        PollsActivity activity = this.parent.activity;
        String topicId = (String) v.getTag();
        View tick = v.findViewById(R.id.tick_mark);

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        if (activity.selectedTopics.contains(topicId))
        {
            activity.selectedTopics.remove(topicId);
            tick.animate().alpha(0);
            // Visibility is set right after the fade starts, so the tick vanishes at once instead
            // of fading out.
            tick.setVisibility(View.INVISIBLE);
            ((ImageView) v.findViewById(R.id.feed_filter_topic_image)).setColorFilter(filter);
        }
        else
        {
            activity.selectedTopics.add(topicId);
            tick.animate().alpha(1);
            tick.setVisibility(View.VISIBLE);
            ((ImageView) v.findViewById(R.id.feed_filter_topic_image)).clearColorFilter();
        }

        activity.updateFilterIndicator();
    }
}
