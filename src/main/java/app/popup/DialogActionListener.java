package app.popup;

/**
 * The answer given in a confirm dialog such as ChangeAppIconDialog.
 */
public interface DialogActionListener {

    void onConfirmed();

    void onDeclined();
}
