package com.fenroza.app.features.instameetuptrigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.fenroza.app.features.account.SettingActivity;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Shake to meet: the shake service that the home screen starts hears a shake outside the app, and the match joins the user to an open meetup. */
@RunWith(AppRunner.class)
public class ShakeToMeetTest {

    @Test
    public void shakeJoinsAnOpenMeetup() throws Exception {
        String id = openMeetupBy("9410000141", "Ravi", "Nair");
        SignedIn.as("9410000142");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // the home screen starts the shake service; then the user leaves the app
        TabScreenActivity home = Robolectric.buildActivity(TabScreenActivity.class, new Intent(app, TabScreenActivity.class))
                .setup().pause().stop().get();
        StartApp.settle();

        // the service hears the shake
        shake(sensors, 1000L);
        // the receiver queues the match as a job, which the host runs; the app's screens stay out of it
        StartApp.settle();
        assertNull(shadowOf(home).getNextStartedActivity());

        assertTrue(ServiceManager.fenrozaServices.getSingleMeetup(id).execute().body().getAsJsonObject()
                .getAsJsonObject("meetup").get("is_going").getAsBoolean());
        // the shake's notification now tells of the join
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        assertEquals(app.getString(R.string.shake_1_join_meetup_only_op, "Ravi", "Coffee"), shadowOf(shown).getContentText());
    }

    @Test
    public void shakeOnTheHomeScreenJoinsAnOpenMeetup() throws Exception {
        String id = openMeetupBy("9410000143", "Leela", "Roy");
        SignedIn.as("9410000144");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<TabScreenActivity> home = Robolectric.buildActivity(TabScreenActivity.class,
                new Intent(app, TabScreenActivity.class)).setup();
        StartApp.settle();

        // the app's shake detector hears the shake (the shake service, running too, leaves it to the app);
        // the tab screen is brought back, once, with the match extras
        shake(sensors, 5000L);
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(home.get()).getNextStartedActivity();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        // CLEAR_TOP with SINGLE_TOP hands the intent to the open tab screen, as Android does
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        home.newIntent(back);
        StartApp.settle();
        // the loader searches, then tells of the join, then opens the meetup
        TextView loaderText = home.get().infinityLoaderAnimation.animateTextView;
        boolean searching = false;
        boolean joining = false;
        Intent next = null;
        for (int i = 0; i < 20000 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            searching |= loaderText.isShown() && loaderText.getText().toString().equals("Looking for someone to ");
            joining |= loaderText.isShown() && loaderText.getText().toString().equals("You are now joining Leela to ");
            next = shadowOf(home.get()).getNextStartedActivity();
        }
        assertTrue(searching);
        assertTrue(joining);
        assertEquals(MeetupDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("meetupId"));
        assertTrue(ServiceManager.fenrozaServices.getSingleMeetup(id).execute().body().getAsJsonObject()
                .getAsJsonObject("meetup").get("is_going").getAsBoolean());
    }

    @Test
    public void signOutStopsTheShakeService() throws Exception {
        openMeetupBy("9410000145", "Mira", "Das");
        SignedIn.as("9410000146");
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Robolectric.buildActivity(TabScreenActivity.class, new Intent(app, TabScreenActivity.class)).setup().pause().stop();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup();
        settings.get().findViewById(R.id.sign_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_popup_delete_acc_yes).performClick();
        StartApp.settle();
        settings.pause().stop();

        // outside the app a shake after sign-out matches nothing
        shake(sensors, 9000L);
        StartApp.settle();
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    /** Six peaks of 40 m/s² (4 g), 100 ms apart from that time on: past the app's and the shake service's thresholds. */
    private static void shake(SensorManager sensors, long fromMs) {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 6; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{40f, 0f, 0f})
                    .setTimestamp((fromMs + i * 100L) * 1000000L).build());
        }
    }

    /** A member with that name opens a meetup to all; its id. */
    private static String openMeetupBy(String phone, String firstName, String lastName) throws Exception {
        SignedIn.as(phone);
        ServiceManager.fenrozaServices.updateUserName(firstName, lastName).execute();
        return ServiceManager.fenrozaServices.createMeetup("Tea break", "Chai at the corner", "1", "LOOKING_TO_MEET", "",
                "", "", new ArrayList<>(), "2030-01-01 16:00:00", "", "ALL", 10, "Corner", 30, false)
                .execute().body().getAsJsonObject().get("meetup_id").getAsString();
    }
}
