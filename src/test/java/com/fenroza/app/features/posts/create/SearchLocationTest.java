/*
 * Checks SearchLocationActivity end to end: typed text must produce exactly one matching place,
 * and tapping that row must finish the screen with RESULT_OK and the place's id in the PLACE_ID
 * extra.
 */
package com.fenroza.app.features.posts.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Picking a post's location: typed text finds places, and the tapped one goes back to the post. */
@RunWith(AppRunner.class)
public class SearchLocationTest {

    @Test
    public void foundPlaceIsHandedBack() throws Exception {
        SignedIn.as("9400000071");
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), SearchLocationActivity.class));
        ((EditText) activity.findViewById(R.id.activity_search_location_edittext)).setText("Lake");
        StartApp.settle();
        ListView results = activity.findViewById(R.id.activity_search_location_listview);
        // "Lake" must match a single place; the row is then built with the adapter's getView and
        // clicked directly, so it does not need to be laid out first.
        assertEquals(1, results.getAdapter().getCount());
        results.getAdapter().getView(0, null, results).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent must carry this exact place id.
        assertEquals("place-lakeview", shadowOf(activity).getResultIntent().getStringExtra("PLACE_ID"));
    }
}
