/*
 * Opens the static info screen with an id and a title extra, then checks that the header shows the
 * title exactly as passed and that the section list's adapter holds two items for that id.
 */
package com.fenroza.app.features.staticinfo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.moschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.StartApp;

@RunWith(AppRunner.class)
public class StaticInfoTest {

    @Test
    public void infoPageShowsTheCommunitysSections() throws Exception {
        Activity info = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), StaticInfoActivity.class)
                .putExtra("id", "1").putExtra("title", "About the community"));
        assertEquals("About the community", ((TextView) info.findViewById(R.id.header_text)).getText().toString());
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recycler_ll)).getAdapter().getItemCount());
    }
}
