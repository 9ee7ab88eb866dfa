/*
 * Five program filter constants, declared in this order, with no fields or methods.
 */
package app.feed.listeners;

public enum ProgramFilter {
    LIVE_NOW,
    PROGRAM_JUST_BEFORE_LIVE,
    PROGRAM_JUST_AFTER_LIVE,
    ALL_OLDER_PROGRAMS,
    ALL_UP_COMING_PROGRAMS
}
