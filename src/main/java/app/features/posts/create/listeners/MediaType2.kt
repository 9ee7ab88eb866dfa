package app.features.posts.create.listeners

/**
 * The media kinds passed to pickMedia through MediaPermissionRequest.
 */
enum class MediaType2 {
    IMAGE, GIF, VIDEO, DOC
}
