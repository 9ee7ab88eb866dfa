package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.fenroza.app.network.ServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app as Android does, under Robolectric (the host), with the backend
 * stand-in running. Without settings it starts the manifest's launcher activity; otherwise
 * -Dstart.activity=<class> with -Dstart.extras=key=value,... Then -Dstart.taps=id,id,... taps views
 * by id name, following each activity that a tap starts. With -Dstart.phone=<number> that user
 * signs in first; -Dstart.post=<text>, -Dstart.poll=<question> or -Dstart.meetup=<title> then makes
 * a post, a poll or a meetup whose id the extras name as {id}, and -Dstart.viewer=<number> signs
 * another user in to look at it. After each step it prints the visible texts of the window and saves
 * a PNG of it under target/screens.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (!System.getProperty("start.phone", "").isEmpty()) {
            SignedIn.as(System.getProperty("start.phone"));
        }
        // Content for a screen that needs an id in its extras, made through the stand-in's API as
        // the job tests do; the extras name its id as {id}.
        String made = "";
        if (!System.getProperty("start.post", "").isEmpty()) {
            made = ServiceManager.fenrozaServices.createPost("", "", "", System.getProperty("start.post"), "POST", "PUBLIC", "", "0", "0",
                    Collections.emptyList(), Collections.emptyList()).execute().body().getAsJsonObject().get("post_id").getAsString();
        }
        if (!System.getProperty("start.poll", "").isEmpty()) {
            made = ServiceManager.fenrozaServices.createPolls(System.getProperty("start.poll"), Arrays.asList("Yes", "No"), "", "01/01/2030", false)
                    .execute().body().getAsJsonObject().get("poll_id").getAsString();
        }
        if (!System.getProperty("start.meetup", "").isEmpty()) {
            made = ServiceManager.fenrozaServices.createMeetup(System.getProperty("start.meetup"), "", "1", "LOOKING_TO_MEET", "", "", "",
                    new java.util.ArrayList<>(), "2030-01-01 18:00:00", "", "ALL", 10, "Park", 90, false)
                    .execute().body().getAsJsonObject().get("meetup_id").getAsString();
        }
        if (!System.getProperty("start.viewer", "").isEmpty()) {
            SignedIn.as(System.getProperty("start.viewer")); // another user looks at what was made
        }
        Intent intent;
        String activity = System.getProperty("start.activity", "");
        if (activity.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(context, activity));
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1).replace("{id}", made));
                }
            }
        }
        Activity current = launch(intent);
        int step = 0;
        show(current, step);
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            int id = context.getResources().getIdentifier(tap, "id", context.getPackageName());
            View view = current.findViewById(id);
            System.out.println("== tap " + tap + (view == null ? ": no such view on this screen" : ""));
            if (view != null) {
                view.performClick();
                settle();
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next != null) {
                    current = launch(next);
                }
            }
            show(current, ++step);
        }
    }

    public static Activity launch(Intent intent) throws Exception {
        Activity activity = null;
        // An activity that finishes at once hands on to the one it started, as a splash does.
        for (int hop = 0; hop < 9 && intent != null; hop++) {
            if (activity != null) {
                System.out.println("== " + activity.getClass().getSimpleName() + " went on to " + intent.getComponent().getShortClassName());
            }
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        return activity;
    }

    /** A test's step that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step while the backend can't be reached: the app's services ask a closed port. */
    public static void withoutBackend(Step step) throws Exception {
        ServiceManager.FenrozaServices services = ServiceManager.fenrozaServices;
        ServiceManager.CacheServices cache = ServiceManager.cacheServices;
        java.net.ServerSocket closed = new java.net.ServerSocket(0); // its port refuses connections once closed
        closed.close();
        retrofit2.Retrofit offline = new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/")
                .addConverterFactory(app.common.api.ApiClientFactory.createGsonConverterFactory())
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create()).build();
        ServiceManager.fenrozaServices = offline.create(ServiceManager.FenrozaServices.class);
        ServiceManager.cacheServices = offline.create(ServiceManager.CacheServices.class);
        try {
            step.run();
        } finally {
            ServiceManager.fenrozaServices = services;
            ServiceManager.cacheServices = cache;
        }
    }

    /** Lets the main looper run what the network threads post back, for up to five seconds. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void show(Activity activity, int step) throws Exception {
        // Text set after the first layout pass shows once the clock has moved on a little.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + step + ": " + activity.getClass().getName());
        printTexts(root);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file.getAbsolutePath());
    }

    static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            if (view.getId() != View.NO_ID) {
                try {
                    id = view.getResources().getResourceEntryName(view.getId()) + ": ";
                } catch (android.content.res.Resources.NotFoundException e) {
                    // an id made in code has no name
                }
            }
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
