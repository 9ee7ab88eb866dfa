package start;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * Runs the app under Robolectric with the backend stand-in started once on this machine, its
 * address handed to the app through the "backend.url" setting before any Application starts.
 */
public class AppRunner extends RobolectricTestRunner {
    public static final BackendServer BACKEND = BackendServer.start(0);

    static {
        System.setProperty("backend.url", BACKEND.url());
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
