/*
 * Runs the post composer screen. It loads interest and tag suggestions into rows of selectable
 * chips. It watches the description for the character count, URLs (which trigger a link preview)
 * and mentions, and it manages attachments through the media viewer widget. On submit it sends the
 * draft either to a background upload service or to a direct create or edit request. The shared
 * `post` draft is changed by the chips, the text watcher and the media viewer, and `submitPost`
 * reads it. Network callbacks can arrive before or after the view exists, so most rendering first
 * checks `view` and the cached lists in StaticCache.
 */
package app.features.posts.create.listeners

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import app.common.listeners.BaseLocationActivity as BaseActivity
import com.fenroza.app.custom.emoji.EmojiconEditText
import com.fenroza.app.custom.mention.MentionEditText
import com.fenroza.app.custom.widgets.ProportionalLayout
import com.fenroza.app.features.posts.create.CreatePostActivity
import com.fenroza.app.features.posts.create.PostMediaViewerWidget
import com.fenroza.app.network.ServiceManager
import com.fenroza.app.service.UploadDocService
import com.fenroza.app.service.UploadMediaService
import com.fenroza.app.service.UploadVideoService
import com.kyleduo.switchbutton.SwitchButton

import java.util.HashMap
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Response

import app.data.StaticCache
import app.model.Community
import app.model.PostDraft
import app.ui.scroll.ScrollDirectionListener
import app.util.AppUtils
import app.util.SessionPrefs
import app.util.ThemeManager
import app.common.api.ResponseCallback
import app.common.share.SimpleTextWatcher
import app.features.posts.create.handlers.mediatypes.MediaManager.MediaType as AttachmentType
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.fenroza.moschool.R
import permissions.dispatcher.PermissionUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.PickerMediaType

/**
 * The host activity calls hasDescription, isPostReady and submitPost through
 * CreatePostActivity.Callback. The fragment calls back through refreshActivityState whenever
 * something that affects whether a post can be made changes.
 */
class CreatePostFragment : BaseCreatePostLoader(), CreatePostActivity.Callback {

    /**
     * This one draft is also handed to the media viewer widget in onViewCreated. Attachments added
     * there therefore land in post.mediaHandler, which submitPost inspects.
     */
    val post = PostDraft()
    /**
     * This stays null until loadTopInterests returns, and renderPeopleToMeet draws no chips while
     * it is null. addPeopleToMeet inserts picked items at index 0 so they appear first.
     */
    private var peopleSuggestions: MutableList<Community>? = null
    private var topTags: MutableList<Community>? = null
    /**
     * The default is replaced from prefs in onCreate. The value drives both the
     * remaining-characters counter and the input length filter.
     */
    private var characterLimit = 5000
    /**
     * Gson is built on first access only. submitPost is its only user here, where it serializes
     * the mention list.
     */
    private val mentionParserLazy = lazy { Gson() }
    val mentionParser: Gson get() = mentionParserLazy.value

    /**
     * Gates fetchMentions. Both mention callbacks set it back to true before fetching.
     */
    var mentionsEnabled = true

    /**
     * Starts four suggestion loads and an optional post fetch. Their callbacks may fire before
     * onViewCreated, so each one renders only when the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        characterLimit = SessionPrefs.prefs.getInt("character_limit_post", 5000)
        SessionPrefs.prefs.getInt("KEY_MIN_CHARACTER_LIMIT_POST", 5000)
        // The result is ignored here. The callback just retries restorePeopleToMeet, which goes
        // ahead only once both preference lists are cached and the view exists.
        loadAllInterests(0) { restorePeopleToMeet() }
        // The top interests become the chip source before the restore step, so the restored
        // selection has chips to highlight.
        loadTopInterests(0) { list ->
            peopleSuggestions = list.toMutableList()
            restorePeopleToMeet()
        }

        // Whichever tag load finishes last triggers renderTags. Both lists must be cached and the
        // view must exist.
        loadAllTags(0) {
            if (StaticCache.CREATE_POST_TAGS_LIST_TOP != null && StaticCache.CREATE_POST_TAGS_LIST_ALL != null && view != null) {
                renderTags()
            }
        }

        loadTopTags(0) { list ->
            topTags = list.toMutableList()
            if (StaticCache.CREATE_POST_TAGS_LIST_TOP != null && StaticCache.CREATE_POST_TAGS_LIST_ALL != null && view != null) {
                renderTags()
            }
        }
        // In edit mode the existing post is fetched, and PostBindCallback receives this fragment
        // to fill in the form.
        if (postActivity.isEditMode) {
            val postId = postActivity.postId
            ServiceManager.fenrozaServices.getSinglePost(postId).enqueue(PostBindCallback(this))
        }
    }

    /**
     * Memoizes findViewById by id. It returns null without caching when there is no view. A stored
     * null entry is looked up again on the next call, because a null value is treated the same as
     * a missing one. Callers cast the result with `as`, so a null here throws at the cast.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var foundView = viewCache!![id]
        if (foundView == null) {
            foundView = if (view == null) {
                return null
            } else {
                view!!.findViewById(id)
            }
            viewCache!![id] = foundView
        }
        return foundView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToRoot because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.frgament_create_post, container, false)
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity type.
     */
    val postActivity
        get() = activity as CreatePostActivity

    /**
     * Image picker results are checked first, so ImagePicker claims its own request codes before
     * the document branch is considered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            (ImagePicker.shouldHandle(requestCode, resultCode, data)) -> {
                val images = ImagePicker.getImages(data)
                (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).addImages(images)
            }

            // 96: result of the document picker
            resultCode == Activity.RESULT_OK && requestCode == 96 -> {
                // The single picked document URI goes to the viewer, which switches into document
                // mode.
                if (data != null) {
                    (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).showDocumentMedia(
                        data.data!!
                    )
                }
            }

        }


    }

    /**
     * Wires the widgets, listeners, share-intent content and chip rows. The listeners registered
     * here read the shared draft and the viewer's state each time they fire.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Admins see a different title above the interest chips.
        if (SessionPrefs.isAdmin()) {
            (findCachedView(R.id.tv_InterestTitle) as TextView).setText(R.string.post_in_category)
        }
        val pmvw = findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget
        // Shares the draft with the widget so its media changes are reflected in `post`.
        pmvw.post = post
        // After a removal, every media control is first reset to visible and the preview spinner
        // is hidden. The rules below then hide what the remaining content forbids.
        pmvw.addOnRemovedListener {
            (findCachedView(R.id.media_buttons_container) as LinearLayout).visibility = View.VISIBLE
            (findCachedView(R.id.video_upload_button) as ImageView).visibility = View.VISIBLE
            (findCachedView(R.id.document_upload_button) as ImageView).visibility = View.VISIBLE
            (findCachedView(R.id.media_container) as ProportionalLayout).visibility = View.VISIBLE
            (findCachedView(R.id.media_controllers) as FrameLayout).visibility = View.VISIBLE
            (findCachedView(R.id.document_container) as LinearLayout).visibility = View.GONE
            (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).visibility = View.VISIBLE
            (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

            val mediaViewer = findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget
            // A video, or no free media slots, hides the whole row of picker buttons.
            if (mediaViewer.hasVideo || mediaViewer.remainingMediaCount == 0)
                (findCachedView(R.id.media_buttons_container) as LinearLayout).visibility = View.GONE
            // Images and video are mutually exclusive, so any image hides the video button.
            if (mediaViewer.hasImage)
                (findCachedView(R.id.video_upload_button) as ImageView).visibility = View.GONE
            // Any image or video hides the document button.
            if (mediaViewer.hasImage || mediaViewer.hasVideo)
                (findCachedView(R.id.document_upload_button) as ImageView).visibility = View.GONE

            // With no preview, the safe-call chain yields the string "null", which is not empty.
            // The inner null and cancelled check is what actually decides here.
            if (!TextUtils.isEmpty(post.preview?.image_url.toString())) {
                val preview = post.preview
                if (preview != null && !preview.isCancelled)
                    (findCachedView(R.id.document_upload_button) as ImageView).visibility = View.VISIBLE
            }
            // A remaining document takes over the media area: the picker row and media frames are
            // hidden and the document container is shown.
            if (mediaViewer.hasDocument) {
                (findCachedView(R.id.media_buttons_container) as LinearLayout).visibility = View.GONE
                (findCachedView(R.id.media_container) as ProportionalLayout).visibility = View.GONE
                (findCachedView(R.id.media_controllers) as FrameLayout).visibility = View.GONE
                (findCachedView(R.id.document_container) as LinearLayout).visibility = View.VISIBLE
            }
            // Lets the activity re-evaluate its post button now that the attachments have changed.
            refreshActivityState()
        }
        (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).addOnAddedListener { count ->

            if (count == 0)
                (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).visibility = View.GONE

            // After an add, the picker row comes back only when there is no video, no document and
            // at least one free slot.
            val mediaViewer = findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget
            if (!mediaViewer.hasVideo && !mediaViewer.hasDocument && mediaViewer.remainingMediaCount != 0) {
                (findCachedView(R.id.media_buttons_container) as LinearLayout).visibility = View.VISIBLE
            }
            // The video button is offered only while there are no images and no document.
            if (!mediaViewer.hasImage && !mediaViewer.hasDocument)
                (findCachedView(R.id.video_upload_button) as ImageView).visibility = View.VISIBLE
            // The document button is offered only while there are no images and no video.
            if (!mediaViewer.hasImage && !mediaViewer.hasVideo)
                (findCachedView(R.id.document_upload_button) as ImageView).visibility = View.VISIBLE
            refreshActivityState()
        }
        (findCachedView(R.id.tv_DescCharCount) as TextView).text = "$characterLimit"
        (findCachedView(R.id.tv_PostDescription) as EmojiconEditText).postDelayed({
            (activity as BaseActivity).showKeyboard((findCachedView(R.id.tv_PostDescription) as EmojiconEditText))
        }, 500)

        (findCachedView(R.id.tv_PostDescription) as EmojiconEditText).addTextChangedListener(object : SimpleTextWatcher() {
            // Compiled once per watcher. It accepts an optional scheme and prefix, one to four
            // dotted labels, a two-to-six-letter ending and an optional path. For example, "see
            // example.com/a" matches "example.com/a".
            val urlPattern = Pattern.compile("((http://|https://)?(www.|m.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(/([a-zA-Z-_/.0-9#:?=&;,]*)?)?)")

            // Runs after every edit. Only the first URL in the text is considered.
            override fun afterTextChanged(s: Editable?) {
                val matcher = urlPattern.matcher(s)
                if (matcher.find()) {
                    val url = matcher.group(0)
                    // A preview is requested only while the viewer holds no media, either when
                    // there is no preview yet or when the found URL differs from the current
                    // preview's URL.
                    if (post.preview == null && (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).size == 0) {
                        (findCachedView(R.id.pmvw_PostMediaViewer) as LinearLayout).visibility = View.VISIBLE
                        (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                        // loadLinkPreview stores a placeholder preview straight away. Later
                        // keystrokes with the same URL then fail the url-differs test and do not
                        // refetch.
                        loadLinkPreview(url)
                    } else if (post.preview?.url != url && (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).size == 0) {
                        (findCachedView(R.id.pmvw_PostMediaViewer) as LinearLayout).visibility = View.VISIBLE
                        (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

                        // A changed URL replaces the old preview by fetching again.
                        loadLinkPreview(url)
                    }
                } else {
                    // Removing every URL drops the preview, so submitPost sends empty preview
                    // fields.
                    post.preview = null
                }
                // Worked example: with a limit of 5000 and 5003 characters, the counter shows -3
                // in red.
                val desc = s?.length ?: 0
                val left = characterLimit - desc
                (findCachedView(R.id.tv_DescCharCount) as TextView).text = "$left"
                (findCachedView(R.id.tv_DescCharCount) as TextView).setTextColor(if (left < 0) Color.RED else Color.parseColor("#B1B1B1"))
                // The counter and preview changes can both affect readiness, so the activity is
                // told after each edit.
                refreshActivityState()
            }
        })


        (findCachedView(R.id.tv_PostDescription) as EmojiconEditText).setMentionDetectCallback(object : MentionEditText.MentionDetectCallback() {
            // Clearing the tag makes load-more fetch unfiltered results until a query arrives.
            override fun onMentionStarted(editText: MentionEditText, position: Int) {
                (findCachedView(R.id.tv_PostDescription) as EditText).tag = ""
                mentionsEnabled = true
                fetchMentions(1, "")
            }

            override fun onMentionQuery(query: CharSequence, position: Int, count: Int) {
                // Drops the leading trigger character of the query, so a query of length n yields
                // a nickname of length n-1.
                val nickname = query.subSequence(1, query.length).toString()

                (findCachedView(R.id.tv_PostDescription) as EditText).tag = nickname
                mentionsEnabled = true
                fetchMentions(1, nickname)
            }
        })

        (findCachedView(R.id.tv_PostDescription) as MentionEditText).setOnListScrollListener(object : ScrollDirectionListener() {
            // The visible item count is passed on as the count argument of the mention request.
            override fun loadMore(visibleItemCount: Int, totalItemCount: Int) {
                fetchMentions(visibleItemCount, (findCachedView(R.id.tv_PostDescription) as EditText).tag.toString())
            }
        })


        (findCachedView(R.id.tv_PostDescription) as EditText).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(characterLimit + 5))


        // One listener serves all four buttons. It picks the media kind by comparing the clicked
        // view with the cached button views.
        val onClickListener = View.OnClickListener { v ->
            when (v) {
                (findCachedView(R.id.image_upload_button)) -> {
                    uploadMediaWithPermission("Clicked on upload Image", UploadMediaKind.IMAGE)
                }
                (findCachedView(R.id.gif_upload_button)) -> {
                    uploadMediaWithPermission("Clicked on upload GIF", UploadMediaKind.GIF)
                }
                (findCachedView(R.id.video_upload_button)) -> {
                    uploadMediaWithPermission("Clicked on upload Video", UploadMediaKind.VIDEO)
                }
                (findCachedView(R.id.document_upload_button)) -> {
                    uploadMediaWithPermission("Clicked on upload DOC", UploadMediaKind.DOC)
                }
            }


        }

        val activity = this.postActivity

        // Content shared into the app prefills the composer. Images or videos go into the media
        // viewer, and text goes into the description.
        if (activity.intent.action == Intent.ACTION_SEND) {
            val type = activity.intent.type.orEmpty()
            if (type.startsWith("image/") || type.startsWith("video/")) {
                // This lookup uses the activity's own findCachedView, not the fragment's cache.
                val imageUri = activity.intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?
                imageUri?.let {
                    (activity.findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).addMediaFromUri(imageUri)
                }
            } else if (type.startsWith("text/")) {
                // setText fires the text watcher, so shared text also updates the counter and can
                // start a link preview.
                val textMessage = activity.intent.getStringExtra(Intent.EXTRA_TEXT)
                (activity.findCachedView(R.id.tv_PostDescription) as EmojiconEditText).setText(textMessage)
            }
        }

        arrayOf<View>(
            findCachedView(R.id.image_upload_button) as ImageView,
            findCachedView(R.id.gif_upload_button) as ImageView,
            findCachedView(R.id.video_upload_button) as ImageView,
            findCachedView(R.id.document_upload_button) as ImageView
        ).forEach { it.setOnClickListener(onClickListener) }

        (findCachedView(R.id.tv_PostDescription) as MentionEditText).popupWindow.anchorView = this.view?.findViewById(R.id.popup_anchor)

        (findCachedView(R.id.tv_PostDescription) as EmojiconEditText).setMaxMentionsDisplayInList(3)
        // Draws chips from whatever suggestions already exist. The restore step then runs only if
        // both cached preference lists are ready.
        renderPeopleToMeet()
        restorePeopleToMeet()

        // Covers the case where both tag loads finished before the view existed, so their
        // callbacks skipped rendering.
        if (StaticCache.CREATE_POST_TAGS_LIST_TOP != null && StaticCache.CREATE_POST_TAGS_LIST_ALL != null && this.view != null) {
            renderTags()
        }
        // The tag section stays hidden unless the activity enables tags.
        if (postActivity.isTagsEnabled()) {
            (findCachedView(R.id.ll_TagsTitleContiner) as LinearLayout).visibility = View.VISIBLE
            (findCachedView(R.id.hsv_TagsList) as HorizontalScrollView).visibility = View.VISIBLE
        }
        // The post-to-feed toggle appears only for new posts when moderation is turned on in
        // prefs.
        val moderationEnabled = AppUtils.getPref("enable_cp_moderation", false) as Boolean
        if (moderationEnabled && !postActivity.isEditMode) {
            (findCachedView(R.id.ll_PostToFeedTitleContainer) as LinearLayout).visibility = View.VISIBLE
            (findCachedView(R.id.tv_PostSubText) as TextView).visibility = View.VISIBLE
        }

    }


    /**
     * Each call sends a new request, and MentionSearchCallback receives this fragment to show the
     * results.
     */
    private fun fetchMentions(visibleItemCount: Int, nickname: String) {
        if (mentionsEnabled)
            ServiceManager.fenrozaServices.getMentions(null, visibleItemCount, "ON_CREATE_POST", nickname).enqueue(MentionSearchCallback(this))
    }


    fun refreshActivityState() {
        postActivity.refreshPostButton()
    }

    fun openPostDetail(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Selects an interest and makes sure its chip exists. An unseen interest is put first and the
     * row is scrolled to its start, then all chips are redrawn with the new selection.
     */
    fun addPeopleToMeet(peopleToMeet: Community) {
        post.peopleToMeet = peopleToMeet

        if (peopleSuggestions?.contains(peopleToMeet) != true) {
            peopleSuggestions?.add(0, peopleToMeet)
            ((findCachedView(R.id.hsv_PeopleToMeetList) as HorizontalScrollView)).fullScroll(View.FOCUS_LEFT)
        }
        renderPeopleToMeet()
        refreshActivityState()
    }

    /**
     * Refuses a tag once isTagsFull reports the limit, and shows a toast instead. A tag not yet
     * shown is put first and scrolled into view, as with interests.
     */
    fun addTag(newTag: Community) {
        if (post.isTagsFull()) {
            Toast.makeText(postActivity, "Max 3 tags allowed", Toast.LENGTH_SHORT).show()
            return
        }
        post.addTag(newTag)

        if (topTags?.contains(newTag) != true) {
            topTags?.add(0, newTag)
            ((findCachedView(R.id.hsv_TagsList) as HorizontalScrollView)).fullScroll(View.FOCUS_LEFT)
        }
        renderTags()
        refreshActivityState()
    }


    /**
     * If the permissions are already held, the picker opens at once. Otherwise a
     * MediaPermissionRequest is parked in the shared MediaPermissions.permissionCallback. When a
     * rationale applies it proceeds straight away. Otherwise the system request runs, and
     * onRequestPermissionsResult grants it and clears it.
     */
    private fun uploadMediaWithPermission(action: String, mediaType: UploadMediaKind) {
        val permissions = MediaPermissions.permissions

        if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
            pickMedia(mediaType)
        } else {
            MediaPermissions.permissionCallback = MediaPermissionRequest(this, mediaType)
            if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                MediaPermissions.permissionCallback?.proceed()
            } else {
                // 13: request code of the media permission request
                requestPermissions(permissions, 13)
            }
        }
    }

    /**
     * Images and GIFs are capped at the viewer's free slots and are blocked while a video is
     * attached. Video is capped at one item. Documents go through the system document picker
     * instead of the image picker.
     */
    fun pickMedia(mediaType: UploadMediaKind) {
        when (mediaType) {
            UploadMediaKind.GIF -> {
                val pmvw = findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget
                if (!pmvw.hasVideo) {
                    AppUtils.openImagePickerFromFragment(this, pmvw.remainingMediaCount, getString(R.string.pick_gif_title), emptyList<String>(), PickerMediaType.GIF)
                }
            }
            UploadMediaKind.IMAGE -> {
                val pmvw = findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget
                if (!pmvw.hasVideo) {
                    AppUtils.openImagePickerFromFragment(this, pmvw.remainingMediaCount, getString(R.string.pick_image_title), emptyList<String>(), PickerMediaType.IMAGE, PickerMediaType.GIF)
                }
            }
            UploadMediaKind.VIDEO -> {
                AppUtils.openImagePickerFromFragment(this, 1, getString(R.string.pick_video_title), emptyList<String>(), PickerMediaType.VIDEO)
            }
            UploadMediaKind.DOC -> {
                val a = arrayOf<String>(
                    "application/msword/*",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document/*",
                    "application/vnd.ms-powerpoint/*",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation/*",
                    "application/vnd.ms-excel/*",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet/*",
                    "text/plain/*",
                    "application/pdf/*",
                    "application/zip/*"
                )
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Only one document may be picked at a time.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, a)
                intent.type = "*/*"
                val intentCkhooser = Intent.createChooser(intent, "Select file")
                // result is handled in onActivityResult with request code 96
                startActivityForResult(intentCkhooser, 96)


            }
        }
    }

    /**
     * A chip's tag holds a community id. Negative ids mark the see-all chip, which opens
     * InterestSelectionFragment with SEE_ALL_TYPE 1 on top of this hidden fragment, and Back
     * returns here. A non-negative id toggles a single selection. Example: A is selected and B is
     * tapped, so A's chip is cleared, the selection is set to null and then set to B.
     */
    private val interestClickListener = View.OnClickListener { v ->
        val id = v.tag as Int
        if (id < 0) {
            val activity = postActivity
            val bundle = Bundle()
            bundle.putInt("SEE_ALL_TYPE", 1)
            val fragment = InterestSelectionFragment()
            fragment.arguments = bundle
            fragment.setTargetFragment(this@CreatePostFragment, 0)
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right
                )
                .add(R.id.fl_FragmentContainer, fragment, "POST_FRAGMENT")
                .hide(this@CreatePostFragment)
                .addToBackStack(null)
                .commit()
        } else {
            // Finds the currently selected chip and clears it. Tapping that same chip again ends
            // with no selection at all.
            if (post.peopleToMeet != null) {
                val childCount = (findCachedView(R.id.ll_MyInterestLayout) as LinearLayout).childCount
                for (i in 0 until childCount) {
                    val cardView = (findCachedView(R.id.ll_MyInterestLayout) as LinearLayout).getChildAt(i)
                    val tagId = cardView.tag as Int
                    val peopleToMeet = post.peopleToMeet
                    if (peopleToMeet != null && tagId == peopleToMeet.id) {
                        setChipSelected(cardView, false)
                        if (id == post.peopleToMeet?.id) {
                            post.peopleToMeet = null
                            refreshActivityState()
                            return@OnClickListener
                        } else {
                            post.peopleToMeet = null
                            refreshActivityState()
                        }
                    }
                }
            }

            if (id >= 0) {
                // The chosen interest is resolved from peopleSuggestions by id.
                post.peopleToMeet = peopleSuggestions?.find { it.id == id }

                setChipSelected(v, true)
                refreshActivityState()
            }
        }
    }

    /**
     * Works like the interest listener, but opens the see-all screen with SEE_ALL_TYPE 2 and
     * allows multiple selection. A bare Community that carries only the id is used as the key for
     * isTagSelected and removeTag.
     */
    private val tagClickListener = View.OnClickListener { v ->

        val id = v.tag as Int
        val selectedTag = Community()
        selectedTag.id = id
        if (id < 0) {
            val activity = postActivity
            val bundle = Bundle()
            bundle.putInt("SEE_ALL_TYPE", 2)
            val fragment = InterestSelectionFragment()
            fragment.arguments = bundle
            fragment.setTargetFragment(this@CreatePostFragment, 0)
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right
                )
                .add(R.id.fl_FragmentContainer, fragment, "POST_FRAGMENT")
                .hide(this@CreatePostFragment)
                .addToBackStack(null)
                .commit()
        } else {
            // Tapping a selected tag deselects it. Otherwise a new tag is added, unless the draft
            // already reports its tags as full.
            if (post.isTagSelected(selectedTag)) {
                setChipSelected(v, false)
                post.removeTag(selectedTag)
                refreshActivityState()
            } else if (post.isTagsFull() || id < 0) {
                Toast.makeText(postActivity, "You can choose only 3", Toast.LENGTH_SHORT).show()

            } else {

                // Adds the full tag object from topTags, not the id-only key.
                val userTag = topTags?.find { t -> t.id == id }
                userTag?.let { post.addTag(it) }
                setChipSelected(v, true)
                refreshActivityState()
            }
        }
    }

    /**
     * Needs both cached preference lists and a live view. It redraws the chips and then applies a
     * preselected interest from the launch extra. The default -2, like any negative value, means
     * none. The top list is searched before the full list.
     */
    private fun restorePeopleToMeet() {
        if (StaticCache.CREATE_POST_PREFERENCE_LIST_TOP == null || StaticCache.CREATE_POST_PREFERENCE_LIST_ALL == null || view == null)
            return
        renderPeopleToMeet()

        val peopleToMeetId = postActivity.intent.extras?.getInt("ARG_PEOPLE_TO_MEET_ID", -2) ?: -2

        if (peopleToMeetId >= 0) {
            post.peopleToMeet = StaticCache.CREATE_POST_PREFERENCE_LIST_TOP?.find { t -> t.id == peopleToMeetId }
                ?: StaticCache.CREATE_POST_PREFERENCE_LIST_ALL?.find { t -> t.id == peopleToMeetId }
        }

        // Highlights the chip, or adds the interest if it has no chip yet. The draft's current
        // interest is also re-highlighted after the redraw.
        selectPeopleToMeetById(post.peopleToMeet?.id)
    }


    /**
     * Rebuilds the whole row from peopleSuggestions, so the selection state is always redrawn from
     * post.peopleToMeet.
     */
    private fun renderPeopleToMeet() {
        (findCachedView(R.id.ll_MyInterestLayout) as LinearLayout).removeAllViews()

        val inflater = LayoutInflater.from(postActivity)
        peopleSuggestions?.forEach { interest ->
            val selected = interest.id == post.peopleToMeet?.id
            createInterestChip(inflater, findCachedView(R.id.ll_MyInterestLayout) as LinearLayout, interestClickListener, interest, selected)
        }
    }


    /**
     * Sets a placeholder preview on the draft before the request. The text watcher can then
     * compare URLs while the fetch is still running. On success the same object is filled in and
     * shown. On failure the viewer and its spinner are hidden.
     */
    private fun loadLinkPreview(url: String?) {
        val preview = PostDraft.LinkPreviewData()
        // A null url leaves the preview's url at its default.
        url?.let {
            preview.url = url
        }
        post.preview = preview
        ServiceManager.fenrozaServices.fetchPreview(preview.url).enqueue(object : ResponseCallback<JsonElement>() {
            override fun handleSuccess(t: JsonElement, response: Response<*>) {
                val jsonResponse = t as JsonElement
                // The preview is shown only on a passing status and while the fragment is still
                // attached.
                if (ServiceManager.isStatusPass(jsonResponse, response) && isAdded) {
                    val o = jsonResponse.asJsonObject
                    val url = o.getAsJsonPrimitive("url").asString
                    val previewTitle = o.getAsJsonPrimitive("preview_title").asString
                    val previewSource = o.getAsJsonPrimitive("preview_source").asString
                    val previewImageUrl = o.getAsJsonPrimitive("preview_image_url").asString


                    preview.url=url
                    preview.title=previewTitle
                    preview.source=previewSource
                    preview.image_url=previewImageUrl
                    (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).showLinkPreview(Uri.parse(preview.image_url), preview)
                }
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                if (!isAdded || view == null) return
                (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).visibility = View.GONE
                (findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        })
    }

    /**
     * Redraws every tag chip from topTags, marking each one the draft already has as selected.
     */
    private fun renderTags() {
        (findCachedView(R.id.ll_TagsLayout) as LinearLayout).removeAllViews()
        val inflater = LayoutInflater.from(postActivity)
        topTags?.forEach { tag ->
            val selected = post.isTagSelected(tag)
            createInterestChip(inflater, findCachedView(R.id.ll_TagsLayout) as LinearLayout, tagClickListener, tag, selected)
        }
    }


    /**
     * Negative ids get a layout without an image, so the icon lookup may be null. That is why icon
     * loading is guarded. The tag set on the chip is the id, which the click listeners and
     * selectPeopleToMeetById read back.
     */
    private fun createInterestChip(inflater: LayoutInflater, container: ViewGroup, clickListener: View.OnClickListener,
                                   interest: Community, selected: Boolean): View {
        val view = inflater.inflate(if (interest.id < 0) R.layout.create_post_interest_item_no_image else R.layout.create_post_interest_item, container, false)
        val ivInterestIcon = view.findViewById<ImageView>(R.id.iv_InterestIcon)
        val tvInterestName = view.findViewById<TextView>(R.id.tv_InterestName)

        val iconUrl = interest.image
        view.setOnClickListener(clickListener)
        view.tag = interest.id
        tvInterestName.text = interest.name

        ivInterestIcon?.let {
            AppUtils.loadImageTransformed(ivInterestIcon, iconUrl, CircleCrop())
        }

        if (selected)
            setChipSelected(view, true)
        container.addView(view)
        return view
    }


    /**
     * Selected chips use two theme palette colors, one for the text and one to tint the circular
     * background. Unselected chips revert to the primary text color and the bordered oval
     * background.
     */
    fun setChipSelected(view: View, selected: Boolean) {
        if (selected) {
            val color = ThemeManager.getColorByIndex(6)
            val color2 = ThemeManager.getColorByIndex(5)
            (view.findViewById<TextView>(R.id.tv_InterestName)).setTextColor(color)
            val drawable = resources.getDrawable(R.drawable.circular_colorless, null)
            drawable?.let {
                drawable.setColorFilter(color2, PorterDuff.Mode.SRC_IN)
                view.background = drawable
            }
        } else {
            val color = ResourcesCompat.getColor(resources, R.color.textColorPrimary, null)
            (view.findViewById<TextView>(R.id.tv_InterestName)).setTextColor(color)
            val drawable = resources.getDrawable(R.drawable.oval_bordered_eaeaea, null)
            drawable?.let {
                view.background = drawable
            }
        }
    }

    /**
     * If a chip with this id is already drawn, it is highlighted and the method stops. Otherwise a
     * matching entry in the full cached list goes through addPeopleToMeet, which inserts it and
     * redraws. A null id matches nothing.
     */
    fun selectPeopleToMeetById(id: Int?) {
        val childCount = (findCachedView(R.id.ll_MyInterestLayout) as LinearLayout).childCount
        for (i in 0 until childCount) {
            val cardView = (findCachedView(R.id.ll_MyInterestLayout) as LinearLayout).getChildAt(i)
            if (cardView.tag == id) {
                setChipSelected(cardView, true)
                return
            }
        }
        StaticCache.CREATE_POST_PREFERENCE_LIST_ALL.forEach { peopleToMeet ->
            if (id != null && peopleToMeet.id == id) {
                addPeopleToMeet(peopleToMeet)
            }
        }
    }

    override fun hasDescription(): Boolean {
        // Returns true when the description field has any text at all.
        return (findCachedView(R.id.tv_PostDescription) as EmojiconEditText).length() > 0
    }


    /**
     * Copies the current text into the draft before validating, because canPost checks the draft
     * and not the field.
     */
    override fun isPostReady(): Boolean {
        post.description = (findCachedView(R.id.tv_PostDescription) as EmojiconEditText).text.toString()
        val postReadyResult = post.canPost(1, 5000, 3, postActivity.isTagsEnabled())
        return postReadyResult.first
    }

    /**
     * Validates the draft and then picks a route. With attachments and no link preview, a
     * background service uploads and the activity closes at once. Otherwise a direct edit or
     * create request is sent, and its callback handles what comes next. A failed check shows an
     * error for known codes.
     */
    override fun submitPost(): Boolean {
        val ready = isPostReady()
        if (ready) {
            // Uses the mention-encoded text rather than the plain text copied into the draft.
            val description = (findCachedView(R.id.tv_PostDescription) as MentionEditText).mentionText

            val tags = post.getTags().map { it.id.toString() }.toMutableList()

            val mentionsString = mentionParser.toJson((findCachedView(R.id.tv_PostDescription) as EmojiconEditText).mentions)
            // Missing coordinates default to 0.0 and are sent as "0.0".
            val lat = SessionPrefs.prefs.getFloat("latitude", 0.0F).toString()
            val lng = SessionPrefs.prefs.getFloat("longitude", 0.0F).toString()
            val communityId = SessionPrefs.getCommunityId()
            val community_name = this.postActivity.communityName
            val postToFeed = (findCachedView(R.id.s_PostToFeed) as SwitchButton).isChecked
            // The interest id is appended after the tag ids. Example: tags 12 and 40 with interest
            // 7 give ["12","40","7"], so tags.first() is "12". With no tags it is the interest id.
            tags.add(this.post.peopleToMeet?.id.toString())
            var previewUrl: String = ""
            var previewImage: String = ""
            var previewTitle: String = ""
            var previewSource: String = ""
            // Preview fields stay empty unless a preview exists and has not been cancelled.
            post.preview?.takeIf { !it.isCancelled }?.let {
                previewUrl = it.url
                previewImage = it.image_url.toString()
                previewTitle = it.title
                previewSource = it.source
            }

            // Attachments are checked in a fixed order: images first, then documents, then video.
            if (post.mediaHandler.getCount() > 0 && !(findCachedView(R.id.pmvw_PostMediaViewer) as PostMediaViewerWidget).hasLinkPreview()) {
                if (post.mediaHandler.hasImages()) {
                    val gifList = post.mediaHandler.imageMedias

                    UploadMediaService.startCreatePost(
                        context!!,
                        (postActivity.postId
                        ?: "0"),
                        "",
                        description.toString(),
                        mentionsString,
                        tags.first(),
                        previewUrl,
                        previewImage,
                        previewTitle,
                        previewSource,
                        "",
                        lat,
                        lng,
                        listOf("-1"),
                        tags,
                        gifList,
                        "",
                        "false",
                        "",
                        postToFeed
                    )

                    postActivity.finish()
                } else if (post.mediaHandler.hasDocuments()) {
                    // Only the first document attachment is uploaded, together with its extra URI.
                    val mediaUris = post.mediaHandler.getAllMedia().filterNotNull().filter { it.mediaType == AttachmentType.DOCUMENT }
                    val videoMediaInFile = mediaUris.map { it }
                    val desclist = videoMediaInFile[0].uri
                    val screenshotPath=videoMediaInFile[0].extraUri

                    UploadDocService.startUpload(context!!, postActivity.postId,
                        this.post.title,
                        description.toString(),
                        mentionsString,
                        "",
                        previewUrl,
                        previewImage,
                        previewTitle,
                        previewSource,
                        "",
                        lat,
                        lng,
                        arrayListOf<String>(),
                        tags,
                        desclist,
                        screenshotPath,
                        community_name,
                        "false",
                        "",
                        postToFeed
                        )

                    postActivity.finish()

                } else {
                    // Reaching this branch with attachments that are neither images nor documents
                    // means video. Only the first video is used.
                    val mediaUris = post.mediaHandler.videoList
                    val desclist = mediaUris[0].uri
                    val screenshotPath=mediaUris[0].extraUri


                     UploadVideoService.enqueueUpload(
                        context!!,
                        postActivity.postId,
                        "",
                        description.toString(),
                        mentionsString,
                        tags.first(),
                        previewUrl,
                        previewImage,
                        previewTitle,
                        previewSource,
                        "",
                        lat,
                        lng,
                         listOf("-1"),
                        tags,
                        desclist,
                        screenshotPath,
                        community_name,
                        "false",
                        "",
                        postToFeed,
                         "",
                         false,
                         false
                    )

                    postActivity.finish()
                }
            } else {
                // Edit mode updates the existing post by id. Otherwise a new post is created for
                // the session's community.
                if (postActivity.isEditMode) {
                    ServiceManager.fenrozaServices.editPostReco(this.postActivity.postId, "", description.toString() , mentionsString, tags.first(), previewUrl, previewImage,
                        previewTitle,
                        previewSource,
                        "",
                        emptyList(),
                        "",
                        "",
                        lat,
                        lng,
                        listOf("-1"),
                        emptyMap(),
                        tags,
                        "",
                        postToFeed,
                        "",
                    false)
                        .enqueue(PostDetailNavigationCallback(this@CreatePostFragment))

                } else {
                    ServiceManager.fenrozaServices.createPostReco("", description.toString(), mentionsString, tags.first(), previewUrl, previewImage,
                        previewTitle,
                        previewSource,
                        "",
                        emptyList(),
                        "",
                        "",
                        lat,
                        lng,
                        listOf("-1"),
                        listOf("-1"),
                        emptyMap(),
                        tags,
                        communityId,
                        false,
                        community_name,
                        "",
                        "false",
                        "",
                        postToFeed,
                       "",
                        false)
                        .enqueue(CreatePostCallback(this@CreatePostFragment))
                }

            }
        } else {
            // canPost is run again only to read its error code. Codes other than 1 and 2 show no
            // message.
            val errorCode = post.canPost(1, 5000, 3, postActivity.isTagsEnabled()).second as Int
            val errorMessage = when (errorCode) {
                1 -> "Pick at least an interest"
                2 -> "Pick at least one tag"
                else -> ""
            }
            if (errorMessage.isNotEmpty())
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
        return ready
    }

    /**
     * Only request code 13 is handled. On a grant the parked request continues. On a denial with
     * no rationale left, a dialog points the user to settings. The parked callback is cleared in
     * every case.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 13) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                MediaPermissions.permissionCallback?.grant()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *MediaPermissions.permissions)) {
                AppUtils.showPermissionDialog(context)
            }

            MediaPermissions.permissionCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache because it holds views from the destroyed hierarchy, and findCachedView
        // would otherwise return them for a new view.
        clearViewCache()
    }


    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Created on first lookup and emptied, but not dropped, when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

}
