package app.image.save

import android.graphics.drawable.Drawable
import c.h.a.r.i.c_2
import c.h.a.r.j.d
import com.bumptech.glide.request.target.Target

/**
 * Requests the original size and ignores both callbacks, so nothing is shown.
 */
class ByteArrayTarget : c_2<ByteArray>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
    override fun g(placeholder: Drawable?) {

    }

    override fun b(resource: ByteArray, transition: d<in ByteArray>?) {

    }

}
