/*
 * Failure callback that only reads the exception's localized message and then discards it.
 */
package app.common.api;

public final class ErrorMessageListener implements com.google.android.gms.tasks.OnFailureListener {
    @Override
    public void onFailure(Exception exc) {
        exc.getLocalizedMessage();
    }
}
