package app.ui.scroll2;

/**
 * Receives the scroll events of a {@link Scrollable} view.
 */
public interface ScrollViewCallbacks {

    /**
     * Called on every scroll change with the content's scroll offset; firstScroll is true for the
     * first change of a drag, dragging while a finger is down.
     */
    void onScrollChanged2(int scrollY, boolean firstScroll, boolean dragging);

    /** Called when a drag ends, with its direction. */
    void onScrollStateChanged(ScrollState scrollState);

    /** Called when the scrolling comes to rest. */
    void onScrollStopped();
}
