/*
 * Immutable holder of two flags, visible and dismissed, fixed at construction.
 */
package app.model2;

public class FooterBannerEvent {

    public final boolean visible;
    public final boolean dismissed;

    public FooterBannerEvent(boolean visible, boolean dismissed) {
        this.visible = visible;
        this.dismissed = dismissed;
    }
}
