/*
 * Collects a community name and a community type, either during onboarding or from profile
 * editing. Both fields are prefilled from saved session preferences, and changes are sent to the
 * server. onCreate binds the views, reads launch extras that select one of three view types, and
 * starts an asynchronous fetch of community types for the suggestion adapter. The type field
 * switches between a dropdown mode, where taps open a suggestion list, and a typing mode with the
 * keyboard. The three visibility helpers share the isSuggestionListShown flag. Pressing next runs
 * onDelayedStart, which trims the type, skips the request when nothing changed, and otherwise
 * sends the update and moves on.
 */
package com.fenroza.app.features.onboarding

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import butterknife.BindView
import butterknife.ButterKnife

import app.onboarding.listeners.BaseOnboardingActivity
import app.onboarding.listeners.CommunityEditorActionListener
import app.onboarding.listeners.CommunityItemClickListener
import app.onboarding.listeners.CommunityNameWatcher
import app.onboarding.listeners.CommunityTypeWatcher
import app.onboarding.listeners.CommunityTypesCallback
import app.common.api.ResponseCallback
import app.util.SessionPrefs
import app.util.AppUtils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import com.fenroza.app.custom.widgets.FenrozaLoaderView
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R

import retrofit2.Response

/**
 * Serves as the one click listener for the next button, the dropdown icon, the type field and the
 * skip button, and tells them apart by view id in onClick.
 */
class CollectCommunityInfoActivity : BaseOnboardingActivity(), View.OnClickListener {

    /**
     * These are the two values held by currentMode. setMode and onClick compare against them to
     * decide whether the type field is a read-only trigger for the list or a free-text field.
     */
    val MODE_TYPING: Byte = 101
    val MODE_DROPDOWN: Byte = 102

    @BindView(R.id.community_type_loader)
    lateinit var communityTypeLoader: FenrozaLoaderView

    @BindView(R.id.fl_community_type_suggestion_container)
    lateinit var communityTypeSuggestionContainer: FrameLayout

    @BindView(R.id.listview_community_type_suggestions)
    lateinit var communityTypeSuggestionList: ListView

    @BindView(R.id.drop_down)
    lateinit var dropDown: ImageView

    @BindView(R.id.edtxt_community_name)
    lateinit var editTextCommunityName: EditText

    @BindView(R.id.edtxt_community_type)
    lateinit var editTextCommunityType: EditText

    @BindView(R.id.linearlayout_next_action)
    lateinit var nextAction: LinearLayoutCompat

    @BindView(R.id.tv_skip)
    lateinit var skipButton: TextView

    /**
     * Created in onCreate with an empty array, so the list shows no rows until resultList is
     * replaced.
     */
    var communityTypeAdapter: CommunityTypeAdapter? = null

    var communityTypeResults: JsonArray? = null

    /**
     * True while the suggestion container is visible. onBackPressed checks it, and the visibility
     * helpers below use it to avoid calling each other again.
     */
    var isSuggestionListShown: Boolean = false

    /**
     * Holds "VIEW_ONBOARDING", "VIEW_EDIT" or "VIEW_ADD" as compared in this class. It stays at
     * onboarding unless the launch intent carries ARG_VIEW_TYPE.
     */
    var viewType = "VIEW_ONBOARDING"

    var currentMode: Byte = MODE_DROPDOWN

    fun updateNextButtonState() {
        // Both checks need a trimmed length of at least two. For example, a name of " ab "
        // (trimmed length 2) with a type of "x" keeps next disabled.
        val length = TextUtils.getTrimmedLength(editTextCommunityName!!.text)
        val length2 = TextUtils.getTrimmedLength(editTextCommunityType!!.text)
        nextAction!!.isEnabled = length > 1 && length2 >= 2
    }

    fun setMode(mode: Byte) {
        if (mode == MODE_DROPDOWN) {
            // An input type of 0 (TYPE_NULL) with focus turned off makes the field a tap target
            // only, so taps reach onClick and open the suggestions. Clearing the text here means
            // any type entered in typing mode is discarded.
            editTextCommunityType!!.inputType = 0
            editTextCommunityType!!.setText("")
            hideKeyboard()
            editTextCommunityType!!.clearFocus()
            editTextCommunityType!!.isFocusable = false
            editTextCommunityType!!.isFocusableInTouchMode = false
            dropDown!!.setImageResource(R.drawable.drop_down)
        } else if (mode == MODE_TYPING) {
            // Typing mode hides the suggestion list and gives the field the text input type (1).
            // It then empties and focuses the field before showing the keyboard. The icon becomes
            // a close icon, which onClick treats as the way back to dropdown mode.
            setSuggestionsVisible(false)
            editTextCommunityType!!.inputType = 1
            editTextCommunityType!!.isFocusable = true
            editTextCommunityType!!.isFocusableInTouchMode = true
            editTextCommunityType!!.setText("")
            editTextCommunityType!!.requestFocus()
            dropDown!!.setImageResource(R.drawable.close_icon_1)
            // 2 is the Go action. Pressing it reaches the CommunityEditorActionListener attached
            // in onCreate.
            editTextCommunityType!!.imeOptions = 2
            showKeyboard(editTextCommunityType)
        }
        currentMode = mode
    }

    internal fun setSuggestionsVisible(visible: Boolean) {
        // Opening shows the container and the list and hides the loader; closing hides all three.
        // The flag is set before the nested call, so setSuggestionListVisible sees it as true and
        // does not call back here.
        if (visible) {
            isSuggestionListShown = true
            communityTypeSuggestionContainer!!.visibility = View.VISIBLE
            setSuggestionListVisible(true)
            setLoaderVisible(false)
        } else {
            isSuggestionListShown = false
            communityTypeSuggestionContainer!!.visibility = View.GONE
            setSuggestionListVisible(false)
            setLoaderVisible(false)
        }
    }

    internal fun setSuggestionListVisible(visible: Boolean) {
        // Showing the list while the container is closed first opens the container through
        // setSuggestionsVisible. Hiding affects only the list.
        if (visible) {
            if (!isSuggestionListShown) {
                setSuggestionsVisible(true)
            }
            communityTypeSuggestionList!!.visibility = View.VISIBLE
        } else {
            communityTypeSuggestionList!!.visibility = View.GONE
        }
    }

    internal fun setLoaderVisible(visible: Boolean) {
        if (visible) {
            // When the container is closed, setSuggestionsVisible(true) shows the list and hides
            // the loader. The next line then makes the loader visible, so both end up shown.
            if (!isSuggestionListShown) {
                setSuggestionsVisible(true)
            }
            communityTypeLoader!!.visibility = View.VISIBLE
        } else {
            communityTypeLoader!!.visibility = View.GONE
        }
    }

    private fun updateHeaderMode(isEditMode: Boolean) {
        val onboardingContainer = findViewById<View>(R.id.onboarding_header)
        val editProfileContainer = findViewById<View>(R.id.edit_profile_header)

        val editProfileTitle = editProfileContainer.findViewById<TextView>(R.id.header_title)
        val onboardingTitle = onboardingContainer.findViewById<TextView>(R.id.welcome_fenroza)
        val backButton = editProfileContainer.findViewById<ImageView>(R.id.header_back_button)

        // Each branch shows one header and hides the other. The edit header's back arrow gets a
        // listener in both branches, but only the edit branch sets that header's title.
        if (isEditMode) {
            onboardingContainer.visibility = View.GONE
            editProfileContainer.visibility = View.VISIBLE
            backButton.setOnClickListener(BackClickListener(0, this))
            editProfileTitle.text = getString(R.string.edit_your_community)
        } else {
            onboardingContainer.visibility = View.VISIBLE
            editProfileContainer.visibility = View.GONE
            backButton.setOnClickListener(BackClickListener(1, this))
            onboardingTitle.text = getString(R.string.add_your_community)
        }
    }

    internal class BackClickListener(private val mode: Int,
                                     private val activity: CollectCommunityInfoActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            // Both modes call the same method, so the header back arrow first closes an open
            // suggestion list before it leaves the screen.
            when (mode) {
                0 -> activity.onBackPressed()
                1 -> activity.onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // Back closes an open suggestion list and leaves the activity only when the list is
        // already closed.
        if (isSuggestionListShown) {
            setSuggestionsVisible(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // Next runs the save flow in onDelayedStart. Skip bypasses saving and goes straight to
        // openNextStep.
        if (v!!.id == nextAction!!.id) {
            onDelayedStart()
        } else if (v.id == dropDown!!.id) {
            // In dropdown mode, the icon hides the keyboard and removes focus from the name field
            // before opening the list. In typing mode, the same icon returns to dropdown mode and
            // clears the typed type.
            if (currentMode == MODE_DROPDOWN) {
                hideKeyboard()
                editTextCommunityName!!.clearFocus()
                setSuggestionsVisible(true)
            } else if (currentMode == MODE_TYPING) {
                setMode(MODE_DROPDOWN)
            }
        } else if (v.id == editTextCommunityType!!.id) {
            if (currentMode == MODE_DROPDOWN) {
                // Forwarding the tap to the icon routes it through the dropdown branch above, so
                // both views open the list the same way.
                dropDown!!.performClick()
            }
        } else if (v.id == skipButton!!.id) {
            openNextStep()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_community_info)

        setupHelpButton("screen_community_details", R.id.ll_OnboardingScreenHelp)

        // Binding has to follow setContentView, because the lateinit views are looked up in the
        // inflated layout; reading any of them before this line throws.
        ButterKnife.bind(this)

        val extras = intent.extras
        if (extras != null) {
            // The progress bar is shown only when EXTRA_PROGRESS is present; otherwise it keeps
            // the visibility set in the layout.
            if (extras["EXTRA_PROGRESS"] != null) {
                val progress = extras.getInt("EXTRA_PROGRESS")
                val progressBar = findViewById<ProgressBar>(R.id.horizontal_progress)
                progressBar.progress = progress
                progressBar.visibility = View.VISIBLE
            }
            if (extras.containsKey("ARG_VIEW_TYPE")) {
                // Appending "" turns the nullable result of getString into a non-null String.
                viewType = extras.getString("ARG_VIEW_TYPE")+""
            }
        }

        communityTypeAdapter = CommunityTypeAdapter(JsonArray(), this)
        communityTypeSuggestionList!!.adapter = communityTypeAdapter
        communityTypeSuggestionList!!.onItemClickListener = CommunityItemClickListener(this)

        val shref = SessionPrefs.prefs
        val communityName = shref.getString("KEY_USER_COMMUNITY_NAME", null)
        val communityType = shref.getString("KEY_USER_COMMUNITY_TYPE", null)

        // Next starts enabled only when both saved values are non-empty. The text watchers are
        // attached further down, after these setText calls, so prefilling does not trigger them.
        if (!TextUtils.isEmpty(communityName) && !TextUtils.isEmpty(communityType)) {
            nextAction!!.isEnabled = true
            editTextCommunityName!!.setText(communityName)
            editTextCommunityType!!.setText(communityType)
        } else {
            nextAction!!.isEnabled = false
            editTextCommunityName!!.setText(communityName)
            editTextCommunityType!!.setText(communityType)
        }
        nextAction!!.setOnClickListener(this)
        // Edit and add modes hide the arrow icon and relabel the button. Onboarding keeps the
        // layout's default label and icon and never calls updateHeaderMode.
        if (viewType == "VIEW_EDIT") {
            val targetGoalText = nextAction!!.findViewById<TextView>(R.id.textview_next_action_text)
            val targetGoalIcon = nextAction!!.findViewById<ImageView>(R.id.imageview_next_icon)
            targetGoalIcon.visibility = View.GONE
            targetGoalText.setText(R.string.update_caps)
            updateHeaderMode(true)
        } else if (viewType == "VIEW_ADD") {
            val targetGoalText = nextAction!!.findViewById<TextView>(R.id.textview_next_action_text)
            val targetGoalIcon = nextAction!!.findViewById<ImageView>(R.id.imageview_next_icon)
            updateHeaderMode(false)
            targetGoalIcon.visibility = View.GONE
            targetGoalText.setText(R.string.add)
        }

        editTextCommunityType!!.setOnEditorActionListener(CommunityEditorActionListener(this))
        editTextCommunityType!!.inputType = 1
        editTextCommunityType!!.setOnClickListener(this)
        dropDown!!.setOnClickListener(this)
        editTextCommunityName!!.addTextChangedListener(CommunityNameWatcher(this))
        editTextCommunityType!!.addTextChangedListener(CommunityTypeWatcher(this))

        // The community-type request runs asynchronously, and its result goes to
        // CommunityTypesCallback, which receives this activity.
        ServiceManager.fenrozaServices.communityTypes.enqueue(CommunityTypesCallback(this))

        // Skip appears only when the intent asks for it and the screen is in onboarding mode.
        if (intent.getBooleanExtra("EXTRA_SKIP_ENABLED", false) && viewType == "VIEW_ONBOARDING") {
            skipButton!!.visibility = View.VISIBLE
        } else {
            skipButton!!.visibility = View.GONE
        }

        skipButton!!.setOnClickListener(this)
        // In edit mode, next is always enabled, overriding the saved-value check above, so the
        // user can submit without changing anything.
        if (viewType == "VIEW_EDIT") {
            nextAction!!.isEnabled = true
        }
    }

    override fun openNextStep() {
        // Onboarding continues through the base class. Edit and add return RESULT_OK to the caller
        // and close.
        if (viewType == "VIEW_ONBOARDING") {
            super.openNextStep()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDelayedStart() {
        // The saved values are compared with the field contents below to decide whether a request
        // is needed.
        val shref = SessionPrefs.prefs
        val communityName = shref.getString("KEY_USER_COMMUNITY_NAME", null)
        val communityType = shref.getString("KEY_USER_COMMUNITY_TYPE", null)


        val community = editTextCommunityName!!.text.toString()
        val rawType = editTextCommunityType!!.text.toString()

        // Trim leading and trailing whitespace from the community type
        var len = rawType.length - 1
        // The loop drops characters up to ' ' from both ends. For "  School " (length 9), st moves
        // from 0 to 2 and 'S' sets startFound. len then drops from 8 to 7 at the trailing space,
        // 'l' stops the loop, and subSequence(2, 8) gives "School". An empty or all-space string
        // ends with st greater than len and yields "". Only the type is trimmed; the name is sent
        // as typed.
        var st = 0

        var startFound = false
        while (st <= len) {
            val index = if (startFound) len else st
            val match = rawType[index] <= ' '

            if (startFound) {
                if (!match) {
                    break
                }
                len--
            } else if (match) {
                st++
            } else {
                startFound = true
            }
        }

        val type = rawType.subSequence(st, len + 1).toString()

        if (viewType == "VIEW_ONBOARDING") {
            // Analytics receive only FILLED or EMPTY markers, never the entered text.
            val map = HashMap<String, String>()
            map.put("Community Name", if (android.text.TextUtils.isEmpty(community)) "EMPTY" else "FILLED")
            map.put("Community Type", if (!android.text.TextUtils.isEmpty(type)) "FILLED" else "EMPTY")
            AppUtils.trackEvent("Next_Community_Info", map)
        } else {
            AppUtils.logEvent("Updated Community Info")
        }

        // Unchanged values skip the request and move straight on. This requires both saved values
        // to exist, so a first entry always sends a request.
        if (communityName != null && communityType != null && communityName == community && communityType == type) {
            openNextStep()
            return
        }


        ServiceManager.fenrozaServices.updateCommunityDetails(community, type).enqueue(object : ResponseCallback<JsonElement>() {

            override fun handleSuccess(response: JsonElement, originalResponse: Response<*>) {
                // The preferences are committed only once the server has the values, so after a
                // failed call saving the same values sends them again.
                SessionPrefs.editor.putString("KEY_USER_COMMUNITY_NAME", community)
                SessionPrefs.editor.putString("KEY_USER_COMMUNITY_TYPE", type)
                SessionPrefs.editor.commit()
                // In onboarding, the success handler only stores the values; edit and add also
                // return RESULT_OK and finish.
                if (viewType == "VIEW_EDIT" || viewType == "VIEW_ADD") {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
        // This runs as soon as the request is queued, without waiting for the response. In
        // onboarding, the next step opens while the save is still pending. In edit and add modes,
        // the activity finishes here, and the success handler's setResult and finish follow when
        // the response arrives.
        openNextStep()
    }


    /**
     * Feeds the suggestion ListView from a JsonArray of objects. resultList is a var, so the array
     * can be swapped for fetched results.
     */
    class CommunityTypeAdapter(var resultList: JsonArray, private val context: Context?) : BaseAdapter() {

        override fun getCount(): Int {
            return resultList.size()
        }

        override fun getItem(i: Int): JsonElement {
            return resultList[i]
        }

        /**
         * The id is the row position, which matches hasStableIds returning false, since positions
         * change when the array is replaced.
         */
        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, currentView: View?, parent: ViewGroup): View {
            val v: CommunityTypeItemView

            // A recycled row is reused only when it is a CommunityTypeItemView; otherwise a new
            // row is inflated.
            v = if (currentView is CommunityTypeItemView) {
                currentView
            } else {
                CommunityTypeItemView(context)
            }

            // The "as" cast throws if an item is not an JsonObject.
            val response = getItem(i) as JsonObject
            // Each item needs a "name" member, whose string becomes the row text.
            val option = response.get("name").getAsString()
            v.textView.text = option
            return v
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        internal class CommunityTypeItemView(context: Context?) : LinearLayout(context) {
            val view: View
            val textView: TextView

            init {
                // Inflating with this as root attaches dropdown_list_item to the LinearLayout and
                // returns this, so view is the row itself and the text lookup searches the
                // inflated layout.
                view = LayoutInflater.from(context).inflate(R.layout.dropdown_list_item, this)
                textView = view.findViewById<View>(R.id.text) as TextView
            }
        }

    }

}
