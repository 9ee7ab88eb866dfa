/*
 * Builds PollsActivity's topic filter row from the server's topics array. For each entry it
 * inflates a card, tags it with the topic id and loads its image. Topics already in selectedTopics
 * get a tick, and all others get a greyed image. Each card then gets a TopicFilterClickListener
 * and is appended to filterList, so the starting look matches what the click listener toggles
 * later.
 */
package app.features.polls;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.fenroza.app.features.polls.PollsActivity;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class TopicFilterLoadCallback extends ResponseCallback
{
    public final PollsActivity activity;

    public TopicFilterLoadCallback(PollsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response)
    {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;
        com.google.gson.JsonArray jarray = apiResponse.getAsJsonObject().getAsJsonArray("topics");
        for (int i = 0; i < jarray.size(); i++)
        {
            // Inflating with a null parent drops the layout attributes of the card's root, and
            // addView supplies default ones instead.
            View filterCard = LayoutInflater.from(activity).inflate(R.layout.cardview_interest_filter, null, false);
            com.google.gson.JsonObject topicObject = jarray.get(i).getAsJsonObject();
            String imageUrl = topicObject.getAsJsonPrimitive("image").getAsString();
            String topic = topicObject.getAsJsonPrimitive("topic").getAsString();
            String id = topicObject.getAsJsonPrimitive("id").getAsString();
            // The tag holds the topic id, which TopicFilterClickListener reads back to toggle the
            // selection.
            filterCard.setTag(id);

            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

            ImageView imView = (ImageView) filterCard.findViewById(R.id.feed_filter_topic_image);
            AppUtils.loadImageSimple(imView, imageUrl);

            if (activity.selectedTopics.contains(id))
            {
                filterCard.findViewById(R.id.tick_mark).setVisibility(View.VISIBLE);
            }
            else
            {
                imView.setColorFilter(filter);
            }

            ((TextView) filterCard.findViewById(R.id.feed_filter_topic_name)).setText(topic);

            filterCard.setOnClickListener(new TopicFilterClickListener(this));

            // Cards are appended, so every successful load adds to any cards already in
            // filterList.
            activity.filterList.addView(filterCard);
        }
    }
}
