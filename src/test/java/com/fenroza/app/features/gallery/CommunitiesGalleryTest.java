/*
 * Checks the community gallery's grid. Posted pictures must appear both as adapter items and as
 * laid-out cells; after a removal, each remaining cell's click listener must point at the post now
 * at its position; and binding a reused document cell to another author's post must hide its
 * options menu. Pictures are created as posts whose media URL points at the test backend.
 */
package com.fenroza.app.features.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.UserSession;
import app.gallery.actions.CommunityPhotoClickListener;
import app.model.Media;
import app.model.Post;

import com.fenroza.app.datamodel.User;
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
            // The backend base from the backend.url system property is joined straight to media/,
            // so it must end with a slash for the path to be well formed.
            ServiceManager.fenrozaServices.createPost("", "", "", "", "", "", System.getProperty("backend.url") + "media/" + name + ".png",
                    "0", "0", Collections.emptyList(), Collections.emptyList()).execute();
        }
        CommunitiesGallery gallery = (CommunitiesGallery) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CommunitiesGallery.class));
        // Two posted pictures give two adapter items and, with room for both, two laid-out cells.
        assertEquals(2, gallery.adapter.getItemCount());
        // The grid is reached as the parent of the layout manager's first child, so an empty grid
        // would make this line throw.
        RecyclerView grid = (RecyclerView) gallery.layoutManager.getChildAt(0).getParent();
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void removedPictureLeavesTheOthersInTheirCells() throws Exception {
        SignedIn.as("9460000012");
        for (String name : new String[]{"a", "b", "c"}) {
            ServiceManager.fenrozaServices.createPost("", "", "", "", "", "", System.getProperty("backend.url") + "media/" + name + ".png",
                    "0", "0", Collections.emptyList(), Collections.emptyList()).execute();
        }
        CommunitiesGallery gallery = (CommunitiesGallery) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CommunitiesGallery.class));
        // Removing the first item by id shifts the former items 1 and 2 to positions 0 and 1.
        gallery.adapter.removeItemById(gallery.adapter.items.get(0).getId());
        // Measuring and laying out again makes the grid rebind its cells after the removal before
        // they are read.
        gallery.galleryRecyclerView.measure(1080, 1920);
        gallery.galleryRecyclerView.layout(0, 0, 1080, 1920);
        View cell = gallery.galleryRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The listener on the cell at position 1 must hold the very object that is the adapter's
        // item 1, so the cell was rebound after the shift rather than keeping its earlier post.
        assertSame(gallery.adapter.items.get(1), ((CommunityPhotoClickListener) shadowOf(cell).getOnClickListener()).post);
    }

    @Test
    public void otherAuthorsDocumentHidesTheOptionsOfAReusedCell() throws Exception {
        SignedIn.as("9460000013");
        CommunitiesGallery gallery = (CommunitiesGallery) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), CommunitiesGallery.class));
        // A fresh DOCUMENT adapter filled by hand with two posts, the first by the logged-in user
        // and the second by a blank user.
        GalleryAdapter adapter = new GalleryAdapter(gallery, "DOCUMENT");
        for (User author : new User[]{UserSession.getLoggedUser(), new User()}) {
            Post post = new Post();
            post.setCreatedBy(author);
            post.setMedia(Collections.singletonList(new Media()));
            adapter.items.add(post);
        }
        // One holder is created and bound twice, first to the own post and then to the other
        // author's, as a recycled cell would be; the menu icon must end up hidden.
        GalleryAdapter.DocViewHolder cell = (GalleryAdapter.DocViewHolder) adapter.onCreateViewHolder(gallery.galleryRecyclerView, 0);
        adapter.onBindViewHolder(cell, 0);
        adapter.onBindViewHolder(cell, 1);
        assertEquals(View.GONE, cell.headerMenuIcon.getVisibility());
    }
}
