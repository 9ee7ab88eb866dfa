/*
 * Writes image bytes loaded by Glide to a file and reports the outcome through ImageSaveCallback.
 * The file is named by source.element inside the directory file. A load failure, or any exception
 * while writing, calls onImageSaveFailed; a successful write calls onImageSaved with the file's
 * URI.
 */
package app.image.save

import android.net.Uri
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class FileSaveListener(private val callback: ImageSaveCallback, private val file: File, private val source: Ref.ObjectRef<String>) : RequestListener<ByteArray> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<ByteArray>?, isFirstResource: Boolean): Boolean {
        callback.onImageSaveFailed()
        return true
    }

    override fun onResourceReady(resource: ByteArray?, model: Any?, target: Target<ByteArray>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        try {
            // The name is read from the Ref when the result arrives, not when the listener is
            // built, so the caller can still change it until then.
            val filePath = File(file, source.element)
            if (!filePath.exists()) filePath.createNewFile()

            // FileOutputStream replaces any existing content, and use closes the stream even when
            // write throws.
            FileOutputStream(filePath).use { fileOutputStream ->
                fileOutputStream.write(resource, 0, resource?.size ?: 0)
                fileOutputStream.flush()
                fileOutputStream.close()
            }
            val uri = Uri.fromFile(filePath)
            callback.onImageSaved(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onImageSaveFailed()
        }

        // Returning true tells Glide the result is handled here, so the target's own callbacks are
        // not called.
        return true
    }

}
