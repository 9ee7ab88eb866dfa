/*
 * Checks the interest-picking step of onboarding. A saved step list of preferences and then gender
 * is used to launch the preferences screen, items in the interest list are clicked, and the next
 * button is pressed. With two picks the next button shows a toast and starts nothing. After a
 * third pick the screen moves on to the gender step, and the server then holds three chosen
 * options.
 */
package com.fenroza.app.features.login.interestselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.AppRestarter;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

@RunWith(AppRunner.class)
public class PreferenceSelectionTest {

    /**
     * Clicks the list item at the given adapter position. The list is measured and laid out at
     * 1080 by 1920 first because findViewHolderForAdapterPosition only finds holders for items
     * that have been laid out. For a position outside those items it returns null, so the click
     * throws.
     */
    private static void pick(Activity activity, int position) throws InterruptedException {
        RecyclerView interests = activity.findViewById(R.id.interest_list);
        interests.measure(0, 0);
        interests.layout(0, 0, 1080, 1920);
        interests.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartApp.settle();
    }

    @Test
    public void picksAreSavedOnlyOnceEnoughAreChosen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SignedIn.as("9380000041");
        JsonArray steps = new JsonArray();
        steps.add("preferences");
        steps.add("gender");
        // Gender is saved as the step after preferences, which matches the CollectGenderActivity
        // that is expected once the next button is let through.
        AppRestarter.saveOnboardingSteps(context, steps);
        Activity prefs = StartApp.launch(AppRestarter.onboardingStepIntent(context, 0));
        pick(prefs, 0);
        pick(prefs, 1);
        prefs.findViewById(R.id.linearlayout_whom_to_meet_next).performClick();
        StartApp.settle();
        assertEquals(prefs.getString(R.string.pick_atleast_one), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(prefs).getNextStartedActivity());

        // A third pick is what lets the next button through; with two it was refused above.
        pick(prefs, 2);
        prefs.findViewById(R.id.linearlayout_whom_to_meet_next).performClick();
        StartApp.settle();
        assertEquals("com.fenroza.app.features.onboarding.CollectGenderActivity",
                shadowOf(prefs).getNextStartedActivity().getComponent().getClassName());
        // The options are read back from the server; the expected count of three matches the three
        // items picked.
        assertEquals(3, ServiceManager.fenrozaServices.getMyPeopleToMeetOptions().execute().body().getAsJsonObject()
                .getAsJsonArray("people_to_meet").size());
    }
}
