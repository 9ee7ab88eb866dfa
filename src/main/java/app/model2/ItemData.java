/*
 * Immutable holder of one integer position, fixed at construction.
 */
package app.model2;

public class ItemData {

    public final int position;

    public ItemData(int position) {
        this.position = position;
    }
}
