/*
 * Handles the overall-match response for one conversation row. On a passing status it writes the
 * match percentage and, when a topic is present, the topic name and color into the row view it was
 * given.
 */
package app.conversation.view;

import android.graphics.Color;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class MatchCallback extends ResponseCallback {
    public final ConversationItemView holder;

    public MatchCallback(ConversationItemView v) {
        this.holder = v;
    }

    @Override
    public void handleSuccess(Object obj, Response response) {

        JsonElement apiResponse = (JsonElement) obj;
        JsonObject topicObj = apiResponse.getAsJsonObject();

        if (ServiceManager.isStatusPass(apiResponse, response)) {
            Float percentageMatch = topicObj.get("percentage_match").getAsFloat();
            // Truncated whole percent with a sign, so 0.5 gives "50%".
            String matchStr = Integer.toString((int) (percentageMatch * 100)) + "%";
            holder.matchText.setText(matchStr);

            JsonObject topic = null;
            // A JSON null topic leaves the topic text and color unchanged; check-in rows get white
            // topic text, and other rows get the topic's color code with '#' prepended.
            if (!(topicObj.get("topic") instanceof JsonNull)) {
                topic = topicObj.getAsJsonObject("topic");
                String topicText = topic.getAsJsonPrimitive("topic").getAsString();
                String color = topic.getAsJsonPrimitive("color_code").getAsString();
                holder.topicText.setText(topicText);
                if ("CHECKIN".equals(holder.message.getType())) {
                    holder.topicText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.topicText.setTextColor(Color.parseColor("#" + color));
                }
            }
        }
    }
}
