package com.fenroza.app.features.paydues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.fenroza.moschool.R;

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
        assertEquals("Pay dues", ((TextView) screen.findViewById(R.id.header_text)).getText().toString());
        assertNotNull(screen.findViewById(R.id.iv_thumbs_up_image));
    }

    @Test
    public void dueWithoutAnInvoiceOpensNothing() throws Exception {
        SignedIn.as("9440000032");
        PayDuesActivity screen = (PayDuesActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), PayDuesActivity.class).putExtra("title", "Pay dues"));
        StartApp.settle();
        DuePendingCard due = new DuePendingCard(new android.widget.FrameLayout(screen));
        due.setDueData(com.google.gson.JsonParser.parseString("{\"invoice_url\": null}").getAsJsonObject());
        due.card.performClick();
        assertNull(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
