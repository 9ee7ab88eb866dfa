package app.popup;

/**
 * The answer given in a GenericPopup: onYes for its yes button, onNo for its no button.
 */
public interface GenericPopupListener {

    void onYes();

    void onNo();
}
