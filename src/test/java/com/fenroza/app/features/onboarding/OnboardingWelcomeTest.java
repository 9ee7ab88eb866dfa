/*
 * Drives three onboarding screens under Robolectric against the test backend. Each test signs in
 * with its own phone numbers, seeds data through ServiceManager.fenrozaServices, then reaches a
 * screen either through the steps helper from OnboardingPlacesTest or by launching it directly. It
 * then acts on the views and checks two things: the next started activity and the user record that
 * savedUser returns. Main-looper time is advanced explicitly, with idleFor or StartApp.settle,
 * before the next screen is read.
 */
package com.fenroza.app.features.onboarding;

import static com.fenroza.app.features.onboarding.OnboardingPlacesTest.savedUser;
import static com.fenroza.app.features.onboarding.OnboardingPlacesTest.steps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenroza.app.features.polls.PollsTest;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The welcome steps of onboarding: the polls to answer, the single-page form and the intro. */
@RunWith(AppRunner.class)
public class OnboardingWelcomeTest {

    /**
     * Returns the class name of the next activity the given one started. Robolectric's shadow
     * removes that intent from its queue, so a second call sees the following one. If nothing was
     * started, getComponent is called on null and this throws.
     */
    private static String home(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void answeringTheRequiredPollsLeadsHome() throws Exception {
        // The polls are created by a different phone from the one that does the onboarding, so the
        // onboarding user answers polls written by someone else.
        SignedIn.as("9460000021");
        for (int i = 1; i <= 3; i++) {
            // Each poll's options carry its number, so option "h8b yes i" can be found by text for
            // question i below.
            ServiceManager.fenrozaServices.createPolls("h8b question " + i, Arrays.asList("h8b yes " + i, "h8b no " + i), "", "01/01/2030", false).execute();
        }
        OnBoardingQuestionsActivity questions = (OnBoardingQuestionsActivity) steps("9460000022", "questions");
        // The footer must read 3 before any poll is answered.
        assertEquals("3", questions.footerCountText.getText().toString());
        for (int i = 1; i <= 3; i++) {
            // The adapter rows are scanned for the question text so the list can be scrolled until
            // that poll's row is laid out, because find only sees views on screen.
            for (int row = 0; row < questions.questionAdapter.data.size(); row++) {
                if (questions.questionAdapter.data.get(row).toString().contains("h8b question " + i)) {
                    questions.questionList.scrollToPosition(row + 1); // after the header
                }
            }
            PollsTest.tap(PollsTest.find(questions.questionList, "h8b yes " + i));
        }
        // Two seconds of main-looper time let any delayed move off the questions screen run before
        // the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(TabScreenActivity.class.getName(), home(questions));
        // The saved user must count one opinion for each of the three answered polls.
        assertEquals(3, savedUser().get("number_of_opinions").getAsInt());
    }

    @Test
    public void singlePageSavesNameAndGenderAndLeadsOn() throws Exception {
        Activity page = steps("9460000023", "single_page", "gender");
        ((TextView) page.findViewById(R.id.edit_text_first_name)).setText("Mira");
        page.findViewById(R.id.done_button).performClick();
        // With a name typed but no gender chosen, Done is refused with this toast, so only the
        // second click can go on.
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.gender_female).performClick();
        page.findViewById(R.id.done_button).performClick();
        StartApp.settle();
        // After a gender is chosen and the screen settles, the next started activity is
        // CollectGenderActivity.
        assertEquals(CollectGenderActivity.class.getName(), home(page));
        // Both fields from the single page must be stored on the server's user record, not only
        // shown in the form.
        assertEquals("Mira", savedUser().get("first_name").getAsString());
        assertEquals("female", savedUser().get("gender").getAsString());
    }

    @Test
    public void introGreetsByNameAndStartsHome() throws Exception {
        SignedIn.as("9460000024");
        // The name is set on the server between the two sign-ins, and the intro greeting must end
        // with the first name, Ravi.
        ServiceManager.fenrozaServices.updateUserName("Ravi", "Kumar").execute();
        SignedIn.as("9460000024");
        Activity intro = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), FenrozaIntroActivity.class));
        assertTrue(((TextView) intro.findViewById(R.id.welcome_fenroza)).getText().toString().endsWith("Ravi"));
        // Straight after launch the intro has started nothing; it does not move on by itself at
        // once.
        assertNull(shadowOf(intro).getNextStartedActivity());
        // Ten seconds of looper time let the intro's timed steps run, after which the
        // share-something row must be on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(intro.findViewById(R.id.linearlayout_share_something).isShown());
        intro.findViewById(R.id.linearlayout_share_something).performClick();
        // Tapping the share-something row is what starts the tab screen.
        assertEquals(TabScreenActivity.class.getName(), home(intro));
    }
}
