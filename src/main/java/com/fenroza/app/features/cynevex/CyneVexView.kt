/*
 * Builds a hidden profile card titled "more about me", hides its edit control, and at construction
 * starts an asynchronous fetch of prompts for userId whose result goes to a PromptListCallback
 * holding this view. setUsetObject later replaces the title based on the user's tag.
 */
package com.fenroza.app.features.cynevex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ViewIds
import app.cynevex.PromptListCallback
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.app.datamodel.User
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R

class CyneVexView(context: Context, var userId: String, var editable: Boolean) : LinearLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.cardview_profile_prompts, this)
        // Nothing in this class sets the card visible again.
        visibility = View.GONE
        findViewById<TextView>(ViewIds.section_title).text = context.getString(R.string.more_about_me)
        findViewById<ThemeTextView>(ViewIds.edit_my_interests).visibility = View.GONE

        // This is the only read of userId, so changing userId after construction does not start a
        // new fetch.
        ServiceManager.fenrozaServices.getCyneVex(userId)
                .enqueue(PromptListCallback(this))
    }

    /**
     * Tags are compared with localized strings; a tag matching neither keeps the "more about me"
     * title.
     */
    fun setUsetObject(user: User) {
        if (user.userTag == context.getString(R.string.startup)) {
            findViewById<TextView>(ViewIds.section_title).text = context.getString(R.string.more_info)
        } else if (user.userTag == context.getString(R.string.corporate)) {
            findViewById<TextView>(ViewIds.section_title).text = context.getString(R.string.looking_for)
        }
    }
}
