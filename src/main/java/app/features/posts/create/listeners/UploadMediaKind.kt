/*
 * Kinds of media that are passed to pickMedia once permission is granted.
 */
package app.features.posts.create.listeners

enum class UploadMediaKind {
    IMAGE, GIF, VIDEO, DOC
}
