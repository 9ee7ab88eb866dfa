/*
 * Checks that the interest part of the network-improvement screen shows two ranked entries saved
 * for the signed-in user. It also checks that tapping the edit view starts the preference
 * selection screen with an int extra.
 */
package com.fenroza.app.features.improvenetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

@RunWith(AppRunner.class)
public class ImproveNetworkTest {

    @Test
    public void myInterestsListsWhatIFollowAndOpensTheChoices() throws Exception {
        SignedIn.as("9380000051");
        // The saved ranking holds two entries (ids 3 and 4), which is why the adapter count below
        // must be 2. The call runs synchronously, so the ranking is stored before the screen loads
        // it.
        ServiceManager.fenrozaServices.setRankPeopleToMeet("[{\"rank\":1,\"id\":3},{\"rank\":2,\"id\":4}]", "true").execute();
        Activity network = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), ImproveNetworkActivity.class));
        // The cast is needed because the interest fragment is read straight from the activity's
        // field.
        LikeMindedInterestFragment interests = ((ImproveNetworkActivity) network).interestFragment;
        assertEquals(2, interests.peopleAdapter.getInnerItemCount());
        assertTrue(interests.listView.isShown());
        network.findViewById(R.id.edit_textview).performClick();
        // Robolectric records the start instead of running it. This line reads that recorded
        // intent.
        Intent choices = shadowOf(network).getNextStartedActivity();
        assertEquals("com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity", choices.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(895, choices.getIntExtra("926", 0));
    }
}
