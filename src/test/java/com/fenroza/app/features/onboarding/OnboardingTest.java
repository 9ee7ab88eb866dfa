package com.fenroza.app.features.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.navigation.AppRestarter;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The onboarding steps of the community's configuration: each saves to the stand-in and opens the next. */
@RunWith(AppRunner.class)
public class OnboardingTest {

    /** Signs a new user in and opens onboarding step index, keeping the steps as sign-up does. */
    private static Activity step(String phone, int index) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject reply = SignedIn.as(phone).getAsJsonObject();
        AppRestarter.saveOnboardingSteps(context, reply.getAsJsonObject("configurations").getAsJsonArray("onboarding_steps"));
        return StartApp.launch(AppRestarter.onboardingStepIntent(context, index));
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartApp.settle();
    }

    private static JsonObject savedUser() throws Exception {
        return ServiceManager.fenrozaServices.initApp(394).execute().body().getAsJsonObject().getAsJsonObject("user");
    }

    @Test
    public void nameIsSavedAndLeadsToGender() throws Exception {
        Activity name = step("9000000811", 0);
        assertEquals(CollectNameActivity.class, name.getClass());
        ((TextView) name.findViewById(R.id.edittext_first_name)).setText("Asha");
        ((TextView) name.findViewById(R.id.edittext_last_name)).setText("Rao");
        tap(name, R.id.linearlayout_next_action);
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(name).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Asha", savedUser().get("first_name").getAsString());
        assertEquals("Rao", savedUser().get("last_name").getAsString());
    }

    @Test
    public void shortFirstNameIsRefused() throws Exception {
        Activity name = step("9000000812", 0);
        ((TextView) name.findViewById(R.id.edittext_first_name)).setText("Al");
        tap(name, R.id.linearlayout_next_action);
        assertNull(shadowOf(name).getNextStartedActivity());
        assertEquals(name.getString(R.string.first_name_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void genderIsSavedAndLeadsToDateOfBirth() throws Exception {
        Activity gender = step("9000000813", 1);
        assertEquals(CollectGenderActivity.class, gender.getClass());
        tap(gender, R.id.ll_gender_female);
        Intent next = shadowOf(gender).getNextStartedActivity();
        assertEquals(CollectDobActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("EXTRA_CURRENT_INDEX", 0));
        assertEquals("female", savedUser().get("gender").getAsString());
    }

    @Test
    public void dateOfBirthIsSavedAndTheLastStepLeadsHome() throws Exception {
        Activity dob = step("9000000814", 2);
        assertEquals(CollectDobActivity.class, dob.getClass());
        ((android.widget.DatePicker) dob.findViewById(R.id.date_picker)).updateDate(1990, 4, 20);
        tap(dob, R.id.linearlayout_next_action);
        assertEquals("com.fenroza.app.features.tabscreen.TabScreenActivity",
                shadowOf(dob).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1990-05-20", savedUser().get("birthday").getAsString());
    }
}
