package com.fenroza.app.events;

/**
 * Posted on the EventBus once a new group has been created.
 */
public class GroupCreatedEvent {
}
