package com.fenroza.app.features.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.search.SearchResultsAdapter;

import com.fenroza.app.network.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The search screen: posts whose words match the query, or the no-results view. */
@RunWith(AppRunner.class)
public class SearchActivityTest {

    private static SearchActivity search(String query) throws Exception {
        return (SearchActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("KEY_SERACH_STRING", query));
    }

    @Test
    public void findsThePostsThatMatch() throws Exception {
        SignedIn.as("9000000931");
        ServiceManager.fenrozaServices.createPost("Kayak for hire", null, null, "Two seats, paddles included", "POST", "PUBLIC",
                "", "", "", Collections.emptyList(), Collections.emptyList()).execute();
        SearchActivity activity = search("kayak");
        SearchActivity.PostsSearchPage page = (SearchActivity.PostsSearchPage) activity.pages[0];
        SearchResultsAdapter adapter = page.getResultsAdapter();
        assertEquals("Kayak for hire", adapter.items.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(View.GONE, page.noResultsView.getVisibility());
    }

    @Test
    public void aQueryMatchingNothingShowsNoResults() throws Exception {
        SignedIn.as("9000000932");
        SearchActivity activity = search("zzqqxxnothing");
        assertEquals(View.VISIBLE, activity.pages[0].noResultsView.getVisibility());
    }
}
