/*
 * Declares an empty interface that names no scroll callback methods.
 */
package app.ui.scroll;

public interface ScrollCallbacks {
}
