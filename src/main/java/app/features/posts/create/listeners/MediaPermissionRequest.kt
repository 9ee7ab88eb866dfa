package app.features.posts.create.listeners

import java.lang.ref.WeakReference

class  MediaPermissionRequest (target:CreatePostFragment, private val mediaType:UploadMediaKind) : permissions.dispatcher.GrantableRequest {

    /**
     * A weak reference, so a pending request does not keep the fragment alive. Both calls do
     * nothing once the fragment is gone.
     */
    private val weakTarget:WeakReference<CreatePostFragment> = WeakReference(target)

    // Continues with picking media of the requested type
    override fun grant() {
        weakTarget.get()?.pickMedia(mediaType)
    }

    // Asks for the media permissions
    override fun proceed() {
        weakTarget.get()?.requestPermissions(MediaPermissions.permissions, 13)
    }

    // Not called by this app.
    override fun cancel() {
    }
}
