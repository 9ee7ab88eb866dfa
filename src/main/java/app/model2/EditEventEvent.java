/*
 * Immutable holder of an event id string and a MeetupItem, both set once at construction.
 */
package app.model2;

import app.model.MeetupItem;

public class EditEventEvent {

    public final String eventId;
    public final MeetupItem meetup;

    public EditEventEvent(String eventId, MeetupItem meetup) {
        this.eventId = eventId;
        this.meetup = meetup;
    }
}
