/*
 * Opens the media behind a tapped card. Videos start SinglePlayerActivity for a result with
 * request code 100, and everything else opens ImageViewerActivity with the image URL. The branch
 * follows the memeType the adapter set on the card during binding, so it matches the thumbnail's
 * image/video split.
 */
package app.complaints.cardview.listeners

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.common.listeners.BaseLocationActivity as BaseActivity
import com.google.gson.JsonElement
import com.fenroza.app.common.activity.ImageViewerActivity
import com.fenroza.app.features.complaints.cardview.HorizontalImagesCardView
import com.fenroza.app.features.toro.SinglePlayerActivity

internal class CardClickListener(private val cardView: HorizontalImagesCardView, private val element: JsonElement) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        if (!TextUtils.isEmpty(cardView.memeType) && cardView.memeType.startsWith("video"))
        {
            // A video row without video_url does nothing rather than falling back to image_url.
            if (!element.asJsonObject.has("video_url") || element.asJsonObject.get("video_url") == null)
            {
                return
            }
            // The card's context is cast to BaseActivity to start for a result, so the card must
            // be hosted in that activity type or the cast throws.
            val intent: Intent = SinglePlayerActivity.createIntent(cardView.context, 0, Uri.parse(element.asJsonObject.get("video_url").asString), null)
            (cardView.context as BaseActivity).startActivityForResult(intent, 100)

        }
        else
        {
            // Every row that is not a video, including an empty type, opens image_url; a row
            // without image_url does nothing on click.
            if (!element.asJsonObject.has("image_url") || element.asJsonObject.get("image_url") == null)
            {
                return
            }
            ImageViewerActivity.startWithUrl(cardView.context, element.asJsonObject.get("image_url").asString)
        }
    }
}
