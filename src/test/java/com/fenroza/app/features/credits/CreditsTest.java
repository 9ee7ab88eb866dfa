/*
 * Checks that the credits screen shows the signed-in user's balance exactly as the server reports
 * it, and that the spend tab reveals the spending section.
 */
package com.fenroza.app.features.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

@RunWith(AppRunner.class)
public class CreditsTest {

    @Test
    public void creditsShowTheUsersBalanceAndWaysToSpend() throws Exception {
        SignedIn.as("9380000021");
        Activity credits = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CreditsActivity.class));
        // The expected value comes from the same service call after launch, so the screen is
        // compared with the server's current string rather than a fixed number.
        String balance = ServiceManager.fenrozaServices.getUserCredits().execute().body().getAsJsonObject().get("credits").getAsString();
        assertEquals(balance, ((TextView) credits.findViewById(R.id.textview_total_credits)).getText().toString());
        credits.findViewById(R.id.linearlayout_spend_credits_tab).performClick();
        // isShown is true only when the view and every ancestor are visible, so the whole spend
        // section must be on screen after the tap.
        assertTrue(credits.findViewById(R.id.linearlayout_spend_credits).isShown());
    }
}
