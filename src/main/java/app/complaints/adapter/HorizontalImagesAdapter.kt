/*
 * Binds a JSON array of media items to image cards, with HeaderFooterAdapter handling the
 * positions around them. Each item's "file_format" decides whether the card shows the image_url or
 * video_url thumbnail and whether the video icon appears. Every bind also attaches a
 * CardClickListener that opens the item on tap.
 */
package app.complaints.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.complaints.cardview.listeners.CardClickListener
import app.resources.ViewIds
import app.ui.topbar.HeaderFooterAdapter
import app.util.AppUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.fenroza.app.custom.widgets.theme.ThemeImageView
import com.fenroza.app.features.complaints.cardview.HorizontalImagesCardView

class HorizontalImagesAdapter(var context: Context) : HeaderFooterAdapter() {
    /**
     * Items are read by the inner position given to onBindItem, and the inner item count is this
     * array's size, so both follow whatever array callers assign here.
     */
    var listData: JsonArray = JsonArray()

    override fun onBindItem(holder: RecyclerView.ViewHolder?, i: Int) {
        val view = holder?.itemView as HorizontalImagesCardView
        val data: JsonElement = listData.get(i)
        // memeType is taken from "file_format" and cleared when the item has none, so a recycled
        // view does not keep the type from its previous row.
        if (data.asJsonObject.has("file_format") && data.asJsonObject.get("file_format") != null) {
            view.memeType = data.asJsonObject.get("file_format").asString
        } else {
            view.memeType = ""
        }
        // For image and video rows without the matching URL key the image is cleared and the
        // video icon hidden.
        if (!TextUtils.isEmpty(view.memeType) && view.memeType.startsWith("image")) {
            if (data.asJsonObject.has("image_url") && data.asJsonObject.get("image_url") != null) {
                AppUtils.loadImageOrDefault(view.findViewById<ThemeImageView>(ViewIds.imgview), data.asJsonObject.get("image_url").asString)
                view.findViewById<ImageView>(ViewIds.iv_video_icon).visibility = View.GONE
            } else {
                view.findViewById<ThemeImageView>(ViewIds.imgview).setImageDrawable(null)
                view.findViewById<ImageView>(ViewIds.iv_video_icon).visibility = View.GONE
            }

        } else if (!TextUtils.isEmpty(view.memeType) && view.memeType.startsWith("video")) {
            if (data.asJsonObject.has("video_url") && data.asJsonObject.get("video_url") != null) {
                AppUtils.loadImageOrDefault(view.findViewById<ThemeImageView>(ViewIds.imgview), data.asJsonObject.get("video_url").asString)

                view.findViewById<ImageView>(ViewIds.iv_video_icon).visibility = View.VISIBLE
            } else {
                view.findViewById<ThemeImageView>(ViewIds.imgview).setImageDrawable(null)
                view.findViewById<ImageView>(ViewIds.iv_video_icon).visibility = View.GONE
            }
        } else if (data.asJsonObject.has("image_url") && data.asJsonObject.get("image_url") != null) {
            AppUtils.loadImageOrDefault(view.findViewById<ThemeImageView>(ViewIds.imgview), data.asJsonObject.get("image_url").asString)

            view.findViewById<ImageView>(ViewIds.iv_video_icon).visibility = View.GONE
        } else {
            view.findViewById<ThemeImageView>(ViewIds.imgview).setImageDrawable(null)
            view.findViewById<ImageView>(ViewIds.iv_video_icon).visibility = View.GONE
        }


        // Each bind creates a new listener that captures this row's data, so a recycled card opens
        // the item it currently shows.
        view.findViewById<CardView>(ViewIds.cardview).setOnClickListener(CardClickListener(view, data))
    }

    override fun getInnerItemCount(): Int = listData.size()

    /**
     * Only view type 1 builds a view; with any other type the view stays null and the !! below
     * throws. getItemViewTypeForPosition returns 1 for every position.
     */
    override fun onCreateItemViewHolder(viewGroup: ViewGroup, i: Int): ImageCardViewHolder {
        var view: View? = null
        if (i == 1) {
            view = HorizontalImagesCardView(context)
        }
        // WRAP_CONTENT in both directions lets each card size itself.
        view!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ImageCardViewHolder(view)
    }

    override fun getItemViewTypeForPosition(i: Int): Int = 1

    /**
     * A plain holder; bound state such as memeType lives on the card view itself.
     */
    class ImageCardViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
