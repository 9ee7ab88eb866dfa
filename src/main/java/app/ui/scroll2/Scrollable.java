package app.ui.scroll2;

/**
 * A scrolling view that reports its scroll offset and events to {@link ScrollViewCallbacks}.
 */
public interface Scrollable {

    void setScrollViewCallbacks(ScrollViewCallbacks callbacks);

    int getCurrentScrollY();
}
