/*
 * Shares a nullable pending permission request and the storage and camera permissions that media
 * picking requests.
 */
package app.features.posts.create.listeners

import android.Manifest

object  MediaPermissions {
    var permissionCallback: permissions.dispatcher.GrantableRequest? = null
    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
}
