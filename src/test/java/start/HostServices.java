package start;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowService;

/**
 * The host's started services. Robolectric only records startService; Android creates the service
 * once, calls its onStartCommand with the intent of each start on the main thread, and destroys it
 * on stopSelf. A bind to a service that runs so connects to it. robolectric.properties registers
 * this and Stopped for every test and the start.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class HostServices extends ShadowContextImpl {
    private static final Map<String, Service> RUNNING = new ConcurrentHashMap<>();
    private static final Set<ServiceConnection> BOUND = ConcurrentHashMap.newKeySet();
    private static int starts;

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        ComponentName name = super.startService(intent);
        Intent start = new Intent(intent);
        new Handler(Looper.getMainLooper()).post(() -> {
            Service service = running(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), start).create().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                RUNNING.put(name.getClassName(), service);
            }
            service.onStartCommand(start, 0, ++starts);
        });
        return name;
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Service service = intent.getComponent() == null ? null : running(intent.getComponent());
        if (service == null) {
            return super.bindService(intent, connection, flags);
        }
        BOUND.add(connection);
        new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(intent.getComponent(), service.onBind(intent)));
        return true;
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        if (!BOUND.remove(connection)) {
            super.unbindService(connection);
        }
    }

    /** The started service of that name that runs in this test's application, or null. */
    private static Service running(ComponentName name) {
        Service service = RUNNING.get(name.getClassName());
        return service != null && service.getApplication() == RuntimeEnvironment.getApplication() ? service : null;
    }

    /** stopSelf destroys a started service. */
    @Implements(Service.class)
    public static class Stopped extends ShadowService {
        @RealObject
        private Service self;

        @Implementation
        @Override
        protected void stopSelf() {
            super.stopSelf();
            if (RUNNING.remove(self.getClass().getName(), self)) {
                self.onDestroy();
            }
        }
    }
}
