package app.model2.meetup;

/**
 * Asks the meetup feed to load again; has no fields.
 */
public class MeetupFeedRefreshEvent { }
