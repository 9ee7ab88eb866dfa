/*
 * Mutable holder of one sort string, set at construction.
 */
package app.model2;

public class FeedSortEvent {

    public String sort;

    public FeedSortEvent(String sort) {
        this.sort = sort;
    }
}
