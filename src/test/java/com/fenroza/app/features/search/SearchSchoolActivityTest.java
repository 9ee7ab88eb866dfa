/*
 * Drives the school search screen end to end: a signed-in user picks a district, then a block,
 * then a school from three chained spinners. The screen must then finish with RESULT_OK and a
 * selected_school extra whose JSON id is "2". The choose helper taps spinner entries the way a
 * user would and settles queued work after each tap, so the next spinner already holds the entries
 * for the previous choice when it is read or tapped.
 */
package com.fenroza.app.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenroza.moschool.R;
import com.google.gson.JsonParser;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Finding one's school: a district, then one of its blocks, then one of the block's schools, handed back to the caller. */
@RunWith(AppRunner.class)
public class SearchSchoolActivityTest {

    /** Opens the spinner's list and taps the named entry, as a user does. */
    private static void choose(SearchSchoolActivity activity, int spinnerId, String name) throws Exception {
        // Expands the spinner first so its list view and adapter hold the entries that are
        // searched below.
        MaterialSpinner spinner = activity.findViewById(spinnerId);
        spinner.expand();
        for (int i = 0; i < spinner.getListView().getAdapter().getCount(); i++) {
            Object item = spinner.getListView().getAdapter().getItem(i);
            // Matches an entry either by its whole string form or by the name in quotes inside it,
            // so plain strings match and so do entries whose string form is JSON; e.g. an item
            // printing as {"name":"North"} matches North through the second test.
            if (String.valueOf(item).equals(name) || String.valueOf(item).contains("\"" + name + "\"")) {
                spinner.getListView().performItemClick(null, i, i);
                // Settles after the click so the work the selection starts, such as filling the
                // next spinner, finishes before the caller asserts or chooses again.
                StartApp.settle();
                return;
            }
        }
        // Reached only when no entry matched; the message lists the spinner's items so the failure
        // shows what was offered.
        throw new AssertionError(name + " is not in " + spinner.getItems());
    }

    @Test
    public void districtThenBlockThenSchool() throws Exception {
        SignedIn.as("9390000031");
        SearchSchoolActivity activity = (SearchSchoolActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                SearchSchoolActivity.class));
        MaterialSpinner districts = activity.findViewById(R.id.spinner_district);
        // The district list is checked before any choice, in the order the spinner holds it.
        assertEquals("[North, South]", districts.getItems().toString());

        choose(activity, R.id.spinner_district, "North");
        assertEquals("[Riverside, Millgate]", ((MaterialSpinner) activity.findViewById(R.id.spinner_blocks)).getItems().toString());
        choose(activity, R.id.spinner_blocks, "Riverside");
        choose(activity, R.id.spinner_schools, "Riverside Primary");

        activity.findViewById(R.id.ll_next_action).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2", JsonParser.parseString(shadowOf(activity).getResultIntent().getStringExtra("selected_school"))
                .getAsJsonObject().get("id").getAsString());
    }
}
