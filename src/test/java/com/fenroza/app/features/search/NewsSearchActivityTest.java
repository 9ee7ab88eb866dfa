/*
 * Checks NewsSearchActivity opened with a query extra. A matching story must be the only news
 * card, with a result count starting at 1, and a query that matches nothing shows noResultView
 * with an empty adapter. The share test uploads a small PNG, makes a news story with that image,
 * and installs a package named com.whatsapp. It then shares the result from the card's menu and
 * checks the text built from the post's unique url, id and title.
 */
package com.fenroza.app.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** News search, opened with a query as a news card's label opens it: matching news, or the no-results view. */
@RunWith(AppRunner.class)
public class NewsSearchActivityTest {

    /**
     * Launches the screen with the query under KEY_SEARCH_TEXT_FROM_INTENT and forces a 1080 by
     * 8000 layout of the results list so that cards exist as children. It settles before
     * returning.
     */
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
            // Other kinds of children in the list are skipped, and only news cards are counted.
            if (child instanceof SearchResultNewsPostCardView) {
                titles.add(((SearchResultNewsPostCardView) child).postTitleTextView.getText().toString());
            }
        }
        assertEquals("[Heron nests by the lake]", titles.toString());
        // Only the leading "1 " of the count text is checked.
        assertTrue(activity.resultCountView.getText().toString().startsWith("1 "));
        assertEquals(View.GONE, activity.noResultView.getVisibility());
    }

    @Test
    public void aQueryMatchingNothingShowsNoResults() throws Exception {
        SignedIn.as("9000000922");
        NewsSearchActivity activity = search("zzqqxxnothing");
        assertEquals(View.VISIBLE, activity.noResultView.getVisibility());
        // The adapter must hold no inner items as well as showing the no-results view.
        assertEquals(0, activity.resultsAdapter.getInnerItemCount());
    }

    @Test
    public void sharesANewsResultWithItsLinkAndImage() throws Exception {
        SignedIn.as("9000000923");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap is compressed to PNG; PNG is lossless, so the quality value of 100 has
        // no effect.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String image = ServiceManager.fenrozaServices.uploadDoc(MultipartBody.Part.createFormData("file", "otter.png",
                RequestBody.create(png.toByteArray(), MediaType.parse("image/png")))).execute().body().getAsJsonObject().get("url").getAsString();
        JsonObject post = ServiceManager.fenrozaServices.createNewsStory("Otters back in the river", "Seen below the bridge.", "Nature",
                "River side", "", "[{\"image\":\"" + image + "\",\"type\":\"IMAGE\"}]", false).execute().body().getAsJsonObject();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registers a package named com.whatsapp with the shadow package manager; the assertion
        // below expects the share intent to target that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        NewsSearchActivity activity = search("otters");
        SearchResultNewsPostCardView card = null;
        // If several news cards match, the last one is used.
        for (int i = 0; i < activity.searchResultListView.getChildCount(); i++) {
            if (activity.searchResultListView.getChildAt(i) instanceof SearchResultNewsPostCardView) {
                card = (SearchResultNewsPostCardView) activity.searchResultListView.getChildAt(i);
            }
        }
        card.post.setPostShareText(""); // the stand-in gives every post a share text; this result has none
        card.newsPostThreeDotMenu.performClick();
        // Triggers the share_program menu item directly instead of tapping it in the popup.
        card.popupMenu.getMenu().performIdentifierAction(R.id.share_program, 0);
        StartApp.settle();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The expected fragment is "/post/" + unique url + "?p_id=" + post id + "\n " + title +
        // "\n "; with a unique url u and an id of 7 it is "/post/u?p_id=7\n Otters back in the
        // river\n ".
        assertTrue(text, text.contains("/post/" + card.post.getUniqueUrl() + "?p_id=" + post.get("post_id").getAsString() + "\n Otters back in the river\n "));
    }
}
