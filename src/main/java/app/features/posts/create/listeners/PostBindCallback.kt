/*
 * Fills a CreatePostFragment from a server response that describes one existing post. Media go
 * into the media viewer, and the link preview, description, people to meet and tags are written to
 * the fragment's post. The matching views and tag chips are then updated before
 * refreshActivityState runs. Work stops early when the response check fails or the fragment is no
 * longer added.
 */
package app.features.posts.create.listeners

import android.net.Uri
import android.widget.LinearLayout
import app.common.api.ResponseCallback
import app.data.StaticCache
import app.model.Community
import app.model.PostDraft
import app.resources.ViewIds
import app.ui.util.UiHelpers
import app.util.AppUtils
import com.fenroza.app.custom.emoji.EmojiconEditText
import com.fenroza.app.features.posts.create.PostMediaViewerWidget
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import retrofit2.Response

class PostBindCallback(private val postFragment: CreatePostFragment) : ResponseCallback<JsonElement>() {

    override fun handleSuccess(body: JsonElement, response: Response<*>) {

        if (!UiHelpers.checkServiceResponses(body, response)) {
            return
        }

        // The response can arrive after the fragment is detached, and requireView below would then
        // throw.
        if (!postFragment.isAdded) return

        // Only the first entry of posts is used; an empty array makes get(0) throw.
        val post = body.asJsonObject.getAsJsonArray("posts").get(0).asJsonObject
        val mediaArray = post.getAsJsonArray("media")
        for (item in mediaArray) {
            val mediaObject = item.asJsonObject
            // All five fields are read before the type is checked, so every item needs each of
            // them as a string primitive.
            val mediaType = mediaObject.getAsJsonPrimitive("type").asString
            val image = mediaObject.getAsJsonPrimitive("image").asString
            val doc = mediaObject.getAsJsonPrimitive("doc").asString
            val video = mediaObject.getAsJsonPrimitive("video").asString
            val videoName = mediaObject.getAsJsonPrimitive("name").asString

            // IMAGE and DOCUMENT have their own viewer calls; any other type, such as VIDEO, is
            // added as a video, with the image URI passed as the last argument.
            when(mediaType) {
                "IMAGE" ->
                    postFragment.requireView().findViewById<PostMediaViewerWidget>(ViewIds.pmvw_PostMediaViewer).addMediaFromUri(Uri.parse(image))
                "DOCUMENT" ->
                    postFragment.requireView().findViewById<PostMediaViewerWidget>(ViewIds.pmvw_PostMediaViewer).showDocumentMedia(Uri.parse(doc), videoName)
                else ->
                    postFragment.requireView().findViewById<PostMediaViewerWidget>(ViewIds.pmvw_PostMediaViewer)
                        .addMedia(Uri.parse(video), "", videoName, Uri.parse(image))
            }
        }

        postFragment.post.preview = PostDraft.LinkPreviewData().let { it ->
            it.source = post.getAsJsonPrimitive("preview_source").asString
            it.title = post.getAsJsonPrimitive("preview_title").asString
            it.url = post.getAsJsonPrimitive("preview_link").asString
            it.image_url = post.getAsJsonPrimitive("preview_image").asString
            it
        }

        postFragment.post.description = post.getAsJsonPrimitive("text").asString

        val peopleToMeetArray = post.getAsJsonArray("people_to_meet")
        // The first non-TAG entry becomes the people to meet; first throws when every entry is a
        // TAG or the array is empty.
        postFragment.post.peopleToMeet =
                postFragment.mentionParser.fromJson(peopleToMeetArray.first { it.asJsonObject.getAsJsonPrimitive("type").asString != "TAG" }, Community::class.java)

        // TAG entries are gathered into their own array so mentionParser can turn them into
        // Community objects in a single call.
        val peopleToMeetArrayNew = JsonArray()

        peopleToMeetArray.forEach {
            if (it.asJsonObject.getAsJsonPrimitive("type").asString == "TAG") {
                peopleToMeetArrayNew.add(it)
            }
        }

        val tags = postFragment.mentionParser.fromJson(peopleToMeetArrayNew, Array<Community>::class.java)

        for (tag in tags) {
            postFragment.post.addTag(tag)
        }

        // The text field is converted from HTML to spans before it goes into the editor.
        postFragment.requireView().findViewById<EmojiconEditText>(ViewIds.tv_PostDescription).setText(AppUtils.htmlToSpanned(postFragment.post.description))

        // preview was given a new object above, so this block runs with whatever preview strings
        // the response held.
        postFragment.post.preview?.let {
            postFragment.requireView().findViewById<PostMediaViewerWidget>(ViewIds.pmvw_PostMediaViewer).showLinkPreview(Uri.parse(it.image_url), it)
        }

        postFragment.selectPeopleToMeetById(postFragment.post.peopleToMeet?.id)

        tagLoop@ for (tag in postFragment.post.getTags()) {
            // Chips are matched by their view tag against the tag id; a match is marked selected
            // and the loop moves to the next tag.
            for (i in 0 until postFragment.requireView().findViewById<LinearLayout>(ViewIds.ll_TagsLayout).childCount) {
                val child = postFragment.requireView().findViewById<LinearLayout>(ViewIds.ll_TagsLayout).getChildAt(i)
                if (child.tag == tag.id) {
                    postFragment.setChipSelected(child, true)
                    continue@tagLoop
                }
            }

            // No chip shown for this tag yet: add it from the cached tag list
            for (peopleToMeet in StaticCache.CREATE_POST_TAGS_LIST_ALL) {
                // Every cached entry with this id is added, because the loop does not stop at the
                // first match.
                if (peopleToMeet.id == tag.id) {
                    postFragment.addTag(peopleToMeet)
                }
            }
        }

        postFragment.refreshActivityState()

        val mentionArray = post.getAsJsonArray("user_mentions")
    }
}
