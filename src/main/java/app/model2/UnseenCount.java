/*
 * Holds one count. UnseenCountCallback posts it with the unseen_notifications value.
 */
package app.model2;

public class UnseenCount {

    public int count;

    public UnseenCount(int count) {
        this.count = count;
    }

}
