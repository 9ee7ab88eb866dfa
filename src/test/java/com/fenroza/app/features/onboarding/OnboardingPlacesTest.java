/*
 * Tests the two onboarding steps that search for a place. steps saves a chosen list of step names
 * and opens step index 0, so each test decides which screen comes first and that gender follows
 * it. pick types a query, chooses the first suggestion, taps next and checks that the gender step
 * was started. savedUser then reads the user back from initApp to confirm which place name was
 * stored.
 */
package com.fenroza.app.features.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.navigation.AppRestarter;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The place steps of onboarding: a place picked from the search is saved and the next step opens. */
@RunWith(AppRunner.class)
public class OnboardingPlacesTest {

    /**
     * The names are saved in the order given and index 0 is launched. The first name decides which
     * screen opens, and the second decides where next leads.
     */
    static Activity steps(String phone, String... names) throws Exception {
        SignedIn.as(phone);
        JsonArray list = new JsonArray();
        for (String name : names) {
            list.add(name);
        }
        AppRestarter.saveOnboardingSteps(RuntimeEnvironment.getApplication(), list);
        return StartApp.launch(AppRestarter.onboardingStepIntent(RuntimeEnvironment.getApplication(), 0));
    }

    /** Types into the place field, picks the first suggestion and taps next. */
    private static void pick(Activity step, int field, int list) throws Exception {
        ((TextView) step.findViewById(field)).setText("lake");
        StartApp.settle();
        ListView places = step.findViewById(list);
        // performItemClick selects position 0, the first suggestion; the view argument may be null
        // here.
        places.performItemClick(null, 0, 0);
        // idleFor advances the main looper's clock by one second, which runs tasks posted with a
        // delay up to that point before next is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        step.findViewById(R.id.linearlayout_next_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartApp.settle();
        // Both callers list gender second, so this check holds for each of them.
        assertEquals(CollectGenderActivity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
    }

    static JsonObject savedUser() throws Exception {
        // Reads the user object from the initApp reply, which carries the names the steps saved.
        return ServiceManager.fenrozaServices.initApp(394).execute().body().getAsJsonObject().getAsJsonObject("user");
    }

    @Test
    public void headquartersPickedFromTheSearchIsSaved() throws Exception {
        Activity hq = steps("9460000001", "headquarters", "gender");
        assertEquals(CollectHeadQuarter.class, hq.getClass());
        pick(hq, R.id.headquarter_place, R.id.headquarter_suggestions);
        // The query lake typed in pick is expected to end in this place name being saved.
        assertEquals("Lakeview", savedUser().get("headquarters_name").getAsString());
    }

    @Test
    public void areaPickedFromTheSearchIsSaved() throws Exception {
        Activity area = steps("9460000002", "area", "gender");
        assertEquals(CollectAreaActivity.class, area.getClass());
        pick(area, R.id.home_town_name, R.id.hometown_suggestions);
        assertEquals("Lakeview", savedUser().get("area_name").getAsString());
    }
}
