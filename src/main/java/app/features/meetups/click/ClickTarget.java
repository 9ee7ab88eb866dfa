package app.features.meetups.click;

/**
 * Receiver of the clicks counted by {@link DoubleTapListener}.
 */
public interface ClickTarget {
}
