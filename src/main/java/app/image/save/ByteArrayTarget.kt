/*
 * A Glide target that asks for the image as bytes at its original size, with no scaling, and does
 * nothing when they arrive or are cleared.
 */
package app.image.save

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.Target

class ByteArrayTarget : CustomTarget<ByteArray>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: ByteArray, transition: Transition<in ByteArray>?) {

    }

}
