/*
 * Immutable holder of a single meetup id string, set at construction.
 */
package app.model2;

public class LeaveEventEvent {

    public final String meetupId;

    public LeaveEventEvent(String meetupId) {
        this.meetupId = meetupId;
    }
}
