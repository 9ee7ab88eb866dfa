package com.fenroza.app.features.gallery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.network.ServiceManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** The gallery lays out the signed-in user's pictures in its spanned grid. */
@RunWith(AppRunner.class)
public class CommunitiesGalleryTest {

    @Test
    public void postedPicturesShowInTheGrid() throws Exception {
        SignedIn.as("9460000011");
        for (String name : new String[]{"a", "b"}) {
            ServiceManager.fenrozaServices.createPost("", "", "", "", "", "", System.getProperty("backend.url") + "media/" + name + ".png",
                    "0", "0", Collections.emptyList(), Collections.emptyList()).execute();
        }
        CommunitiesGallery gallery = (CommunitiesGallery) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CommunitiesGallery.class));
        assertEquals(2, gallery.adapter.getItemCount());
        RecyclerView grid = (RecyclerView) gallery.layoutManager.getChildAt(0).getParent();
        assertEquals(2, grid.getChildCount());
    }
}
