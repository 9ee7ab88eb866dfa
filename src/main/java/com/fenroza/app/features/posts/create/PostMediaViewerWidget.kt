/*
 * Shows the media attached to a post draft (images, videos, a document or a single link preview)
 * in a swipeable pager with a page counter, a play icon and remove and cancel buttons. All media
 * state lives in the draft's MediaManager, which is reached through the post property, so while
 * post is null every add or query leaves the media untouched. Adding media follows one order:
 * clear any link preview, change the manager, call notifyDataSetChanged, then refresh the counter.
 * A link preview is held as a pair of its media item and its preview data. Assigning that pair
 * switches the title, source, counter and remove-button views.
 */
package com.fenroza.app.features.posts.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.esafirm.imagepicker.model.Image
import app.resources.ViewIds
import app.common.listeners.BaseLocationActivity as BaseActivity
import com.fenroza.app.common.activity.ImageViewerActivity
import app.features.posts.create.handlers.mediatypes.DocumentMedia
import app.features.posts.create.handlers.mediatypes.MediaManager
import app.features.posts.create.handlers.mediatypes.MediaManager.MediaType
import app.media.model.ImageMedia
import app.media.model.MediaItem
import app.media.model.VideoMedia
import com.fenroza.app.features.toro.SinglePlayerActivity
import app.model.PostDraft
import app.util.AppUtils
import com.fenroza.moschool.R
import unnamed.MediaPagerClickListener
import app.features.posts.create.listeners.MediaOpenClickListener
import app.features.posts.create.listeners.MediaPageChangeListener
import app.features.posts.create.listeners.ShowMediaControlsAction
import app.features.posts.create.listeners.UploadProgressAction
import unnamed.MediaViewerClickListener

class PostMediaViewerWidget(
    context: Context,
    attributeSet: AttributeSet?
) :

    LinearLayout(
        context, attributeSet, 0
    ) {

    companion object {
        @JvmStatic
        fun showDocumentMedia(
            widget: PostMediaViewerWidget,
            mediaUri: Uri,
            extraDocUrl: String?,
            thumbUri: Uri?,
            svgId: Int
        ) {

            widget.clearLinkPreview()
            widget.mediaHandler?.addMediaFromUri(widget.context, mediaUri)
            widget.pagerAdapter.notifyDataSetChanged()
            // Reads the first item rather than the one just added, so the name and icon are filled
            // only when that first item is a document.
            val media = widget.mediaHandler?.getMedia(DEFAULT_INDEX)
            // takeIf yields null for any other type, so the cast to the nullable DocumentMedia
            // gives null instead of throwing.
            val docMedia = media?.takeIf { it.mediaType == MediaType.DOCUMENT } as DocumentMedia?
            if (docMedia != null) {
                AppUtils.loadImageOrDefault(
                    widget.findViewById<ImageView>(ViewIds.iv_doc_media),
                    "${docMedia.extraUri}"
                )
                widget.findViewById<TextView>(ViewIds.tv_file_name).text =
                    docMedia.fileName
            }
            // The listeners are attached even when media is null; the two targets share one
            // listener class and differ only in the first argument, 0 or 1.
            widget.findViewById<TextView>(ViewIds.tv_file_name)
                .setOnClickListener(MediaViewerClickListener(0, widget, media))
            widget.findViewById<ImageView>(ViewIds.iv_doc_media)
                .setOnClickListener(MediaViewerClickListener(1, widget, media))
            widget.findViewById<FrameLayout>(ViewIds.delete_doc_container)
                .setOnClickListener(MediaOpenClickListener(widget))

        }

        @JvmStatic
        fun addMediaFromUri(
            widget: PostMediaViewerWidget,
            mediaUri: Uri,
            thumbUri: Uri?,
            svgId: Int
        ) {
            widget.clearLinkPreview()
            widget.mediaHandler?.addMediaFromUri(widget.context, mediaUri)
            widget.pagerAdapter.notifyDataSetChanged()
            widget.updatePageIndicator()
        }

        /**
         * The preview data is marked cancelled only when the given media is the item currently
         * paired with it, but the pair is cleared in every case, and that runs the setter, which
         * shows the counter and remove button again.
         */
        @JvmStatic
        fun cancelPreview(widget: PostMediaViewerWidget, media: MediaItem?) {
            val mediaPreview = widget.mediaPreviewMap
            if (mediaPreview != null && mediaPreview.first == media) {
                mediaPreview.second.isCancelled = true
            }
            widget.mediaPreviewMap = null

        }

        @JvmStatic
        fun mediaHandlerOf(widget: PostMediaViewerWidget): MediaManager? = widget.mediaHandler

        /**
         * Index of the first pager item; showDocumentMedia reads the document from here.
         */
        const val DEFAULT_INDEX = 0
    }

    fun mediaHandlerOf(): MediaManager? = mediaHandler

    fun addMediaFromUri(mediaUri: Uri) = addMediaFromUri(this, mediaUri, null, 0)

    fun showDocumentMedia(mediaUri: Uri, extraDocUrl: String? = null) =
        showDocumentMedia(this, mediaUri, extraDocUrl, null, 0)

    /**
     * Request code passed with startActivityForResult when a video is opened; the result is
     * delivered to the hosting activity.
     */
    val RQ_PLAYBACK_INFO = 100

    /**
     * Each assignment of a non-null draft adds another pair of listeners to it, and listeners
     * already on an earlier draft stay there. Inside apply, this is the draft, so the labelled
     * this passes the widget.
     */
    var post: PostDraft? = null
        set(value) {
            field = value
            post?.apply {
                addOnRemovedListener(ShowMediaControlsAction(this@PostMediaViewerWidget))
                addOnAddedListener(UploadProgressAction(this@PostMediaViewerWidget))
            }

        }

    /**
     * Resolved on every access, so replacing post switches the whole widget to the new draft's
     * media.
     */
    private val mediaHandler: MediaManager?
        get() = this.post?.mediaHandler

    val pagerAdapter = MediaPagerAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_post_media_viewer, this)
        // The height follows the inflated content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        AppUtils.tintProgressBar(context, findViewById<ProgressBar>(ViewIds.progress_bar))

        val viewPager = findViewById<ViewPager>(ViewIds.vp_ImageThumbnail)
        // Keeps up to ten pages on each side of the current one alive, so their images are not
        // reloaded while swiping.
        viewPager.offscreenPageLimit = 10
        viewPager.adapter = pagerAdapter
        // This setter holds a single listener, and a later call replaces it.
        viewPager.setOnPageChangeListener(MediaPageChangeListener(this))

        findViewById<ImageView>(ViewIds.iv_removeImage).setOnClickListener(
            MediaPagerClickListener(0, this)
        )
        // One listener instance serves both cancel buttons, so a tap on either runs the same code.
        val cancelListener = MediaPagerClickListener(1, this)
        findViewById<ImageView>(ViewIds.iv_LinkPreviewCancel).setOnClickListener(
            cancelListener
        )
        findViewById<ImageView>(ViewIds.iv_LinkPreviewCancel_2).setOnClickListener(
            cancelListener
        )
    }

    val hasImage
        get() = mediaHandler?.hasImages() ?: false

    val hasVideo
        get() = mediaHandler?.hasVideos() ?: false

    val hasDocument
        get() = mediaHandler?.hasDocuments() ?: false

    /**
     * The setter runs on every assignment, null included. A preview with a non-empty title shows
     * the title row and hides the second cancel button again, so that button stays visible only
     * for previews without a title.
     */
    var mediaPreviewMap: Pair<MediaItem, PostDraft.LinkPreviewData>? = null
        private set(value) {
            field = value
            if (hasLinkPreview()) {
                mediaPreviewMap?.apply {
                    findViewById<ImageView>(ViewIds.iv_LinkPreviewCancel_2).visibility =
                        View.VISIBLE
                    findViewById<TextView>(ViewIds.image_counter).visibility = View.GONE
                    findViewById<ImageView>(ViewIds.iv_removeImage).visibility = View.GONE
                    if (!TextUtils.isEmpty(second.title)) {
                        findViewById<LinearLayout>(ViewIds.ll_LinkPreviewTitleContainer).visibility =
                            View.VISIBLE
                        findViewById<ImageView>(ViewIds.iv_LinkPreviewCancel_2).visibility =
                            View.GONE
                        findViewById<TextView>(ViewIds.tv_LinkPreviewTitle).text = second.title
                    }
                    if (!TextUtils.isEmpty(second.source)) {
                        findViewById<LinearLayout>(ViewIds.source_link).visibility =
                            View.VISIBLE
                        findViewById<TextView>(ViewIds.textview_feed_post_preview_source).text =
                            second.source
                    }
                }
            } else {
                findViewById<LinearLayout>(ViewIds.ll_LinkPreviewTitleContainer).visibility =
                    View.GONE
                findViewById<LinearLayout>(ViewIds.source_link).visibility =
                    View.GONE
                findViewById<ImageView>(ViewIds.iv_LinkPreviewCancel_2).visibility = View.GONE
                findViewById<TextView>(ViewIds.image_counter).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.iv_removeImage).visibility = View.VISIBLE
            }
        }

    /**
     * Set through the MediaManager type rather than this draft's instance, so the limit applies to
     * every manager, not only this post's.
     */
    fun setMaxMediaCount(count: Int) {
        MediaManager.maxMediaCount = count
    }

    /**
     * With a previewUri the item is added together with that preview; otherwise the MIME type and
     * preview URL go to addMediaFromUri.
     */
    fun addMedia(mediaUri: Uri, mime: String?, previewUrl: String?, previewUri: Uri?) {
        clearLinkPreview()
        if (previewUri == null) mediaHandler?.addMediaFromUri(
            context, mediaUri, mime, previewUrl
        )
        else mediaHandler?.addMedia(context, mediaUri, previewUri)
        pagerAdapter.notifyDataSetChanged()
        updatePageIndicator()
    }

    fun addOnRemovedListener(callback: (Int) -> Unit) {
        this.mediaHandler?.addListeners?.value?.add(callback)
    }

    fun addOnAddedListener(callback: (Int) -> Unit) {
        this.mediaHandler?.removeListeners?.value?.add(callback)

    }


    /**
     * Also 0 when no post is set, the same value as when every slot is taken.
     */
    val remainingMediaCount: Int
        get() = mediaHandler?.getRemainingSlots() ?: 0

    val size: Int
        get() = mediaHandler?.getCount() ?: 0


    /**
     * Returns whether the preview was handled. Because && binds tighter than ||, the test reads
     * (one page and it is the preview) or (no pages and no preview). Examples: an empty pager or a
     * pager holding only the old preview goes ahead; a pager with one photo returns false and
     * nothing changes.
     */
    fun showLinkPreview(mediaUri: Uri, previewData: PostDraft.LinkPreviewData?): Boolean {
        // The pager may hold nothing but an existing link preview
        val onlyLinkPreview = pagerAdapter.count == 1 && hasLinkPreview() || pagerAdapter.count == 0 && !hasLinkPreview()
        if (onlyLinkPreview && previewData != null) {
            // Empty preview data goes through the cancel button's click, the same path as a user
            // tap, and still counts as handled.
            if (previewData.isEmpty()) {
                findViewById<ImageView>(ViewIds.iv_LinkPreviewCancel).performClick()
                return true
            }
            // In the one-page case this drops the old preview item before the new link is added as
            // the only page.
            mediaHandler?.removeMedia(0)
            val media = mediaHandler?.addMediaFromUri(this.context, mediaUri)
            // When the manager adds nothing, the pair is cleared, and the setter shows the counter
            // and remove button again.
            if (media != null) {
                mediaPreviewMap = Pair(media, previewData)
                pagerAdapter.notifyDataSetChanged()
            } else {
                mediaPreviewMap = null
            }
            return true
        }
        return false
    }

    fun addImages(medias: List<Image>) {
        clearLinkPreview()
        // The link preview is cleared before this check, so even an empty list removes an existing
        // preview.
        if (medias.isEmpty()) return
        mediaHandler?.addImages(this.context, medias)
        pagerAdapter.notifyDataSetChanged()
        updatePageIndicator()
    }

    fun hasLinkPreview(): Boolean {
        return mediaPreviewMap !== null
    }

    fun clearLinkPreview() {
        // Clearing goes through the cancel button's listener so it runs the same code as a user
        // tap.
        if (hasLinkPreview()) findViewById<ImageView>(ViewIds.iv_LinkPreviewCancel).performClick()
    }

    /**
     * Every page is built from the manager's contents at call time. Returning POSITION_NONE from
     * getItemPosition makes notifyDataSetChanged rebuild all pages, so removing an item cannot
     * leave a stale image in place.
     */
    inner class MediaPagerAdapter : PagerAdapter(), View.OnClickListener {

        /**
         * GIF images load as a thumbnail and other images in full, while a video's URI goes
         * through the same image loader. Other types get a blank view. When no item exists at the
         * position, the view is returned without being added to the container.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            imageView.setOnClickListener(this)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            (getMediaAt(position))?.let { mediaItem ->
                (mediaItem.takeIf { it.mediaType == MediaType.IMAGE } as ImageMedia?)?.also {
                    if (it.isGif) AppUtils.loadThumbnail(imageView, mediaItem.uri.toString())
                    else AppUtils.loadImageOrDefault(imageView, mediaItem.uri.toString())

                } ?: (mediaItem.takeIf { it.mediaType == MediaType.VIDEO } as VideoMedia?)?.also {
                    AppUtils.loadImageOrDefault(imageView, mediaItem.uri.toString())
                }
                // The item and its position are stored on the view under resource-id keys.
                imageView.setTag(R.id.my_feed, mediaItem)
                imageView.setTag(R.id.key_num_followers, position)
                container.addView(imageView)
            }
            return imageView
        }

        fun getMediaAt(position: Int) = mediaHandler?.getMedia(position)

        /**
         * The item comes from the pager's current page, not from the tapped view's tags. The
         * preview item opens its URL as a deep link. Otherwise the choice depends on what the
         * manager holds, not on the tapped item's type: any image opens the image viewer, else any
         * video opens the player, and a manager holding only documents does nothing.
         */
        override fun onClick(view: View) {
            val viewPager = findViewById<ViewPager>(ViewIds.vp_ImageThumbnail)
            val position = viewPager.currentItem
            val item = getMediaAt(position)
            if (item != null && item.mediaType == MediaType.IMAGE) item as ImageMedia
            if (item != null) {
                if (item == mediaPreviewMap?.first) AppUtils.handleDeepLink(
                    context,
                    mediaPreviewMap!!.second.url
                )
                else mediaHandler!!.apply {
                    when {
                        hasImages() -> {
                            val intent =
                                Intent(this@PostMediaViewerWidget.context, ImageViewerActivity::class.java)
                            intent.putExtra(
                                "multiple_image_url",
                                this@PostMediaViewerWidget.mediaHandler?.getAllMedia().toString()
                            )
                            intent.putExtra(
                                "multiple_image_position",
                                this@PostMediaViewerWidget.findViewById<ViewPager>(ViewIds.vp_ImageThumbnail).currentItem
                            )
                            this@PostMediaViewerWidget.context.startActivity(intent)
                            (this@PostMediaViewerWidget.context as Activity).overridePendingTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                            )
                        }
                        hasVideos() -> {

                            // The item's string form is parsed as the URI handed to the player.
                            val videoUri = this.getMedia(position).toString()
                            val intent = SinglePlayerActivity.createIntent(this@PostMediaViewerWidget.context, position, Uri.parse(videoUri), null)
                            (this@PostMediaViewerWidget.context as BaseActivity).startActivityForResult(intent, RQ_PLAYBACK_INFO)
                        }
                    }
                }
            }
        }

        override fun getCount(): Int {
            return mediaHandler?.getCount() ?: 0
        }

        /**
         * The page key is the view itself, as instantiateItem returns it.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // The page's own view, as instantiateItem returned it: the child index is not the
            // adapter position.
            val childAt = any as ImageView?
            if (null != childAt) {
                AppUtils.clearImageView(childAt)
                container.removeView(childAt)
            }
        }

        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * The counter is 1-based: current item 1 of 3 pages shows "2/3". The play icon is shown only
     * when the current page holds a video.
     */
    fun updatePageIndicator() {
        val viewPager = findViewById<ViewPager>(ViewIds.vp_ImageThumbnail)
        val index = viewPager.currentItem
        val size = pagerAdapter.count

        findViewById<TextView>(ViewIds.image_counter).text = "${index + 1}/$size"
        val videoMedia =
            pagerAdapter.getMediaAt(index)?.takeIf { it.mediaType == MediaType.VIDEO } as VideoMedia?
        findViewById<ImageView>(ViewIds.play_icon).visibility =
            if (videoMedia != null) View.VISIBLE
            else View.GONE
    }

}
