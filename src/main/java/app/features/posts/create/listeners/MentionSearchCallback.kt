/*
 * Applies mention-search results to the post description field of a CreatePostFragment. Each
 * response carries the query q, a page number and a results array. Results for a query that no
 * longer matches the field's tag are dropped. Page 1 replaces the suggestion list, and later pages
 * append to it.
 */
package app.features.posts.create.listeners

import app.common.api.ResponseCallback
import com.fenroza.app.custom.emoji.EmojiconEditText
import com.fenroza.app.datamodel.User
import com.fenroza.moschool.R
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response

class MentionSearchCallback(val host: CreatePostFragment) : ResponseCallback<JsonElement>() {

    override fun handleSuccess(element: JsonElement, response: Response<*>) {
        if (!host.isAdded) return
        element.asJsonObject.also { mentionResult ->
            val results = mentionResult.getAsJsonArray("results")
            val q = mentionResult.getAsJsonPrimitive("q").asString
            val pageNumber = mentionResult.getAsJsonPrimitive("page").asInt

            val view = host.requireView().findViewById<EmojiconEditText>(R.id.tv_PostDescription)
            // ignore results of a query that no longer matches the text being typed
            if (q != view.tag?.toString()) return@also
            // An empty page after the first means there are no more matches, so mention lookups
            // are switched off on the host; an empty page 1 still goes to setUsers as an empty
            // list.
            if (results.size() == 0 && pageNumber > 1) {
                host.mentionsEnabled = false
            } else {
                // The host's mentionParser turns the JSON array into User objects.
                val listFromJson = host.mentionParser.fromJson(results, Array<User>::class.java).toList()
                if (pageNumber == 1) view.setUsers(listFromJson) else view.addSuggestions(listFromJson)
            }

        }
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        if (!host.isAdded) return
        val messageTextView = host.requireView().findViewById<EmojiconEditText>(R.id.tv_PostDescription)
        // On a failed search, the open suggestion popup is dismissed rather than left showing
        // outdated results.
        messageTextView.popupWindow.dismiss()
    }
}
