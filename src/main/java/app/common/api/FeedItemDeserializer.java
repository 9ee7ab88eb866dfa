/*
 * Turns one feed JSON object into a MeetupFeedItem, choosing its shape from the "type" field. For
 * a "FEED_MEETUP" object, the text fields and the nested meetup are copied into the item, and its
 * type becomes "FEED_EVENT" when the meetup is admin-created. Any other type becomes a separator
 * item that holds the raw object.
 */
package app.common.api;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import app.model.MeetupFeedItem;
import app.model.MeetupItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FeedItemDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // If "type" is missing, getAsJsonPrimitive returns null and getAsString throws a
        // NullPointerException.
        String itemType = jsonElement.getAsJsonObject().getAsJsonPrimitive("type").getAsString();
        MeetupFeedItem feedItem;
        String asString2;
        if (itemType.equals("FEED_MEETUP")) {
            JsonObject itemObject = jsonElement.getAsJsonObject();
            feedItem = new MeetupFeedItem<>();
            String reason = itemObject.getAsJsonPrimitive("reason").getAsString();
            JsonObject activity = itemObject.getAsJsonObject("activity");
            asString2 = itemObject.getAsJsonPrimitive("reason_message").getAsString();
            JsonElement comment = itemObject.get("comment");
            // reason, reason_message and reason_message_urlized must be present. activity and
            // comment may be absent, in which case they are stored as null.
            String reasonMessageUrlized = itemObject.getAsJsonPrimitive("reason_message_urlized").getAsString();
            // Deserializes the nested meetup through the Gson instance behind the context
            MeetupItem meetupItem = (MeetupItem) jsonDeserializationContext.deserialize(itemObject.getAsJsonObject("meetup"), MeetupItem.class);
            boolean isAdminCreated = meetupItem.isAdminCreated();
            feedItem.setReason(reason);
            feedItem.setActivity(activity);
            feedItem.setReasonMessage(asString2);
            feedItem.setComment(comment);
            feedItem.setReasonMessageUrlized(reasonMessageUrlized);
            // For example, a meetup whose isAdminCreated() is true gives the type "FEED_EVENT";
            // otherwise the type stays "FEED_MEETUP".
            feedItem.setType(isAdminCreated ? "FEED_EVENT" : "FEED_MEETUP");
            feedItem.setAdminCreated(isAdminCreated);
            feedItem.setFeedItem(meetupItem);
        } else {
            JsonObject separatorObject = jsonElement.getAsJsonObject();
            feedItem = new MeetupFeedItem<>();
            // Every type other than exactly "FEED_MEETUP" ends up here.
            asString2 = "FAR_AWAY_MEETUPS_SEPARATOR";
            feedItem.setType(asString2);
            feedItem.setFeedItem(separatorObject);
        }
        return feedItem;
    }
}
