/*
 * Checks that the guide info screen loads three items into its adapter, shows the list and keeps
 * the empty-state card hidden.
 */
package com.fenroza.app.features.dynamicinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.StartApp;

@RunWith(AppRunner.class)
public class DynamicInfoTest {

    @Test
    public void infoScreenShowsItsCards() throws Exception {
        Activity info = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicInfoActivity.class)
                .putExtra("id", "guide").putExtra("title", "Guide"));
        // The adapter's items field is read directly, so the count is what was loaded, whatever
        // number of rows happens to be laid out.
        assertEquals(3, ((DynamicInfoActivity) info).adapter.items.size());
        assertTrue(info.findViewById(R.id.recycler_ll).isShown());
        assertFalse(info.findViewById(R.id.empty_card).isShown());
    }
}
