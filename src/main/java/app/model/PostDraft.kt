/*
 * Collects a post being composed (text, attached media, a link preview, a chosen audience and a
 * tag set) and decides whether it may be submitted. The tag set is created on first add, so
 * readers treat an untouched set as empty. canPost answers with a pair of a yes/no and one of the
 * companion's reason codes.
 */
package app.model

import android.text.TextUtils
import app.features.posts.create.handlers.mediatypes.MediaManager
import org.json.JSONException
import org.json.JSONObject

class PostDraft {
    companion object{
        const val ALL_PASS = 0
        const val REASON_INTEREST_NOT_SELECTED = 1
        const val REASON_TAG_NOT_SELECTED = 2
        const val REASON_UNKNOWN = 3
    }
    val mediaHandler = MediaManager()

    private var _tags : HashSet<Community>? = null
    var peopleToMeet : Community? = null

    fun addTag(peopleToMeet:Community) : Boolean{
        if (_tags == null){
            _tags = HashSet<Community>(3)
        }
        // HashSet.add returns false when the tag is already present, so a duplicate leaves the set
        // unchanged.
        return _tags!!.add(peopleToMeet)
    }

    fun removeTag(peopleToMeet:Community){
        _tags?.remove(peopleToMeet)
    }

    fun isTagSelected(tag: Community) : Boolean{
        return _tags?.contains(tag) ?: false
    }

    fun getTags():List<Community>{
        return this._tags?.toList() ?: emptyList()
    }

    fun isTagsFull():Boolean {
        // Full means three or more, yet addTag does not check this itself.
        return (_tags?.size ?: 0 ) >= 3
    }

    var title: String? = null
    var description: String? = null

    var preview: LinkPreviewData? = null

    // A post needs a description within the length range, or a shorter one with attached media.
    fun canPost(minPostLength:Int,maxPostLength: Int, maxTags:Int, checkTags:Boolean): Pair<Boolean,Int>{
        // With a range of 10..500, a 4-character description passes only if media is attached; a
        // null description fails the in check and also needs media.
        if(description?.length in IntRange(minPostLength,maxPostLength) || (( description?.length ?: 0 ) < maxPostLength && this.mediaHandler.getCount() > 0)){
            if (this.peopleToMeet != null){
                if(checkTags){
                    // This limit is the maxTags argument, not the fixed three of isTagsFull.
                    if (this._tags.isNullOrEmpty() || (this._tags?.size ?: 0 ) > maxTags  ){
                        return Pair(false,REASON_TAG_NOT_SELECTED)
                    }
                }
                return Pair(true,ALL_PASS)
            }
            else{
                return Pair(false,REASON_INTEREST_NOT_SELECTED)
            }
        }
        else{
            return Pair(false, REASON_UNKNOWN)
        }
    }

    class LinkPreviewData {
        var url: String = ""
        var title: String = ""
        var source: String = ""
        var description: String = ""
        var image_url: String = ""
        var isCancelled: Boolean = false

        fun isEmpty() : Boolean{
            // Only title and image URL decide emptiness; url and description are ignored.
            return TextUtils.isEmpty(title) && TextUtils.isEmpty(image_url.toString())
        }

        @Throws(JSONException::class)
        fun setValues(jsonObject: JSONObject){
            // A missing key makes get throw JSONException, and a JSON null becomes the text null.
            url = jsonObject["url"].toString()
            title = jsonObject["title"].toString()
            source = jsonObject["source"].toString()
            image_url = jsonObject["image_url"].toString()
            description = jsonObject["description"].toString()
        }

    }

}
