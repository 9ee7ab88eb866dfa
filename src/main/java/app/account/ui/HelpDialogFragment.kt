/*
 * Shows a help title and message taken from a JSON object kept in session preferences, picking the
 * entry whose key equals the type string passed in the arguments under "HELP_DIALOG_TYPE".
 * onCreateView inflates the layout. onViewCreated then reads and parses the stored JSON and writes
 * that entry's "message_title" and "message" into two text views. It finds those views through
 * findCachedView, whose per-id cache lasts until onDestroyView clears it. The call-to-action view
 * dismisses the dialog.
 */
package app.account.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ViewIds
import app.util.SessionPrefs
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.moschool.R
import com.google.gson.JsonParser
import java.util.HashMap

class HelpDialogFragment : androidx.fragment.app.DialogFragment() {
    companion object {
        val TAG = HelpDialogFragment::class.java.simpleName
    }

    /**
     * Created on the first lookup; maps a view id to the view found for it under the fragment's
     * current view.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A cache hit returns the stored view. On a miss it searches this.view, and if the fragment
     * has no view or the id is absent it returns null without caching, so a later call searches
     * again.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view: View? = viewCache!!.get(viewId)
        if (view == null) {
            view = this.view?.findViewById<View>(viewId) ?: return null
            viewCache!!.put(viewId, view)
        }

        return view
    }

    override fun onViewCreated(view: View, arguments: Bundle?) {
        // The help type is required: a missing arguments bundle or a missing type key throws
        // before any view is touched.
        if (this.arguments == null || this.arguments!!.getString("HELP_DIALOG_TYPE") == null) {
            throw IllegalArgumentException("Need an help message type to show this dialog you dummbo")
        }


        val fragArgs = this.arguments!!
        val helpMessageType = fragArgs.getString("HELP_DIALOG_TYPE")

        // The stored string is parsed as a JSON object keyed by help type, each value an object
        // holding the "message_title" and "message" strings.
        val gdprMessageJson = SessionPrefs.prefs.getString("KEY_GDPR_MESSAGING", null)
        // With no stored messaging JSON, this calls dismiss() and returns without filling
        // any view.
        if (TextUtils.isEmpty(gdprMessageJson)) {
            dismiss()
            return
        }

        val gdprMessageObject = JsonParser.parseString(gdprMessageJson)
        // Only the member whose key equals helpMessageType is read; other entries in the stored
        // object are ignored.
        val gdprObj = gdprMessageObject.asJsonObject.get(helpMessageType)
        val gdprMessageObj = gdprObj.asJsonObject
        val title = gdprMessageObj.getAsJsonPrimitive("message_title").asString
        val message = gdprMessageObj.getAsJsonPrimitive("message").asString

        (findCachedView(ViewIds.tv_Title) as TextView).text = title
        (findCachedView(ViewIds.tv_message) as TextView).text = message
        (findCachedView(ViewIds.ttv_cta) as ThemeTextView).setOnClickListener { dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, // parent view
                    savedInstanceState: Bundle?): View {             // previously saved state
        return inflater.inflate(R.layout.onbarding_dialog_fragment, container, false)
    }

    /**
     * Empties the cache so that later lookups query the view again instead of returning views cached
     * earlier.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }
}
