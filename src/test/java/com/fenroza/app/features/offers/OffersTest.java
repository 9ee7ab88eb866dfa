/*
 * Walks a member through one offer, from the list to claiming it to sharing it. An admin, named
 * through the backend.admins system property, stores the offer with addOffer's direct HTTP POST.
 * The session then changes to a member, who opens OffersActivity, taps the offer and launches the
 * details intent that the list started. The claim is made by completing the swipe button and is
 * checked both through getClaimedOffers and on the claimed offers screen. Sharing is checked
 * through the text of the intent wrapped in the chooser. Finding and tapping rows reuses helpers
 * from PollsTest.
 */
package com.fenroza.app.features.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenroza.app.features.polls.PollsTest;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/**
 * Offers: the app has no screen that adds one, so the test stores it in the stand-in through its
 * HTTP API as the community's admin would; a member then finds it in the list, opens it, claims it
 * by swiping, sees it among the claimed offers and shares it.
 */
@RunWith(AppRunner.class)
public class OffersTest {

    @Test
    public void claimAnOfferFromTheListAndShareIt() throws Exception {
        // The property is set before this phone signs in on the next line, and it names that same
        // phone.
        System.setProperty("backend.admins", "9430000900");
        // SignedIn.as returns the sign-in reply, and the admin's user_id taken from it is later
        // sent in the User-Id header.
        String admin = SignedIn.as("9430000900").getAsJsonObject().get("user_id").getAsString();
        // The form is URL-encoded, so a + in the title and text stands for a space. The returned
        // id is later compared with the extra on the intent.
        int offerId = addOffer(admin, "title=Half+price+pizza&text=At+the+corner+shop&redeem_type=CODE&code=PIZZA50&end_date=2099-12-31");
        SignedIn.as("9430000011");

        OffersActivity list = (OffersActivity) StartApp.launch(intent(OffersActivity.class));
        PollsTest.tap(PollsTest.find(list.offersRecyclerView, "Half price pizza"));
        // getNextStartedActivity hands back the intent the tap started without running it, so the
        // test launches that intent itself below.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OffersDetailsActivity.class.getName(), next.getComponent().getClassName());
        // With 0 as the default, a missing extra would fail this check unless the offer id
        // happened to be 0.
        assertEquals(offerId, next.getIntExtra("offer_id", 0));

        OffersDetailsActivity details = (OffersDetailsActivity) StartApp.launch(next);
        assertEquals("Half price pizza", details.offerTitle.getText().toString());
        // completeSwipe triggers the claim the way a finished swipe gesture does.
        details.swipeButton.completeSwipe();
        StartApp.settle();
        // The code from the form showing up in the claimed offers reply shows that the claim
        // reached the backend.
        assertTrue(ServiceManager.fenrozaServices.getClaimedOffers(1).execute().body().toString().contains("PIZZA50"));
        Activity claimed = StartApp.launch(intent(ClaimedOffersActivity.class));
        assertTrue(PollsTest.find(claimed.getWindow().getDecorView(), "Half price pizza") != null);

        details.shareOffer.performClick();
        // The share goes through a chooser, whose EXTRA_INTENT holds the share intent that carries
        // the text.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must contain a link path ending in this offer's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("offer/" + offerId));
    }

    /**
     * Posts the form to the backend's add_offer endpoint, with the admin's id in the User-Id
     * header, and returns the id field of the JSON reply. The body is written before the input
     * stream is read, which is the order HttpURLConnection needs. getInputStream throws on an
     * error status, so a refused add makes the test fail.
     */
    static int addOffer(String adminId, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.BACKEND.url() + "add_offer/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("User-Id", adminId);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // try-with-resources closes the stream, which completes the request body before the reply
        // is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        return reply.get("id").getAsInt();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }
}
