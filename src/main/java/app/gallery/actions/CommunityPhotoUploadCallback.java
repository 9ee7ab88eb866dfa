/*
 * Runs once a chosen image has been encoded to a string. It uploads the string as multipart text
 * parts, then passes the result to CommunityUploadCallback along with the gallery, the original
 * URI and the name. The name becomes that callback's caption.
 */
package app.gallery.actions;

import android.net.Uri;

import app.common.share.EncodedCallback;

import com.fenroza.app.features.gallery.CommunitiesGallery;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;

public final class CommunityPhotoUploadCallback implements EncodedCallback {
    public final CommunitiesGallery gallery;
    public final Uri uri;
    public final String name;

    @Override
    public final void onEncoded(String encoded) {
        // Each value is wrapped as a text body; the last argument is null.
        Call uploadImageString = ServiceManager.fenrozaServices.uploadImageString(ServiceManager.createTextBody("POST"), ServiceManager.createTextBody(encoded), ServiceManager.createTextBody("image"), null);
        // The name is passed as the next callback's caption argument.
        uploadImageString.enqueue(new CommunityUploadCallback(this.gallery, this.uri, this.name));
    }

    public CommunityPhotoUploadCallback(CommunitiesGallery gallery, Uri uri, String name) {
        this.gallery = gallery;
        this.uri = uri;
        this.name = name;
    }
}
