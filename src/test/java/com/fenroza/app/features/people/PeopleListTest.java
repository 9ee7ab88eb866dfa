/*
 * Checks the list of people checked in at one place. A first user is named and checks in at
 * place-942. A second user then opens PeopleListActivity with that placeId and must see a count of
 * 1, the place's name and the first user's name.
 */
package com.fenroza.app.features.people;

import static com.fenroza.app.features.tabscreen.TabScreenTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The people checked in at a place, with their count and the place's name. */
@RunWith(AppRunner.class)
public class PeopleListTest {

    @Test
    public void listsThePeopleCheckedInAtThePlace() throws Exception {
        SignedIn.as("9420000041");
        // The first user is named before checking in so the list has "Meera" to show.
        ServiceManager.fenrozaServices.updateUserName("Meera", "Iyer").execute();
        ServiceManager.fenrozaServices.checkIn("place-942", "Corner Cafe", "").execute();
        // The list is viewed from another phone, so the one person counted is the first user, not
        // the viewer.
        SignedIn.as("9420000042");
        PeopleListActivity list = (PeopleListActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), PeopleListActivity.class).putExtra("placeId", "place-942"));
        assertEquals("1", ((TextView) list.findViewById(R.id.checked_in_count)).getText().toString());
        assertEquals("Corner Cafe", ((TextView) list.findViewById(R.id.checked_in_place_name)).getText().toString());
        assertTrue(shows(list, "Meera"));
    }
}
