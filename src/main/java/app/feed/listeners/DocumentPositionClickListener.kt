/*
 * Calls the callback with the position captured at construction, whatever view was clicked.
 */
package app.feed.listeners

import android.view.View

class DocumentPositionClickListener(private val callback: Function1<Int, Unit>, private val position: Int): View.OnClickListener {
    override fun onClick(view: View) {
        callback(position)
    }
}
