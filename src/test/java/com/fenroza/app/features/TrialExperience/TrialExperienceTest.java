/*
 * Opens the trial experience screen and checks that its header shows the trial title. It then taps
 * the contact-admin button and checks that the activity it starts carries a mailto send intent.
 */
package com.fenroza.app.features.TrialExperience;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.StartApp;

@RunWith(AppRunner.class)
public class TrialExperienceTest {

    @Test
    public void endedTrialExplainsAndOffersToWriteToTheAdmin() throws Exception {
        Activity trial = StartApp.launch(TrialExperienceActivity.createIntent(RuntimeEnvironment.getApplication()));
        assertEquals(trial.getString(R.string.trial_experience_title),
                ((TextView) trial.findViewById(R.id.header_text_trial_activity)).getText().toString());
        trial.findViewById(R.id.button_contact_admin).performClick();
        // The mail intent is not the started intent itself but is carried in that intent's
        // EXTRA_INTENT extra, so it is unwrapped before its action and scheme are checked.
        Intent mail = shadowOf(trial).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
