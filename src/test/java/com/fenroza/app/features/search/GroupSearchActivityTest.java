/*
 * Checks GroupSearchActivity. One user creates a public group, and a second user, who has not
 * joined it, must see it among the suggestions. Typing "cyclists" must narrow the list to exactly
 * that group, and a query that matches nothing must show no_results_view with no group cards.
 * groupTitles forces a layout so that the cards can be read.
 */
package com.fenroza.app.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.search.cardview.GroupCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Group search: the groups a user hasn't joined are suggested; a typed query lists what matches, or the no-results view. */
@RunWith(AppRunner.class)
public class GroupSearchActivityTest {

    /**
     * A RecyclerView only has children after it is measured and laid out, so a fixed 1080 by 8000
     * layout is forced before reading. Only GroupCardView children are collected, and rows beyond
     * 8000 pixels would not be seen.
     */
    private static List<String> groupTitles(GroupSearchActivity activity) {
        activity.recyclerViewGroups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        activity.recyclerViewGroups.layout(0, 0, 1080, 8000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.recyclerViewGroups.getChildCount(); i++) {
            if (activity.recyclerViewGroups.getChildAt(i) instanceof GroupCardView) {
                titles.add(((GroupCardView) activity.recyclerViewGroups.getChildAt(i)).textViewGroupTitle.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void suggestsUnjoinedGroupsThenSearches() throws Exception {
        SignedIn.as("9390000021");
        List<String> none = Collections.emptyList();
        // The group is created by a different user from the one who searches, which makes it an
        // unjoined group for the searcher.
        ServiceManager.fenrozaServices.createGroup("Sunday cyclists", "Rides at dawn", "", "PUBLIC", none, none, "", none, none,
                none, none, none).execute();
        SignedIn.as("9390000022");
        GroupSearchActivity activity = (GroupSearchActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                GroupSearchActivity.class).putExtra("title", "Groups"));
        // The list of titles is used as the failure message, so a failure shows what was suggested
        // instead.
        assertTrue(groupTitles(activity).toString(), groupTitles(activity).contains("Sunday cyclists"));

        activity.editTextSearch.setText("cyclists");
        StartApp.settle();
        // Exactly one card, matching the query, must remain.
        assertEquals("[Sunday cyclists]", groupTitles(activity).toString());

        activity.editTextSearch.setText("zzqqxxnothing");
        StartApp.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_results_view).getVisibility());
        assertTrue(groupTitles(activity).isEmpty());
    }
}
