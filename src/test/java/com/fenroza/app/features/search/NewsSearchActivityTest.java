package com.fenroza.app.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.network.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** News search, opened with a query as a news card's label opens it: matching news, or the no-results view. */
@RunWith(AppRunner.class)
public class NewsSearchActivityTest {

    private static NewsSearchActivity search(String query) throws Exception {
        NewsSearchActivity activity = (NewsSearchActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                NewsSearchActivity.class).putExtra("KEY_SEARCH_TEXT_FROM_INTENT", query));
        activity.searchResultListView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        activity.searchResultListView.layout(0, 0, 1080, 8000);
        StartApp.settle();
        return activity;
    }

    @Test
    public void findsTheNewsThatMatches() throws Exception {
        SignedIn.as("9000000921");
        ServiceManager.fenrozaServices.createNewsStory("Heron nests by the lake", "Birdwatchers count twelve herons.", "Nature",
                "Lake side", "", "", false).execute();
        NewsSearchActivity activity = search("heron");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.searchResultListView.getChildCount(); i++) {
            View child = activity.searchResultListView.getChildAt(i);
            if (child instanceof SearchResultNewsPostCardView) {
                titles.add(((SearchResultNewsPostCardView) child).postTitleTextView.getText().toString());
            }
        }
        assertEquals("[Heron nests by the lake]", titles.toString());
        assertTrue(activity.resultCountView.getText().toString().startsWith("1 "));
        assertEquals(View.GONE, activity.noResultView.getVisibility());
    }

    @Test
    public void aQueryMatchingNothingShowsNoResults() throws Exception {
        SignedIn.as("9000000922");
        NewsSearchActivity activity = search("zzqqxxnothing");
        assertEquals(View.VISIBLE, activity.noResultView.getVisibility());
        assertEquals(0, activity.resultsAdapter.getInnerItemCount());
    }
}
