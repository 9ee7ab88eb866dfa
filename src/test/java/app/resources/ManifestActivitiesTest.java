package app.resources;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.InflateException;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.AppRunner;
import start.SignedIn;

/** Each activity of the manifest opens, without extras, with no missing or wrongly typed resource or view. */
@RunWith(AppRunner.class)
public class ManifestActivitiesTest {

    @Test
    public void everyActivityOpensWithoutAResourceFault() throws Exception {
        SignedIn.as("9300000001");
        Context context = RuntimeEnvironment.getApplication();
        List<String> faults = new ArrayList<>();
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.targetActivity != null) {
                continue;
            }
            Intent intent = new Intent().setClassName(context, info.name);
            ActivityController<? extends Activity> controller = null;
            try {
                controller = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                for (int i = 0; i < 10; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                controller.pause().stop().destroy();
            } catch (Throwable failure) {
                System.out.println("== " + info.name + " failed: " + failure);
                failure.printStackTrace(System.out);
                if (resourceFault(failure)) {
                    faults.add(info.name + ": " + failure);
                }
            }
        }
        assertTrue("resource faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** A resource or view that a layout lacks, or holds with another class than the code casts it to. */
    private static boolean resourceFault(Throwable failure) {
        for (Throwable cause = failure; cause != null; cause = cause.getCause()) {
            if (cause instanceof Resources.NotFoundException || cause instanceof InflateException) {
                return true;
            }
            // "class A cannot be cast to class B (...)" or "Cannot cast A to B": a view of the layout cast to another class
            for (String word : cause instanceof ClassCastException ? String.valueOf(cause.getMessage()).split(" ") : new String[0]) {
                try {
                    if (View.class.isAssignableFrom(Class.forName(word))) {
                        return true;
                    }
                } catch (ClassNotFoundException notAClass) {
                    // another word of the message
                }
            }
        }
        return false;
    }
}
