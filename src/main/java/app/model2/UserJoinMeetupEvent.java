/*
 * Immutable holder of a meetup id string and a joined flag, both set at construction.
 */
package app.model2;

public class UserJoinMeetupEvent {

    public final String meetupId;
    public final boolean joined;

    public UserJoinMeetupEvent(String meetupId, boolean joined) {
        this.meetupId = meetupId;
        this.joined = joined;
    }
}
