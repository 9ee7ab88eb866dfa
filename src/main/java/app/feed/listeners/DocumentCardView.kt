/*
 * A card layout inflated from multiple_document_card_view. Child lookups go through a per-card
 * cache keyed by id, so repeated binds skip findViewById.
 */
package app.feed.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.fenroza.moschool.R

@SuppressLint("ViewConstructor")
class DocumentCardView(context: Context) : RelativeLayout(context) {

    private var viewCache: HashMap<Int, View>? = null

    init {
        View.inflate(context, R.layout.multiple_document_card_view, this)
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A null lookup is stored too but is never served, because ?: falls through to
        // findViewById again.
        return viewCache!![id] ?: findViewById<View>(id).also { viewCache!![id] = it }
    }
}
