/*
 * Receives a Glide bitmap at original size and writes it as a PNG into the app's private
 * "imageDir" directory, then asks AppUtils to create the home-screen shortcut. Any exception from
 * writing or from shortcut creation is recorded to Crashlytics, and the stream is closed in
 * finally.
 */
package app.common.share

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.util.SessionPrefs
import app.util.AppUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A [CustomTarget] used for creating and adding the launcher icon for a community.
 */
class LauncherIconTarget(
    private val context: Context,
) : CustomTarget<Bitmap>(
    Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL,
) {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        val contextWrapper = ContextWrapper(context.applicationContext)
        val directory = contextWrapper.getDir("imageDir", Context.MODE_PRIVATE)
        // The name depends only on the community name, so a later load for the same community
        // overwrites the earlier icon file.
        val path = File(directory, "${SessionPrefs.getCommunityName()}_launcher_icon.png")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(path)
            resource.compress(Bitmap.CompressFormat.PNG, 100, fos)
            // This runs only after compress returns, so the shortcut is requested once the PNG
            // bytes are written.
            AppUtils.createShortcut(context)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
