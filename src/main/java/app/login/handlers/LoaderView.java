/*
 * Lets a screen show loading, signal completion and toggle its main action.
 */
package app.login.handlers;

public interface LoaderView {
    void setLoading(boolean loading);
    void onComplete();
    void setActionEnabled(boolean actionEnabled);
}
