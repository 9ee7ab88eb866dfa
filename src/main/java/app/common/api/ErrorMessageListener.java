package app.common.api;

/**
 * Failures reaching b are absorbed here; no exception is rethrown.
 */
public final class ErrorMessageListener implements c.q.b.e.q.d {
    @Override
    public void b(Exception exc) {
        exc.getLocalizedMessage();
    }
}
