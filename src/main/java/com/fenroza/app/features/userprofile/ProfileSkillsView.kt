/*
 * Builds the skills section of a profile. A section header is inflated first and a vertical chip
 * container is added under it. bindSkills then rebuilds the chips and sets whether the section and
 * its edit action show. The bound JsonArray is kept in the public skills field next to the view
 * that both click listeners receive.
 */
package com.fenroza.app.features.userprofile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.features.skills.ProfileSkillFilterClickListener
import app.features.skills.ProfileSkillsEditClickListener
import app.util.SessionPrefs
import com.fenroza.moschool.R
import com.google.gson.JsonArray

/**
 * The profile's skills section: one chip per skill, each finding members with that skill; on the
 * user's own profile the header's edit action opens the skill picker with the current skills.
 */
class ProfileSkillsView(context: Context) : LinearLayout(context) {

    var skills: JsonArray? = null

    private val chipContainer: LinearLayout

    /**
     * The header is inflated straight into this layout before the chip container is added, so the
     * title sits above the chips.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_section_header, this)
        findViewById<TextView>(R.id.section_title)?.text = "Skills"
        chipContainer = LinearLayout(context)
        chipContainer.orientation = VERTICAL
        addView(chipContainer)
    }

    fun bindSkills(userId: String?, skills: JsonArray?) {
        this.skills = skills
        // Only a non-null id equal to the signed-in user's id makes the section editable.
        val editable = userId != null && userId == SessionPrefs.getUserId()
        findViewById<TextView>(R.id.edit_my_interests)?.apply {
            visibility = if (editable) View.VISIBLE else View.GONE
            text = "Edit"
            setOnClickListener(ProfileSkillsEditClickListener(this@ProfileSkillsView, context))
        }
        // Old chips are cleared first, so binding again replaces them instead of adding
        // duplicates.
        chipContainer.removeAllViews()
        skills?.forEach { skill ->
            val chip = LayoutInflater.from(context).inflate(R.layout.selected_item, chipContainer, false)
            chip.findViewById<TextView>(R.id.tv_ItemText)?.text = skill.asJsonObject.getAsJsonPrimitive("name").asString
            // The chip carries its own skill element as its tag, and the shared filter listener is
            // built from this view.
            chip.tag = skill
            chip.setOnClickListener(ProfileSkillFilterClickListener(this))
            chipContainer.addView(chip)
        }
        // On another member's profile with no skills (or a null array, counted as 0) the section
        // is hidden. On the user's own profile it stays visible even when empty, so Edit can be
        // reached.
        visibility = if (editable || (skills?.size() ?: 0) > 0) View.VISIBLE else View.GONE
    }
}
