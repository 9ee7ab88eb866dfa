/*
 * Wraps a search callback as a text watcher that passes on the text once it has two or more
 * characters.
 */
package com.fenroza.app.features.groups

import app.common.share.SimpleTextWatcher

class SearchTextWatcher(private val callback: (query: String) -> Unit): SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if((s?.length ?: 0) >= 2) {
            callback(s.toString())
        }
    }
}
