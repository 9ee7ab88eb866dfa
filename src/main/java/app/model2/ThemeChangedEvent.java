/*
 * Mutable holder of a single theme string, set at construction.
 */
package app.model2;

public class ThemeChangedEvent {
    public String theme;

    public ThemeChangedEvent(String posts) {
        this.theme = posts;
    }
}
