package com.app.core.events;

/**
 * Posted when the user leaves a meetup; meetup cards showing it drop the user from its attendees.
 */
public class UserLeaveMeetupEvent {

    public final String meetupId;

    public UserLeaveMeetupEvent(String meetupId) {
        this.meetupId = meetupId;
    }
}
