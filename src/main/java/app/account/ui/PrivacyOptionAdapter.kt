/*
 * Backs a list or dropdown of SearchItem rows from the replaceable items list rather than
 * ArrayAdapter's own storage, and can show one fixed icon in each row. Assigning items triggers a
 * redraw. getCount, getItem and the inherited getView all read that list, and each row's text is
 * SearchItem.toString, which is the query. The filter never narrows the list: any non-null prefix
 * publishes every item, and a null prefix invalidates the data set.
 */
package app.account.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

open class PrivacyOptionAdapter(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        @DrawableRes val imageResource: Int,
        @IdRes val imageViewId: Int
) : ArrayAdapter<PrivacyOptionAdapter.SearchItem>(context, resource, textViewResourceId, emptyList()) {
    /**
     * The superclass gets an empty list, so this property is the only data source. Replace the
     * whole list to update it, because only the setter notifies observers.
     */
    var items = listOf<SearchItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(prefix: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null prefix yields count 0, which publishResults turns into
                // notifyDataSetInvalidated.
                if (prefix == null) {
                    return results
                }
                results.values = items
                results.count = items.size
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    override fun getItem(position: Int): SearchItem {
        return items[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Zero means no icon. Any other id must name an ImageView in the row layout, or the cast
        // fails.
        if (imageViewId != 0) {
            (view.findViewById<View>(imageViewId) as ImageView).apply {
                setImageResource(imageResource)
                visibility = View.VISIBLE
            }
        }
        return view
    }

    class SearchItem(val query: String, val itemId: String) {

        constructor(query: String, id: Long) : this(query, id.toString())

        /**
         * Equality and hashCode use only query, so SearchItem("math", 5L) equals
         * SearchItem("math", "9") even though their itemId differs.
         */
        override fun equals(other: Any?): Boolean {
            return if (other == null) {
                false
            } else if (other === this) {
                true
            } else if (other is SearchItem) {
                other.query == this.query
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return query.hashCode()
        }

        override fun toString(): String {
            return query
        }
    }
}
