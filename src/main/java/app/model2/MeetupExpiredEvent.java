/*
 * Immutable holder of a single meetup id string, set at construction.
 */
package app.model2;

public class MeetupExpiredEvent {

    public final String meetupId;

    public MeetupExpiredEvent(String meetupId) {
        this.meetupId = meetupId;
    }
}
