package app.features.posts.create.listeners;

/**
 * The host of the media strip: asked to open the media picker when the strip's add card is tapped.
 */
public interface CreateMarker {
    void onMediaPickerRequested(int type);
}
