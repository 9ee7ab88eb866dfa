/*
 * Checks the pay-dues screen and its due card under Robolectric. Each test signs in a fresh phone,
 * launches PayDuesActivity with a title extra and settles it. The first test then reads the header
 * and the no-due image. The others build a standalone DuePendingCard from hand-made JSON and click
 * it. The card is inflated into a throwaway FrameLayout whose context is the screen, so any
 * activity a click starts is recorded on the screen's shadow.
 */
package com.fenroza.app.features.paydues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.moschool.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Pay dues: with nothing owed, the screen shows its title and the no-due card. */
@RunWith(AppRunner.class)
public class PayDuesTest {

    @Test
    public void nothingOwedShowsTheNoDueCard() throws Exception {
        SignedIn.as("9440000031");
        PayDuesActivity screen = (PayDuesActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), PayDuesActivity.class).putExtra("title", "Pay dues"));
        StartApp.settle();
        // The header must show the "title" extra passed in the launch intent.
        assertEquals("Pay dues", ((TextView) screen.findViewById(R.id.header_text)).getText().toString());
        // The thumbs-up image belongs to the no-due card; finding it stands for that card being
        // shown.
        assertNotNull(screen.findViewById(R.id.iv_thumbs_up_image));
    }

    @Test
    public void dueWithoutAnInvoiceOpensNothing() throws Exception {
        SignedIn.as("9440000032");
        PayDuesActivity screen = (PayDuesActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), PayDuesActivity.class).putExtra("title", "Pay dues"));
        StartApp.settle();
        DuePendingCard due = new DuePendingCard(new FrameLayout(screen));
        // invoice_url is present but set to JSON null, not left out, so the card must treat a null
        // value as having no invoice.
        due.setDueData(JsonParser.parseString("{\"invoice_url\": null}").getAsJsonObject());
        due.card.performClick();
        // The click must not queue any activity on the screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void paymentPageOpensWithoutTheAppBridge() throws Exception {
        SignedIn.as("9440000033");
        PayDuesActivity screen = (PayDuesActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), PayDuesActivity.class).putExtra("title", "Pay dues"));
        StartApp.settle();
        DuePendingCard due = new DuePendingCard(new FrameLayout(screen));
        // Only payment_url is given, and it points to an outside host rather than one of the app's
        // pages.
        due.setDueData(JsonParser.parseString("{\"payment_url\": \"https://pay.example/due/7\"}").getAsJsonObject());
        due.payDueLayout.performClick();
        // The intent the click queued is launched as a real BrowserActivity so its web view can be
        // inspected.
        BrowserActivity browser = (BrowserActivity) StartApp.launch(shadowOf(screen).getNextStartedActivity());
        // The payment site is not one of the app's own pages: no bridge, no file or content access.
        assertNull(shadowOf(browser.webView).getJavascriptInterface("appJsHandlers"));
        // Content access is a WebView setting separate from the JavaScript interface, so both are
        // checked.
        assertFalse(browser.webView.getSettings().getAllowContentAccess());
    }
}
