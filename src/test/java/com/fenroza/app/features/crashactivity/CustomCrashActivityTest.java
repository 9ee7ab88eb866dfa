/*
 * Checks that the screen opened after an uncaught crash is the app's own crash activity, and that
 * its error-details link shows the stack trace in a dialog. The intent is built the way the crash
 * library sends it, so the test follows whichever activity the manifest registers for that action.
 */
package com.fenroza.app.features.crashactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.StartApp;

@RunWith(AppRunner.class)
public class CustomCrashActivityTest {

    @Test
    public void crashScreenShowsTheErrorDetails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // As the crash library opens it: the activity that takes its ERROR action, with its config
        // and the stack trace.
        Intent error = new Intent("cat.ereza.customactivityoncrash.ERROR").setPackage(context.getPackageName());
        // resolveActivity returns null when nothing in this package takes the action, so a missing
        // manifest entry fails here with a NullPointerException before any launch.
        error.setClassName(context, context.getPackageManager().resolveActivity(error, 0).activityInfo.name);
        // A default config from the library's builder is passed under the same extra key the
        // activity reads when the library opens it.
        error.putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get());
        error.putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: t8 crash");
        Activity crash = StartApp.launch(error);
        assertEquals(CustomCrashActivity.class, crash.getClass());
        // The details link opens a dialog; its standard message view must contain the stack trace
        // text passed in above.
        crash.findViewById(com.fenroza.moschool.R.id.textview_see_error_app).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("t8 crash"));
    }
}
