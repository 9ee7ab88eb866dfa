package com.fenroza.app.features.peoplediscovery;

import static com.fenroza.app.features.tabscreen.TabScreenTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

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

    /** The filter icon opens the filters; the hometown filter and Apply leave only the member from that hometown. */
    @Test
    public void filtersByHometown() throws Exception {
        member("9420000061", "Uma", "Tezpur");
        member("9420000062", "Vani", "Kohima");
        member("9420000063", "Wren", "Tezpur");
        Context context = RuntimeEnvironment.getApplication();
        StartApp.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        SessionPrefs.editor.putString("KEY_CITY_PLACE_ID", "city-942").putInt("KEY_NUM_PEOPLE_TO_MEET_COUNT", 1).commit();
        DiscoverPeopleActivity discover = (DiscoverPeopleActivity) StartApp.launch(new Intent(context, DiscoverPeopleActivity.class));
        tap(discover.findViewById(R.id.header_filter_discover));
        assertTrue(discover.filterPopup.isShown());
        tap(discover.findViewById(R.id.home_town_discover_filter));
        tap(discover.findViewById(R.id.action_apply));
        assertEquals(1, discover.peopleAdapter.items.size());
        assertTrue(shows(discover, "Uma"));
    }

    /** A member with a name and a hometown, set as the onboarding sets them. */
    private static void member(String phone, String name, String hometown) throws Exception {
        SignedIn.as(phone);
        ServiceManager.fenrozaServices.updateUserName(name, "Das").execute();
        SessionPrefs.editor.putString("hometown_name", hometown).commit();
        ServiceManager.fenrozaServices.updateHometown("place-" + hometown, hometown).execute();
    }

    private static void tap(View view) throws InterruptedException {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        StartApp.settle();
    }
}
