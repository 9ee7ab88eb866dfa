package start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubs.backend.BackendServer;

/**
 * Runs the app under Robolectric with the backend stand-in started once on this machine, its
 * address handed to the app through the "backend.url" setting before any Application starts.
 * Tests of the app's jobs run with it too. The stand-in stays outside Robolectric's sandbox, so
 * the app and the tests see the one server.
 */
public class AppRunner extends RobolectricTestRunner {
    public static final BackendServer BACKEND = BackendServer.start(0);

    static {
        System.setProperty("backend.url", BACKEND.url());
        // Retrofit posts its callbacks to the main thread only on a VM that names itself Dalvik,
        // as Android's does; the host's JVM doesn't.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(AppRunner.class.getName())
                .doNotAcquirePackage("stubs.backend")
                .build();
    }
}
