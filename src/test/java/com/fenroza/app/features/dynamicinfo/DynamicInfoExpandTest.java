/*
 * Checks that a collapsible card on an info screen starts folded, opens on a tap of its header and
 * folds again on the next tap, and that its description holds the expected text. Only the list's
 * first child is used, so the faq screen must produce at least one card.
 */
package com.fenroza.app.features.dynamicinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.moschool.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.StartApp;

/** A collapsible card of an info screen opens and folds again when its header is tapped. */
@RunWith(AppRunner.class)
public class DynamicInfoExpandTest {

    @Test
    public void tappingTheHeaderOpensAndFoldsTheCard() throws Exception {
        DynamicInfoActivity info = (DynamicInfoActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicInfoActivity.class)
                .putExtra("id", "faq").putExtra("title", "FAQ"));
        View card = ((RecyclerView) info.findViewById(R.id.recycler_ll)).getChildAt(0);
        View body = card.findViewById(R.id.expansionLayout);
        // Folded means zero height before any tap.
        assertEquals(0, body.getHeight());
        // Expected states in order: 1, open after the first tap, then 0, folded after the second.
        for (int expected : new int[]{1, 0}) {
            card.findViewById(R.id.expansion_header).performClick();
            // Advancing the main looper by a second lets the expand or collapse run to its end
            // before the height is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(expected == 1, body.getHeight() > 0);
        }
        assertTrue(((android.widget.TextView) card.findViewById(R.id.description_tv)).getText().toString().contains("gate B"));
    }
}
