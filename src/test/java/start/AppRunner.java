package start;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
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
        // Android connects a bind to one of the app's services with that service's own binder,
        // creating it only for BIND_AUTO_CREATE; Robolectric does so when this is set.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return ProvidersStart.class;
    }

    /**
     * Android creates the manifest's content providers as the process starts (FirebaseInitProvider
     * starts Firebase); Robolectric only when one is first queried, so the host creates them.
     */
    public static class ProvidersStart extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            Context context = RuntimeEnvironment.getApplication();
            try {
                // A process starts without FileProvider's folders; Robolectric keeps them, static,
                // from the first test of this JVM, whose data folder was another.
                Field roots = FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((Map<?, ?>) roots.get(null)).clear();
                ProviderInfo[] providers = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
                for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
                }
                // Facebook's SDK, set up once per JVM, likewise keeps the first test's cache folder.
                com.facebook.FacebookSdk.setCacheDir(context.getCacheDir());
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(AppRunner.class.getName())
                .doNotAcquirePackage("stubs.backend")
                .build();
    }
}
