/*
 * Receives the result of saving an image: a file URI on success, or a failure signal.
 */
package app.image.save

import android.net.Uri

interface ImageSaveCallback {
    fun onImageSaved(uri: Uri)
    fun onImageSaveFailed()
}
