package app.features.posts.create.listeners;

/**
 * Marker type with no members; it declares nothing to implement.
 */
public interface CreateMarker {
}
