/*
 * Walks the location step of onboarding. The saved steps are location then gender, and GPS is
 * reported on. Launching step 0 must show the location-access screen, which asks for fine location
 * through the system permission request. Granting it and delivering the result must start the
 * gender collection screen.
 */
package com.fenroza.app.features.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import app.navigation.AppRestarter;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

@RunWith(AppRunner.class)
public class AskLocationAccessTest {

    @Test
    public void grantedLocationWithGpsOnLeadsToTheNextStep() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SignedIn.as("9380000031");
        JsonArray steps = new JsonArray();
        steps.add("location");
        steps.add("gender");
        // The saved order makes step index 0 the location step and the gender step the one after
        // it.
        AppRestarter.saveOnboardingSteps(context, steps);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity ask = StartApp.launch(AppRestarter.onboardingStepIntent(context, 0));
        assertEquals(AskLocationAccessActivity.class, ask.getClass());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(ask).getLastRequestedPermission().requestedPermissions[0]);
        // Reading the recorded permission request also removes it from Robolectric's queue.
        // Because of this, the later read returns the gender screen instead.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(ask).getNextStartedActivity().getAction());

        // The grant is set before the callback, so any permission check the screen makes in
        // response already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No system dialog runs under Robolectric, so the result callback is invoked directly with
        // a granted result.
        ask.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        StartApp.settle();
        assertEquals("com.fenroza.app.features.onboarding.CollectGenderActivity",
                shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }
}
