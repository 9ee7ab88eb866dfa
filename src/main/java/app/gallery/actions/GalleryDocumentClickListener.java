/*
 * Starts a document pick for the communities gallery. A click builds an open-document intent
 * restricted to openable PDF, Word, PowerPoint and Excel files, wraps it in a chooser titled
 * "Select file", and starts it from the gallery under request code 96.
 */
package app.gallery.actions;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.gallery.CommunitiesGallery;

/**
 * Opens the system document chooser; the picked document comes back to the gallery's
 * onActivityResult, which adds it to the list and uploads it.
 */
public final class GalleryDocumentClickListener implements View.OnClickListener {
    public final CommunitiesGallery gallery;

    public GalleryDocumentClickListener(CommunitiesGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The wildcard type lets EXTRA_MIME_TYPES carry several types; the list below then narrows
        // the choice to both the older and the OpenXML office formats plus PDF.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
        // Request code 96 is the one under which the picked document comes back to the gallery.
        gallery.startActivityForResult(Intent.createChooser(intent, "Select file"), 96);
    }
}
