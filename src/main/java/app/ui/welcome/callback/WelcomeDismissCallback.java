/*
 * One-method callback interface; implementers receive onDismissed with no arguments or result.
 */
package app.ui.welcome.callback;

public interface WelcomeDismissCallback {
    void onDismissed();
}
