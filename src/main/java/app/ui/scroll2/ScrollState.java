package app.ui.scroll2;

/**
 * Direction of the last finished drag: UP when the content moved up (the list scrolled further
 * down), DOWN when it moved back towards the top, STOP when it did not move.
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
