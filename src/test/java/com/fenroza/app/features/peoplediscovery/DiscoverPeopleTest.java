package com.fenroza.app.features.peoplediscovery;

import static com.fenroza.app.features.tabscreen.TabScreenTest.shows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.util.SessionPrefs;

import com.fenroza.app.network.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** People discovery lists the community's other members. */
@RunWith(AppRunner.class)
public class DiscoverPeopleTest {

    @Test
    public void showsAnotherMember() throws Exception {
        SignedIn.as("9420000051");
        ServiceManager.fenrozaServices.updateUserName("Tara", "Sen").execute();
        SignedIn.as("9420000052");
        // The app starts as a user does, which loads the community's settings.
        Context context = RuntimeEnvironment.getApplication();
        StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // A user whose city the phone found and who chose the people to meet (the onboarding's steps).
        SessionPrefs.editor.putString("KEY_CITY_PLACE_ID", "city-942").putInt("KEY_NUM_PEOPLE_TO_MEET_COUNT", 1).commit();
        DiscoverPeopleActivity discover = (DiscoverPeopleActivity) StartApp.launch(new Intent(context, DiscoverPeopleActivity.class));
        assertTrue(shows(discover, "Tara"));
    }
}
