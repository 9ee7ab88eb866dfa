/*
 * Scales a bitmap until it covers the requested size, then positions the overflow using two
 * alignment fractions, as a Glide transformation. transform picks one scale factor, draws the
 * source into a pooled bitmap, and returns the source unchanged when its size already matches.
 * updateDiskCacheKey adds both alignment values to the key, so each alignment is cached
 * separately.
 */
package app.glide.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.floor

/**
 * context is neither stored nor used; for each alignment, 0 keeps the left or top edge, 1 keeps
 * the right or bottom edge, and 0.5 centres.
 */
class TopRightCrop(
    context: Context,
    private val horizontalAlign: Float,
    private val verticalAlign: Float
) : BitmapTransformation() {

    companion object {
        private val cacheKey =
            "com.testbook.tbapp.base.utils.com.fenroza.app.custom.glidetransformation.TopRightCropTransformation".toByteArray()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKey)
        // Two 4-byte floats fill the 8-byte buffer exactly.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(horizontalAlign).putFloat(verticalAlign).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The pooled bitmap is taken before knowing whether it is needed; the check at the end
        // returns it to the pool if unused.
        val bitmap = pool.get(
            outWidth,
            outHeight,
            if (toTransform.config != null) toTransform.config
            else Bitmap.Config.ARGB_8888
        )

        var result = toTransform
        if (toTransform.width != outWidth || toTransform.height != outHeight) {
            val matrix = Matrix()
            val scale: Float
            var dx = 0f
            var dy = 0f

            // Compares aspect ratios by cross-multiplying, avoiding division: for a 400x200 source
            // into 100x100, 40000 > 20000, so scale is 0.5, scaled width 200, and dx = -100 *
            // horizontalAlign.
            if (toTransform.width * outHeight > outWidth * toTransform.height) {
                scale = outHeight.toFloat() / toTransform.height.toFloat()
                dx = (outWidth.toFloat() - toTransform.width.toFloat() * scale) * horizontalAlign
            } else {
                scale = outWidth.toFloat() / toTransform.width.toFloat()
                dy = (outHeight.toFloat() - toTransform.height.toFloat() * scale) * verticalAlign
            }

            matrix.setScale(scale, scale)
            // floor(x + 0.5) rounds each offset to the nearest whole pixel.
            matrix.postTranslate(floor(dx + 0.5f), floor(dy + 0.5f))
            val paint = TransformationUtils.PAINT_FLAGS
            // Matches the pooled bitmap's alpha flag to the source so transparency is kept.
            bitmap.setHasAlpha(toTransform.hasAlpha())
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(toTransform, matrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
            result = bitmap
        }

        // When sizes already matched, result is still toTransform, so the unused pooled bitmap
        // goes back.
        if (bitmap != result) {
            pool.put(bitmap)
        }

        return result
    }
}
