/*
 * Immutable holder of a meetup id string, set at construction.
 */
package app.model2;

public class UserDeleteMeetupEvent {

    public final String meetupId;

    public UserDeleteMeetupEvent(String meetupId) {
        this.meetupId = meetupId;
    }
}
