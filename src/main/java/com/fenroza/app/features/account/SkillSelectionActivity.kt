/*
 * Lets the user build a list of up to ten skills, either by tapping server search results or by
 * typing free text, and sends that list in an update request. The selection is a list of JSON
 * objects held behind a property delegate. Code changes the list in place and then assigns it back
 * to itself, and that assignment shows or hides the chip area, adds chips for new front entries
 * and refreshes the save button. Every edit of the search field sends a skill query, and
 * SkillSearchCallback handles the reply, while clicks on adapter rows move a result into the
 * selection and drop it from the results. The save button and the Yes choice of the
 * unsaved-changes dialog lead to the same request, and choosing No while this screen is the task
 * root starts the restart intent before finishing.
 */
package com.fenroza.app.features.account

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.popup.YesNoDialog
import app.account.ui.SkillRemoveClickListener
import app.shared.core.account.ui.SearchHighlightListener
import app.account.ui.SkillSearchCallback
import app.account.ui.SkillSaveCallback
import app.account.ui.nameExtractor
import app.common.listeners.BaseLocationActivity
import app.common.share.SimpleTextWatcher
import app.util.AppUtils
import app.util.ThemeManager
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R

import app.navigation.AppRestarter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.fenroza.app.custom.widgets.ClearFocusEditText

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SkillSelectionActivity : BaseLocationActivity() {

    /**
     * Gates the save button's click handler and is kept in step with the button's alpha by
     * setDoneEnabled.
     */
    private var doneEnabled: Boolean = false
    /**
     * Reading this returns the delegate's own list, so add calls change it directly, but only an
     * assignment runs the setter that builds chips and rechecks the save button.
     */
    var selectedSkills: MutableList<JsonElement> by SelectedSkillsDelegate()
    lateinit var adapter: SkillAdapter

    /**
     * Set after each successful add, and while it is true the back action asks before leaving
     * instead of finishing.
     */
    var unsavedChanges: Boolean = false

    /** Opened alone (from a notification): leaving or saving starts the app's home instead. */
    val restartOnSave: Boolean get() = isTaskRoot
    val restartOnExit: Boolean get() = restartOnSave

    /**
     * Each of these properties calls findViewById on every read, so nothing is cached, and a read
     * before setContentView in onCreate finds no view.
     */
    private val header_back_button: ImageView get() = findViewById(R.id.header_back_button)
    private val header_text: TextView get() = findViewById(R.id.header_text)
    private val header_submit_text: TextView get() = findViewById(R.id.header_submit_text)
    private val pb_DoneProgress: ProgressBar get() = findViewById(R.id.pb_DoneProgress)
    private val tfl_DoneButton: FrameLayout get() = findViewById(R.id.tfl_DoneButton)
    private val fl_Background: FrameLayout get() = findViewById(R.id.fl_Background)
    private val ll_SelectedSkill: LinearLayout get() = findViewById(R.id.ll_SelectedSkill)
    private val rv_feed: RecyclerView get() = findViewById(R.id.rv_feed)
    private val cfet_SearchSkill: ClearFocusEditText get() = findViewById(R.id.cfet_SearchSkill)

    private class SelectedSkillsDelegate : ReadWriteProperty<SkillSelectionActivity, MutableList<JsonElement>> {

        private var selectedSkills: MutableList<JsonElement> = mutableListOf()

        // Size of the list at the last assignment, which tells the setter how many front entries
        // are new.
        private var shownCount = 0

        override fun getValue(thisRef: SkillSelectionActivity, property: KProperty<*>): MutableList<JsonElement> {
            return selectedSkills
        }

        override fun setValue(thisRef: SkillSelectionActivity, property: KProperty<*>, value: MutableList<JsonElement>) {
            // The range check passes for any size up to ten, including an empty list, and a larger
            // list leaves the button dimmed and inactive.
            thisRef.setDoneEnabled(value.size in 0..10)
            if (value.isEmpty()) {
                thisRef.fl_Background.visibility = View.GONE
            } else {
                thisRef.fl_Background.visibility = View.VISIBLE
                // New skills sit at the front of the list, so only those get a chip
                if (value.size > shownCount) {
                    // Only the first (size - shownCount) entries get a chip, and each is inserted
                    // at its own index, so a batch keeps the list order. Example: shownCount 0 and 3
                    // loaded skills A, B, C produce chips A, B, C.
                    for (i in 0 until value.size - shownCount) {
                        val item = value[i]
                        // Each entry must be a JSON object with a string name, and any other shape
                        // throws here.
                        val skill = item.asJsonObject.getAsJsonPrimitive("name").asString
                        val itemView = LayoutInflater.from(thisRef).inflate(R.layout.selected_item, thisRef.ll_SelectedSkill, false)
                        itemView.findViewById<TextView>(R.id.tv_ItemText).text = skill
                        // The chip carries the element it was built from, and the remove listener
                        // gets this activity.
                        itemView.tag = item
                        itemView.setOnClickListener(SkillRemoveClickListener(thisRef))
                        thisRef.ll_SelectedSkill.addView(itemView, i)
                    }
                }
            }
            selectedSkills = value
            // Storing the new size also lets a shorter list lower the mark. Example: three chips,
            // one removed and the list reassigned at size 2, then an add reaches size 3, so
            // exactly one chip is built, at index 0.
            shownCount = value.size
        }
    }

    /**
     * With unsaved adds this shows a Yes/No dialog, and otherwise it leaves through the default
     * back handling.
     */
    override fun onBackPressed() {
        if (unsavedChanges) {
            val dialog = object : YesNoDialog(this) {
                override fun onYesClicked() {
                    // Yes reuses the save button's click, which sends nothing while the button is
                    // disabled.
                    this@SkillSelectionActivity.findViewById<View>(R.id.tfl_DoneButton).performClick()
                }

                override fun onNoClicked() {
                    val activity = this@SkillSelectionActivity
                    if (activity.restartOnExit) {
                        // When this is the task root, the restart intent starts first, with no
                        // transition animation, before this screen finishes.
                        activity.startActivity(AppRestarter.getRestartIntent(activity))
                        activity.overridePendingTransition(0, 0)
                    }
                    dismiss()
                    this@SkillSelectionActivity.finish()
                }
            }
            dialog.iconView.setImageResource(R.drawable.save_icon)
            dialog.titleView.setText(R.string.c_skills_unsaved_popup_title)
            dialog.messageView.setText(R.string.c_skills_unsaved_popup_message)
            dialog.noButton.text = "No"
            dialog.yesButton.text = "Yes"
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    fun setDoneEnabled(enabled: Boolean) {
        doneEnabled = enabled
        if (enabled) tfl_DoneButton.animate().alpha(1F) else tfl_DoneButton.animate().alpha(0.5F)
    }

    /**
     * Saving swaps the label for a spinner and disables the button, while false only swaps them
     * back and leaves the button disabled.
     */
    fun setSaving(saving: Boolean) {
        if (saving) {
            header_submit_text.visibility = View.GONE
            pb_DoneProgress.visibility = View.VISIBLE
            setDoneEnabled(false)
        } else {
            header_submit_text.visibility = View.VISIBLE
            pb_DoneProgress.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_skill_selection)

        header_back_button.setOnClickListener {
            onBackPressed()
        }

        tfl_DoneButton.setOnClickListener {
            if (doneEnabled) {
                setSaving(true)
                // Each selected skill is mapped through nameExtractor, so the request keeps list
                // order, with the newest entry first.
                val request = selectedSkills.asSequence()
                        .map(nameExtractor)
                        .toList()
                ServiceManager.fenrozaServices.updateSkills(request).enqueue(SkillSaveCallback(this));
            }
        }
        tfl_DoneButton.visibility = View.VISIBLE
        header_submit_text.text = "Save"
        header_text.text = "Skills"

        adapter = SkillAdapter()
        rv_feed.setHasFixedSize(true)
        rv_feed.layoutManager = LinearLayoutManager(this)
        rv_feed.adapter = adapter

        // Queries are capped at 30 characters, and every text change sends a server search.
        cfet_SearchSkill.filters = arrayOf(InputFilter.LengthFilter(30))
        cfet_SearchSkill.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        cfet_SearchSkill.requestFocus()
        cfet_SearchSkill.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // An empty or whitespace-only field asks for the unfiltered list with null, the
                // same call as the first load, and otherwise the trimmed text is sent. Example: "
                // java " searches for "java".
                if (TextUtils.getTrimmedLength(editable) >= 1) {
                    ServiceManager.fenrozaServices.getSkills(editable.toString().trim()).enqueue(SkillSearchCallback(this@SkillSelectionActivity))
                } else if (TextUtils.getTrimmedLength(editable) == 0) {
                    ServiceManager.fenrozaServices.getSkills(null).enqueue(SkillSearchCallback(this@SkillSelectionActivity))
                }
            }
        })

        cfet_SearchSkill.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the send action is handled, and it is consumed whether or not a skill was
                // added.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The typed text is used untrimmed, so the duplicate check compares exact
                    // strings, and "Java" and "Java " count as different.
                    val skill = v.text.toString()
                    // isSkillLimitReached shows its own toast, so a full list gets a message
                    // without a second one here.
                    val skillAdded = if(skill.isNotBlank() && !isSkillLimitReached()){
                        if (selectedSkills.any { it.asJsonObject.getAsJsonPrimitive("name").asString == skill }) {
                            Toast.makeText(this@SkillSelectionActivity, "Can’t add the same skill twice!", Toast.LENGTH_SHORT).show()
                            false
                        } else {
                            selectedSkills.add(0, JsonObject().apply {
                                addProperty("name", skill)
                                // Free-text entries carry id -1. The duplicate check for list
                                // clicks also compares names, so a result with the same name
                                // matches one of these.
                                addProperty("id", -1)
                            })
                            // This self-assignment runs the delegate setter, which builds the chip
                            // for the new front entry.
                            selectedSkills = selectedSkills
                            unsavedChanges = true
                            true
                        }
                    }else{
                        false
                    }
                    if (skillAdded) {
                        // The field is cleared only after an add, and clearing it also fires an
                        // unfiltered search through the text watcher.
                        cfet_SearchSkill.setText("")
                    }
                    return true
                }
                return false
            }

        })

        // Starts disabled until an assignment to selectedSkills runs the range check.
        setDoneEnabled(false)

        // The first unfiltered search fills the results before any typing.
        ServiceManager.fenrozaServices.getSkills(null).enqueue(SkillSearchCallback(this));

        intent.extras?.let { extras ->
            val skill = extras.getString("ARG_SKILL", "[]")
            JsonParser().parse(skill).asJsonArray.toMutableList().let { selectedSkills = it }
        }

        // Runs only when the layout has a search container. After one second the color runs
        // forward and back twice, which is four 200 ms passes (one run plus three reversed
        // repeats), and it ends on the starting color. SearchHighlightListener receives every
        // frame.
        if(findViewById<View>(R.id.search_container) != null){
            val colorFrom = Color.parseColor("#FFFFFFFF")
            val colorTo = Color.parseColor("#E6E5F8FB")
            ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(SearchHighlightListener(this@SkillSelectionActivity))
                startDelay = 1_000
                duration = 200
                repeatCount = 3
                repeatMode = ValueAnimator.REVERSE
            }.start()
        }
    }

    /**
     * Returns true only at exactly ten, and both add paths check it before adding, so the list
     * does not grow past ten through them.
     */
    fun isSkillLimitReached(): Boolean {
        if(selectedSkills.size == 10){
            Toast.makeText(this@SkillSelectionActivity, "You can add only 10 skills", Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    inner class SkillAdapter : RecyclerView.Adapter<SkillAdapter.SkillViewHolder>() {

        /**
         * The current result array, which is null until assigned, and while it is null the adapter
         * shows no rows.
         */
        var skills: JsonArray? = null

        private val inflater = LayoutInflater.from(this@SkillSelectionActivity)

        inner class SkillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val skillName: TextView = itemView.findViewById(R.id.tv_Skill)

            init {
                itemView.setOnClickListener {
                    // adapterPosition is NO_POSITION while the row is not bound to a position, and
                    // the click is ignored then.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    skills?.get(position)?.asJsonObject?.also { skill ->

                        val skillAdded = if(!isSkillLimitReached()){
                            // Each result needs a numeric id and a string name, and the selected
                            // entries are read the same way.
                            val skillId = skill.getAsJsonPrimitive("id").asLong
                            // Results are deduplicated by id or name, while typed entries are
                            // deduplicated by name.
                            val skillName = skill.getAsJsonPrimitive("name").asString
                            if (selectedSkills.any { it.asJsonObject.getAsJsonPrimitive("id").asLong == skillId || it.asJsonObject.getAsJsonPrimitive("name").asString == skillName }) {
                                Toast.makeText(this@SkillSelectionActivity, "Can’t add the same skill twice!", Toast.LENGTH_SHORT).show()
                                false
                            } else {
                                selectedSkills.add(0, skill)
                                selectedSkills = selectedSkills
                                unsavedChanges = true
                                true
                            }
                        }else{
                            false
                        }

                        if (skillAdded) {
                            // Remove from search results
                            skills?.remove(position)
                            // notifyItemRemoved keeps the remaining rows' positions in step with
                            // the shrunk array for later clicks.
                            notifyItemRemoved(position)
                        }

                    }
                }
                // Every row's add button gets a 1 dp outline in the theme color, and the cast
                // requires that background to be a GradientDrawable.
                val color = ThemeManager.getColorByIndex(7)
                (itemView.findViewById<FrameLayout>(R.id.tfl_AddButton).background as GradientDrawable)
                        .setStroke(AppUtils.dpToPx(resources, 1), color)
            }
        }

        override fun getItemCount(): Int {
            // count() iterates the array, and results that are still null give zero rows.
            return skills?.count() ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
            return SkillViewHolder(inflater.inflate(R.layout.item_add, parent, false))
        }

        override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
            skills?.let {
                val skill = it[position].asJsonObject
                holder.skillName.text = skill.getAsJsonPrimitive("name").asString
            }
        }
    }
}
