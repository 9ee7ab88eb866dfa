/*
 * Checks SearchActivity opened with a query extra. Its first page is cast to PostsSearchPage and
 * its results are inspected. A matching post's title must come first, a query that matches nothing
 * shows that page's noResultsView, and a matching comment is shown as a CommentCardView. Tapping
 * that comment must start PostDetailActivity for the comment's post.
 */
package com.fenroza.app.features.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.comment.ui.CommentCardView;
import app.search.SearchResultsAdapter;

import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The search screen: posts and comments whose words match the query, or the no-results view. */
@RunWith(AppRunner.class)
public class SearchActivityTest {

    /**
     * Launches the search screen with the query under the KEY_SERACH_STRING extra.
     */
    private static SearchActivity search(String query) throws Exception {
        return (SearchActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("KEY_SERACH_STRING", query));
    }

    @Test
    public void findsThePostsThatMatch() throws Exception {
        SignedIn.as("9000000931");
        // The post's title is the first argument, and the words searched for appear in that title.
        ServiceManager.fenrozaServices.createPost("Kayak for hire", null, null, "Two seats, paddles included", "POST", "PUBLIC",
                "", "", "", Collections.emptyList(), Collections.emptyList()).execute();
        SearchActivity activity = search("kayak");
        // pages[0] is the posts page; the casts fail if it is not a PostsSearchPage.
        SearchActivity.PostsSearchPage page = (SearchActivity.PostsSearchPage) activity.pages[0];
        SearchResultsAdapter adapter = page.getResultsAdapter();
        // The first item from the adapter must be the matching post, read by its title.
        assertEquals("Kayak for hire", adapter.items.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(View.GONE, page.noResultsView.getVisibility());
    }

    @Test
    public void aQueryMatchingNothingShowsNoResults() throws Exception {
        SignedIn.as("9000000932");
        SearchActivity activity = search("zzqqxxnothing");
        assertEquals(View.VISIBLE, activity.pages[0].noResultsView.getVisibility());
    }

    @Test
    public void aMatchingCommentOpensItsPost() throws Exception {
        SignedIn.as("9000000933");
        String postId = ServiceManager.fenrozaServices.createPost("", "", "", "Canoe trip on Saturday", "", "", "", "0", "0",
                Collections.emptyList(), Collections.emptyList()).execute().body().getAsJsonObject().get("post_id").getAsString();
        // Only the comment contains "paddles", so a match can only come from the comment.
        ServiceManager.fenrozaServices.createPostComment(postId, "Bring the paddles please", "", "[]", "", false, "").execute();
        SearchActivity activity = search("paddles");
        SearchActivity.PostsSearchPage page = (SearchActivity.PostsSearchPage) activity.pages[0];
        CommentCardView card = null;
        // Scans the list's children and keeps the last CommentCardView; a null card means the
        // comment was not shown.
        for (int i = 0; i < page.listView.getChildCount(); i++) {
            if (page.listView.getChildAt(i) instanceof CommentCardView) {
                card = (CommentCardView) page.listView.getChildAt(i);
            }
        }
        assertEquals("Bring the paddles please", card.commentText.getText().toString());
        // Tapping the comment text must open PostDetailActivity for the post that holds the
        // comment, with its id under argPostId.
        card.commentText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(postId, next.getStringExtra("argPostId"));
    }
}
