package app.common.api;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import app.model.MeetupFeedItem;
import app.model.MeetupItem;
import c.q.d.o_2;
import c.q.d.p_2;
import c.q.d.q_2;
import c.q.d.s_2;

public class FeedItemDeserializer implements p_2 {
    @Override
    public Object a(q_2 jsonElement, Type type, o_2 jsonDeserializationContext) throws JsonParseException {
        String asString = jsonElement.g().z("type").i();
        MeetupFeedItem feedItem;
        String asString2;
        // Only the exact, case-sensitive type FEED_MEETUP is parsed as a meetup; every other type
        // becomes a separator.
        if (asString.equals("FEED_MEETUP")) {
            s_2 asJsonObject = jsonElement.g();
            feedItem = new MeetupFeedItem<>();
            String asString3 = asJsonObject.z("reason").i();
            s_2 asJsonObject2 = asJsonObject.y("activity");
            asString2 = asJsonObject.z("reason_message").i();
            q_2 jsonElement2 = asJsonObject.p("comment");
            String asString4 = asJsonObject.z("reason_message_urlized").i();
            // Deserializes the nested meetup through the Gson instance behind the context
            MeetupItem meetupItem = (MeetupItem) ((c.q.d.c0.z.m_2.b) jsonDeserializationContext).this$0.c_4.c(asJsonObject.y("meetup"), MeetupItem.class);
            boolean isAdminCreated = meetupItem.isAdminCreated();
            feedItem.setReason(asString3);
            feedItem.setActivity(asJsonObject2);
            feedItem.setReasonMessage(asString2);
            feedItem.setComment(jsonElement2);
            feedItem.setReasonMessageUrlized(asString4);
            // The output type comes from the meetup, so admin-created ones come out as FEED_EVENT
            // whatever the input said.
            feedItem.setType(isAdminCreated ? "FEED_EVENT" : "FEED_MEETUP");
            feedItem.setAdminCreated(isAdminCreated);
            feedItem.setFeedItem(meetupItem);
        } else {
            s_2 asJsonObject3 = jsonElement.g();
            feedItem = new MeetupFeedItem<>();
            asString2 = "FAR_AWAY_MEETUPS_SEPARATOR";
            feedItem.setType(asString2);
            // The separator keeps the whole JSON object as its item, unparsed.
            feedItem.setFeedItem(asJsonObject3);
        }
        return feedItem;
    }
}
