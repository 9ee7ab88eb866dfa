/*
 * Immutable holder of a MeetupItem and a message string, both set at construction.
 */
package app.model2;

import app.model.MeetupItem;

public class MatchMeetupEvent {

    public final MeetupItem meetup;
    public final String message;

    public MatchMeetupEvent(MeetupItem meetup, String message, boolean remove) {
        this.meetup = meetup;
        this.message = message;
    }

}
