/*
 * Mutable holder of one name string, set at construction.
 */
package app.model2;

public class NameChangedEvent {

    public String name;

    public NameChangedEvent(String name) {
        this.name = name;
    }
}
