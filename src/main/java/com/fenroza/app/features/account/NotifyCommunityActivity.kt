/*
 * Builds a form for notifying community members about a post, meetup or poll: the user writes a
 * message of up to 200 characters, picks Only me, All members or Custom, and the header's Send
 * button opens a confirmation dialog. A Custom audience is a gender spinner plus eight chip lists
 * (building, city, school, college, workplace, hometown, profession, profile type). Each list is a
 * property backed by ChipListDelegate, which redraws its chips and asks the server for a new
 * audience count whenever the property is assigned. Companion helpers take the activity as a
 * parameter so that delegates and callbacks can trigger the same updates. The count is stored in
 * the observable usersCount, and validateForm uses it, together with the text length and targetId,
 * to enable Send and to allow the dialog.
 */
package com.fenroza.app.features.account

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import app.common.keyboard.EmojiPopup
import app.common.listeners.BaseLocationActivity
import app.common.share.PreDrawListener
import app.common.share.SimpleTextWatcher
import app.account.ui.AutoCompleteResultCallback
import app.account.ui.DesignationAdapter
import app.account.ui.DesignationCallback
import app.account.ui.NotifyCommunityDialog
import app.account.ui.PendingCountCallback
import app.account.ui.PrivacyOptionAdapter
import app.account.ui.RemoveItemClickListener
import app.account.ui.SpinnerDropDownSizer
import app.account.ui.UserTagsCallback
import app.resources.ViewIds
import app.util.AppUtils
import app.util.SessionPrefs

import com.fenroza.app.common.fragment.HeaderFragment
import com.fenroza.app.custom.emoji.EmojiconEditText
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.app.features.posts.create.PostVisibilityCardView
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotifyCommunityActivity : BaseLocationActivity() {

    /**
     * Limit that the counter and validateForm enforce. The input filter set in onCreate allows 5
     * more characters, so the counter can reach -5 and show the overflow instead of silently
     * cutting the text.
     */
    private val MAX_TEXT_LENGTH = 200

    /**
     * Gender values sent to getNotifUsersCount; refreshUsersCount picks one from the spinner's
     * label, and any label other than the two "only" labels maps to "all".
     */
    private val processTypeAll = "all"
    private val processTypeMale = "male"
    private val processTypeFemale = "female"


    /**
     * Looked up in onCreate and used through ?. afterwards, so a layout without the header
     * fragment gives no Send button handling rather than a crash.
     */
    private var headerFragment: HeaderFragment? = null

    /**
     * Used by the profession and profile type clear handlers: each removed chip's query is passed
     * to setSearchItem. While a listener is null, its calls are skipped.
     */
    var professionListener: DesignationAdapter? = null
    var profileTypeListener: DesignationAdapter? = null

    /**
     * Audience size for the confirmation message. It starts at 1 to match the Only me card, which
     * is chosen on start. On every later assignment, a negative value hides the count container
     * and blanks the text, and validateForm rejects it. Kotlin's observable does not run the
     * callback for the initial value, so the first display comes from the layout.
     */
    private var usersCount: Int by Delegates.observable(1, { property, oldVal, newVal ->
        findViewById<LinearLayout>(ViewIds.ll_AudienceCountContainer).visibility =
                if (newVal < 0) View.GONE else View.VISIBLE
        findViewById<TextView>(ViewIds.tv_AudienceCount).text =
                newVal.takeIf { it >= 0 }?.toString() ?: ""

    })

    // Cache of views already looked up by id
    private val viewCache = HashMap<Int, View?>()

    fun findViewCached(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Set from the intent in onCreate. When no known extra is present, targetId stays 0, and
     * validateForm then keeps the form invalid.
     */
    var notificationType: String = ""
    var targetId: Int = 0

    /**
     * Each selection list lives inside its own ChipListDelegate. Calling add or clear on the
     * returned list changes only the data. Callers then assign the list to itself (x = x) so that
     * setValue redraws the chips and refreshes the audience count.
     */
    var selectedBuilding by ChipListDelegate(
        R.id.ll_SelectedBuildingContainer,
        R.id.ll_SelectedBuilding,
        R.id.actv_Building,
        buildingType
    )

    var selectedCity by ChipListDelegate(
        R.id.ll_SelectedCityContainer,
        R.id.ll_SelectedCity,
        R.id.actv_CityPlace,
        cityType
    )

    var selectedSchool by ChipListDelegate(
        R.id.ll_SelectedSchoolContainer,
        R.id.ll_SelectedSchools,
        R.id.actv_SchoolPlace,
        schoolType
    )
    var selectedCollege by ChipListDelegate(
        R.id.ll_SelectedCollegeContainer,
        R.id.ll_SelectedCollege,
        R.id.actv_CollegePlace,
        collegeType
    )
    var selectedWorkplace by ChipListDelegate(
        R.id.ll_SelectedWorkplaceContainer,
        R.id.ll_SelectedWorkplace,
        R.id.actv_WorkplacePlace,
        workplaceType
    )
    var selectedHometown by ChipListDelegate(
        R.id.ll_SelectedHometownContainer,
        R.id.ll_SelectedHometown,
        R.id.actv_HometownPlace,
        hometownType
    )
    /**
     * Here the fourth id points to the profession selector rather than an AutoCompleteTextView.
     * The delegate casts whatever view it finds to TextView when clearing the input.
     */
    var selectedProfession by ChipListDelegate(
        R.id.ll_SelectedProfessionContainer,
        R.id.ll_SelectedProfession,
        R.id.ms_Profession,
        professionType
    )

    var selectedProfileType by ChipListDelegate(
        R.id.ll_selected_profile_type_container,
        R.id.ll_selected_profile_type,
        R.id.ms_profile_type,
        profileTypeKind
    )


    /**
     * The byte kinds identify which list a chip belongs to: setupChipFilter branches on them, and
     * each delegate passes its kind to RemoveItemClickListener.
     */
    companion object {

        const val allGenderLabel = "All"
        const val femaleOnlyGenderLabel = "Female only"
        const val maleOnlyGenderLabel = "Male only"
        const val buildingType: Byte = 28
        const val cityType: Byte = 29
        const val professionType: Byte = 30
        const val schoolType: Byte = 31
        const val collegeType: Byte = 32
        const val workplaceType: Byte = 33
        const val hometownType: Byte = 34
        const val profileTypeKind: Byte = 35
        // When Custom is chosen, this shows the filter container and sizes the gender dropdown.
        // When it is not chosen, it hides the container and resets every filter.
        fun updateCustomFilterVisibility(activity: NotifyCommunityActivity) {
            val targetCustomView = activity.findViewById<PostVisibilityCardView>(ViewIds.pvcv_Custom)
            val targetCustomNotifFilterContainer =
                activity.findViewById<LinearLayout>(ViewIds.ll_CustomNotifContainer)
            if (targetCustomView.isChosen) {
                targetCustomNotifFilterContainer.visibility = View.VISIBLE
                val genderSelectView = activity.findViewById<Spinner>(ViewIds.s_Gender)
                val spinnerSizer = SpinnerDropDownSizer(activity)
                // A width and height of zero mean the spinner is not laid out yet, so sizing is
                // deferred to a pre-draw listener. Otherwise the current size is passed straight
                // to the sizer.
                if (genderSelectView.width > 0 || genderSelectView.height > 0) {
                    spinnerSizer.onSizeReady(genderSelectView.width, genderSelectView.height)
                } else {
                    genderSelectView.viewTreeObserver.addOnPreDrawListener(
                        PreDrawListener(
                            genderSelectView,
                            spinnerSizer
                        )
                    )
                }
            } else {
                targetCustomNotifFilterContainer.visibility = View.GONE
                // Index 0 is "All" because of the label order given to the spinner adapter in
                // onCreate.
                activity.findViewById<Spinner>(ViewIds.s_Gender).setSelection(0)
                //now also clear any choice made by the user
                activity.selectedCity.clear()
                activity.selectedCity = activity.selectedCity
                activity.selectedProfession.clear()
                activity.selectedProfession = activity.selectedProfession
                activity.selectedSchool.clear()
                activity.selectedSchool = activity.selectedSchool
                activity.selectedCollege.clear()
                activity.selectedCollege = activity.selectedCollege
                activity.selectedWorkplace.clear()
                activity.selectedWorkplace = activity.selectedWorkplace
                activity.selectedHometown.clear()
                activity.selectedHometown = activity.selectedHometown
                activity.selectedBuilding.clear()
                activity.selectedBuilding = activity.selectedBuilding
                activity.selectedProfileType.clear()
                activity.selectedProfileType = activity.selectedProfileType
            }
        }

        // Builds the count query from the current filters and enqueues it asynchronously;
        // PendingCountCallback receives the reply. It runs for every audience choice, including
        // Only me.
        fun refreshUsersCount(activity: NotifyCommunityActivity) {

            val genderSelectView = activity.findViewById<Spinner>(ViewIds.s_Gender)
            val genderSelectReq = when (genderSelectView.selectedItem) {
                maleOnlyGenderLabel -> activity.processTypeMale
                femaleOnlyGenderLabel -> activity.processTypeFemale
                else -> activity.processTypeAll
            }

            val buildingIds = activity.selectedBuilding.map { it.itemId }
            val cityIds = activity.selectedCity.map { it.itemId }
            // Professions are sent by their query text, while every other list is sent by itemId.
            val professionNames = activity.selectedProfession.map { it.query }
            val schoolIds = activity.selectedSchool.map { it.itemId }
            val collegeIds = activity.selectedCollege.map { it.itemId }
            val workplaceIds = activity.selectedWorkplace.map { it.itemId }
            val hometownIds = activity.selectedHometown.map { it.itemId }
            val profileTypesIds = activity.selectedProfileType.map { it.itemId }

            val filterCall = ServiceManager.fenrozaServices.getNotifUsersCount(
                genderSelectReq,
                buildingIds,
                cityIds,
                professionNames,
                schoolIds,
                collegeIds,
                workplaceIds,
                hometownIds,
                profileTypesIds
            )

            filterCall.enqueue(PendingCountCallback(activity))
        }


        // Passes false so that checking the form while typing never shows a toast. Toasts are
        // shown only from the Send click.
        fun updateSendButtonState(activity: NotifyCommunityActivity) {
            if (activity.validateForm(false)) {
                activity.headerFragment?.setPostButtonEnabled()
            } else {
                activity.headerFragment?.setPostButtonDisabled()
            }
        }

        fun searchLocations(
            activity: NotifyCommunityActivity,
            type: String,
            query: String,
            sourceView: AutoCompleteTextView
        ) {
            // The type string chooses the search category, for example "TYPE_SCHOOL" from the
            // school field. Results go to AutoCompleteResultCallback along with the field that
            // started the search.
            val locationSearchCall = ServiceManager.fenrozaServices.cityAreaSearch(type, query)
            locationSearchCall.enqueue(
                AutoCompleteResultCallback(
                    activity,
                    sourceView,
                    query,
                    query
                )
            )
        }

        fun showSentToast(activity: NotifyCommunityActivity, onlyMe: Boolean, allMembers: Boolean) {
            // Only me takes priority over All members. If both flags are false, the generic
            // message is shown.
            val notificationSentMsg = when {
                onlyMe -> "Notification sent to YOU only!"
                allMembers -> "Notification sent to ALL members!"
                else -> "Notification sent!"
            }
            Toast.makeText(activity, notificationSentMsg, Toast.LENGTH_SHORT).show()
            // The activity is closed after a send, except when the notification went to the user
            // alone; then the screen stays open.
            if (!onlyMe) {
                activity.finish()
            }
        }

        // Whatever count is passed in is replaced by 1 while the Only me card is chosen. For
        // example, passing 340 with Only me chosen stores 1, so a late count reply cannot override
        // Only me.
        fun setUsersCount(activity: NotifyCommunityActivity, usersCount: Int) {
            val onlyMeChosen = activity.findViewById<PostVisibilityCardView>(ViewIds.pvcv_OnlyMe).isChosen
            activity.usersCount = if (onlyMeChosen) 1 else usersCount
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notify_community)

        // Send starts disabled. The text watcher enables it once validateForm(false) passes.
        headerFragment = fragmentManager.findFragmentById(R.id.header) as HeaderFragment?
        if (headerFragment != null) {
            val headerFragment = headerFragment!!
            headerFragment.showBackArrow()
            headerFragment.setPostButtonDisabled()
            headerFragment.setPostClickListener {
                // validateForm(true) shows the reason as a toast when it fails, and the dialog
                // opens only for a valid form.
                if (validateForm(true)) {
                    val confirmDialog = NotifyCommunityDialog(this@NotifyCommunityActivity, this@NotifyCommunityActivity)
                    confirmDialog.hideIcon()
                    val titleView = getString(R.string.notify_community)
                    confirmDialog.titleView.text = titleView
                    confirmDialog.noButton.text = "No"
                    confirmDialog.yesButton.text = "Yes"
                    // The bold and line-break tags are turned into styled text by htmlToSpanned.
                    // The value shown is usersCount at the moment of the click.
                    val messageText = "This notification will be sent to <b>$usersCount</b> members.<br><br>Are you sure you want to send it?"
                    confirmDialog.messageView.text = AppUtils.htmlToSpanned(messageText)
                    confirmDialog.show()
                }
            }
            headerFragment
                .createPostText
                .text = "Send"
            headerFragment.headerTitle.text = headerFragment.getString(R.string.notify_community)
        }
        // The extras are checked in order: post, then meetup, then poll. The first one found sets
        // the type, and its value must be a decimal integer string, because toInt throws
        // NumberFormatException otherwise.
        if (intent.hasExtra("ARG_POST_ID")) {
            notificationType = "NOTIF_TYPE_POST"
            targetId = intent.getStringExtra("ARG_POST_ID").toInt()
        } else if (intent.hasExtra("ARG_MEETUP_ID")) {
            notificationType = "NOTIF_TYPE_MEETUP"
            targetId = intent.getStringExtra("ARG_MEETUP_ID").toInt()
        } else if (intent.hasExtra("ARG_POLL_ID")) {
            notificationType = "NOTIF_TYPE_POLL"
            targetId = intent.getStringExtra("ARG_POLL_ID").toInt()
        }

        val rootView = window.decorView
        // Attaches the emoji keyboard to the message field and its switch button, and watches the
        // window's root view for keyboard changes.
        val emojiPopup = EmojiPopup(this, rootView)
        emojiPopup.watchKeyboard()
        emojiPopup.attachTo(
            findViewById<EmojiconEditText>(ViewIds.eet_NotifyCommunityText),
            findViewById<KeyBoardSwitchButton>(ViewIds.keyboard_switch_action)
        )

        // Allows 205 characters so the counter can show up to 5 over the limit.
        findViewById<EmojiconEditText>(ViewIds.eet_NotifyCommunityText).filters = arrayOf(
            InputFilter.LengthFilter(
                MAX_TEXT_LENGTH + 5
            )
        )

        findViewById<EmojiconEditText>(ViewIds.eet_NotifyCommunityText)
            .addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(charSequence: Editable?) {
                    // A null Editable counts as 0 characters. For example, 203 characters gives
                    // -3, shown in the pending color; 150 gives 50, shown in grey.
                    val charsLeft = MAX_TEXT_LENGTH - (charSequence?.length ?: 0)
                    val charLeftColor = if (charsLeft < 0)
                        ResourcesCompat.getColor(resources, R.color.guideline_step_status_pending, null)
                    else
                        Color.parseColor("#888888")
                    findViewById<TextView>(ViewIds.tv_CharLeftCounter).text = charsLeft.toString()
                    findViewById<TextView>(ViewIds.tv_CharLeftCounter).setTextColor(charLeftColor)
                    // The Send state is recomputed after every edit, so emptying the field or
                    // going over 200 disables it.
                    updateSendButtonState(this@NotifyCommunityActivity)
                }

            })

        // The three cards act as one radio group: each click handler marks its own card chosen and
        // the other two not chosen.
        findViewById<PostVisibilityCardView>(ViewIds.pvcv_OnlyMe).isChosen = true
        findViewById<PostVisibilityCardView>(ViewIds.pvcv_OnlyMe).text = "Only me"
        findViewById<PostVisibilityCardView>(ViewIds.pvcv_OnlyMe).setOnClickListener {
            findViewById<PostVisibilityCardView>(ViewIds.pvcv_OnlyMe).isChosen = true
            findViewById<PostVisibilityCardView>(ViewIds.pvcv_All).isChosen = false
            findViewById<PostVisibilityCardView>(ViewIds.pvcv_Custom).isChosen = false
            // Only me sets the count directly, without asking the server. It is set before the
            // filters are cleared, so setUsersCount keeps it at 1 while the clearing triggers
            // count refreshes.
            setUsersCount(this@NotifyCommunityActivity, 1)
            updateCustomFilterVisibility(this@NotifyCommunityActivity)
        }

        findViewById<PostVisibilityCardView>(ViewIds.pvcv_All).isChosen = false
        findViewById<PostVisibilityCardView>(ViewIds.pvcv_All).text = "All members"
        findViewById<PostVisibilityCardView>(ViewIds.pvcv_All).setOnClickListener {
            findViewById<PostVisibilityCardView>(ViewIds.pvcv_OnlyMe).isChosen = false
            findViewById<PostVisibilityCardView>(ViewIds.pvcv_All).isChosen = true
            findViewById<PostVisibilityCardView>(ViewIds.pvcv_Custom).isChosen = false
            // The filter visibility is updated first, so that switching away from Custom clears
            // the lists before the count is requested.
            updateCustomFilterVisibility(this@NotifyCommunityActivity)
            refreshUsersCount(this@NotifyCommunityActivity)
        }

        findViewById<PostVisibilityCardView>(ViewIds.pvcv_Custom).isChosen = false
        findViewById<PostVisibilityCardView>(ViewIds.pvcv_Custom).text = "Custom"
        findViewById<PostVisibilityCardView>(ViewIds.pvcv_Custom).setOnClickListener {
            findViewById<PostVisibilityCardView>(ViewIds.pvcv_OnlyMe).isChosen = false
            findViewById<PostVisibilityCardView>(ViewIds.pvcv_All).isChosen = false
            findViewById<PostVisibilityCardView>(ViewIds.pvcv_Custom).isChosen = true
            updateCustomFilterVisibility(this@NotifyCommunityActivity)
            refreshUsersCount(this@NotifyCommunityActivity)
        }

        // Loads the profile type options asynchronously through UserTagsCallback.
        ServiceManager.fenrozaServices
            .profileTypeList
            .enqueue(
                UserTagsCallback(this@NotifyCommunityActivity)
            )
        findViewById<ThemeTextView>(ViewIds.ttv_clear_profile_type).setOnClickListener {
            // Each selected profile type's query goes back to the listener before the list is
            // cleared. The reassignment then hides the chips and refreshes the count.
            selectedProfileType.forEach {
                profileTypeListener?.setSearchItem(it.query)
            }
            selectedProfileType.clear()
            selectedProfileType = selectedProfileType

        }

        val buildingField = findViewById<AutoCompleteTextView>(ViewIds.actv_Building)
        val clearBuilding = findViewById<ThemeTextView>(ViewIds.ttv_ClearBuilding)
        // Each location filter gets the same wiring from setupChipFilter; only its type byte and
        // search category differ.
        setupChipFilter(buildingField, clearBuilding, buildingType) { str ->
            searchLocations(
                this@NotifyCommunityActivity,
                "TYPE_BUILDING",
                str,
                findViewById(ViewIds.actv_Building)
            )
        }

        val cityClearView = findViewById<ThemeTextView>(ViewIds.ttv_ClearCity)
        val cityField = findViewById<AutoCompleteTextView>(ViewIds.actv_CityPlace)
        setupChipFilter(cityField, cityClearView, cityType) { str ->
            searchLocations(
                this@NotifyCommunityActivity,
                "TYPE_AREA_CITY",
                str,
                findViewById(ViewIds.actv_CityPlace)
            )

        }

        // The label order matters: index 0 must be allGenderLabel for the reset in
        // updateCustomFilterVisibility, and refreshUsersCount compares these same strings.
        findViewById<Spinner>(ViewIds.s_Gender)
            .adapter = ArrayAdapter<String>(
            this@NotifyCommunityActivity,
            R.layout.simple_item,
            arrayOf(
                allGenderLabel,
                maleOnlyGenderLabel,
                femaleOnlyGenderLabel
            )
        )
        findViewById<Spinner>(ViewIds.s_Gender).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            // Any gender change recomputes the audience count.
            override fun onItemSelected(p0: AdapterView<*>?, p1: android.view.View?, p2: Int, p3: Long) {
                refreshUsersCount(this@NotifyCommunityActivity)
            }
        }

        // Loads the profession options asynchronously through DesignationCallback.
        ServiceManager.fenrozaServices
            .designationList
            .enqueue(
                DesignationCallback(this@NotifyCommunityActivity)
            )
        findViewById<ThemeTextView>(ViewIds.ttv_ClearProfession).setOnClickListener {
            // Same as the profile type clear handler, but for professions and professionListener.
            selectedProfession.forEach {
                professionListener?.setSearchItem(it.query)
            }
            selectedProfession.clear()
            selectedProfession = selectedProfession
        }

        val schoolField = findViewById<AutoCompleteTextView>(ViewIds.actv_SchoolPlace)
        val clearSchool = findViewById<ThemeTextView>(ViewIds.ttv_ClearSchool)
        setupChipFilter(schoolField, clearSchool, schoolType) { str ->
            searchLocations(
                this@NotifyCommunityActivity,
                "TYPE_SCHOOL",
                str,
                findViewById(ViewIds.actv_SchoolPlace)
            )
        }

        val collegeField = findViewById<AutoCompleteTextView>(ViewIds.actv_CollegePlace)
        val clearCollege = findViewById<ThemeTextView>(ViewIds.ttv_ClearCollege)
        setupChipFilter(collegeField, clearCollege, collegeType) { str ->
            searchLocations(
                this@NotifyCommunityActivity,
                "TYPE_COLLEGE",
                str,
                findViewById(ViewIds.actv_CollegePlace)
            )
        }

        val workplaceField = findViewById<AutoCompleteTextView>(ViewIds.actv_WorkplacePlace)
        val clearWorkplace = findViewById<ThemeTextView>(ViewIds.ttv_ClearWorkplace)
        setupChipFilter(workplaceField, clearWorkplace, workplaceType) { str ->
            searchLocations(
                this@NotifyCommunityActivity,
                "TYPE_WORKPLACE",
                str,
                findViewById(ViewIds.actv_WorkplacePlace)
            )
        }

        val hometownField = findViewById<AutoCompleteTextView>(ViewIds.actv_HometownPlace)
        val clearHometown = findViewById<ThemeTextView>(ViewIds.ttv_ClearHometown)
        setupChipFilter(hometownField, clearHometown, hometownType) { str ->
            searchLocations(
                this@NotifyCommunityActivity,
                "TYPE_HOMETOWN",
                str,
                findViewById(ViewIds.actv_HometownPlace)
            )
        }

        // Shows the floating count view once the scroll passes the bottom edge of the audience
        // count container. For example, with the container at y=120 and height 60, the view
        // appears when scrollY exceeds 180.
        findViewById<ScrollView>(ViewIds.sc_NotificationFilterScrollView)
            .viewTreeObserver
            .addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    val scrollViewScrollY = findViewById<ScrollView>(ViewIds.sc_NotificationFilterScrollView).scrollY
                    val audienceContainerY = findViewById<LinearLayout>(ViewIds.ll_AudienceCountContainer).y +
                            findViewById<LinearLayout>(ViewIds.ll_AudienceCountContainer).height
                    if (scrollViewScrollY > audienceContainerY) {
                        findViewById<LinearLayout>(ViewIds.ll_OverScrollUserCountView).visibility =
                                View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(ViewIds.ll_OverScrollUserCountView).visibility =
                                View.GONE
                    }
                }
            })
        // The building title and field stay as the layout sets them unless the "has_buildings"
        // preference is true. The building filter is wired either way.
        val showBuildingFields = SessionPrefs.prefs.getBoolean("has_buildings", false)
        if (showBuildingFields) {
            findViewById<TextView>(ViewIds.tv_BuildingTitle).visibility = View.VISIBLE
            findViewById<AutoCompleteTextView>(ViewIds.actv_Building).visibility = View.VISIBLE
        }
    }

    /**
     * Checks, in order: the text length, then a negative count, then a missing target. Later
     * checks can only make the form invalid. A negative count replaces the text message, and a
     * zero targetId fails without changing the message.
     */
    private fun validateForm(showErrMsg: Boolean): Boolean {
        val textContent = findViewById<EmojiconEditText>(ViewIds.eet_NotifyCommunityText)
        val remainingChars = MAX_TEXT_LENGTH - textContent.length()
        // An empty field leaves exactly MAX_TEXT_LENGTH remaining and is invalid. For example, 0
        // characters gives 200 (invalid), 150 gives 50 (valid), and 204 gives -4 (too long).
        var formValid = when {
            remainingChars == MAX_TEXT_LENGTH -> false
            remainingChars >= 0 -> true
            else -> false
        }
        var errMsg = when {
            remainingChars == MAX_TEXT_LENGTH -> {
                "Please enter notification text"
            }

            remainingChars >= 0 -> {
                null
            }

            else -> {
                "Notification text too long"
            }
        }

        if (usersCount < 0) {
            formValid = false
            errMsg = "Target audience in 0 members"
        }

        if (targetId == 0) {
            formValid = false
        }

        if (showErrMsg && !formValid) {
            Toast.makeText(this@NotifyCommunityActivity, errMsg, Toast.LENGTH_SHORT).show()
        }
        return formValid
    }


    /**
     * Connects one location field to its chip list: the clear view empties the list, picking a
     * suggestion appends to it, and typing starts a search. Profession and profile type are not
     * branched on here; they have their own clear handlers in onCreate.
     */
    private fun setupChipFilter(
        locationField: AutoCompleteTextView,
        clearView: View,
        typeId: Byte,
        searchCb: (String) -> Unit
    ) {
        clearView.setOnClickListener {
            // An unknown typeId matches no branch, so the click does nothing.
            if (typeId == buildingType) {
                selectedBuilding.clear()
                selectedBuilding = selectedBuilding
            } else if (typeId == cityType) {
                selectedCity.clear()
                selectedCity = selectedCity
            } else if (typeId == workplaceType) {
                selectedWorkplace.clear()
                selectedWorkplace = selectedWorkplace
            } else if (typeId == schoolType) {
                selectedSchool.clear()
                selectedSchool = selectedSchool
            } else if (typeId == collegeType) {
                selectedCollege.clear()
                selectedCollege = selectedCollege
            } else if (typeId == hometownType) {
                selectedHometown.clear()
                selectedHometown = selectedHometown
            }
        }
        // Each field gets its own suggestion adapter, and the item click below reads the picked
        // entry back from it.
        locationField.setAdapter(
            PrivacyOptionAdapter(
                this@NotifyCommunityActivity,
                R.layout.autosuggest_cardview,
                R.id.textview_autosuggest_text,
                R.drawable.location_icon_grey,
                R.id.imageview_autosuggest_icon
            )
        )
        locationField.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val adapter = locationField.adapter as PrivacyOptionAdapter
                // p2 is the clicked position in the adapter's items. The item is appended to the
                // end of the list, which is where ChipListDelegate looks for a new chip.
                val itemSelected = adapter.items[p2]
                if (typeId == buildingType) {
                    selectedBuilding.add(itemSelected)
                    selectedBuilding = selectedBuilding
                } else if (typeId == cityType) {
                    selectedCity.add(itemSelected)
                    selectedCity = selectedCity
                } else if (typeId == workplaceType) {
                    selectedWorkplace.add(itemSelected)
                    selectedWorkplace = selectedWorkplace
                } else if (typeId == schoolType) {
                    selectedSchool.add(itemSelected)
                    selectedSchool = selectedSchool
                } else if (typeId == collegeType) {
                    selectedCollege.add(itemSelected)
                    selectedCollege = selectedCollege
                } else if (typeId == hometownType) {
                    selectedHometown.add(itemSelected)
                    selectedHometown = selectedHometown
                }
            }
        }
        locationField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Searches start at two characters: "a" does nothing and "ab" searches. When the
                // delegate clears the field after a pick, the length is 0, so no search is sent.
                if ((charSequence?.length ?: 0) >= 2) {
                    searchCb(charSequence.toString())
                }
            }
        })
    }

    /**
     * Property delegate that owns one selection list and mirrors it into a chip row. containerId
     * is shown or hidden, chips go into chipContainerId, editTextId is cleared after each
     * addition, and typeKind is handed to each chip's remove listener.
     */
    class ChipListDelegate(
        private val containerId: Int,
        private val chipContainerId: Int,
        private val editTextId: Int,
        private val typeKind: Byte
    ) :
        ReadWriteProperty<NotifyCommunityActivity, ArrayList<PrivacyOptionAdapter.SearchItem>> {

        /**
         * Returned by reference from getValue, so callers change this list in place and then
         * assign it back to trigger setValue.
         */
        private var items: ArrayList<PrivacyOptionAdapter.SearchItem> = arrayListOf()

        /**
         * Size at the last assignment. Starting at -1 makes the first non-empty assignment count
         * as growth.
         */
        private var previousSize = -1

        override fun getValue(
            thisRef: NotifyCommunityActivity,
            property: KProperty<*>
        ): ArrayList<PrivacyOptionAdapter.SearchItem> {
            return items
        }

        /**
         * Redraws from the assigned list, then always refreshes the count and records the new
         * size.
         */
        override fun setValue(
            thisRef: NotifyCommunityActivity,
            property: KProperty<*>,
            value: ArrayList<PrivacyOptionAdapter.SearchItem>
        ) {
            val fieldContainer = thisRef.findViewById<LinearLayout>(containerId)
            // An empty list hides the whole field section and drops every chip at once.
            if (value.isEmpty()) {
                fieldContainer.visibility = View.GONE
                thisRef.findViewById<LinearLayout>(chipContainerId).removeAllViews()
            } else {
                // A chip is added only when the list grew, and only for its last element, so each
                // assignment adds at most one chip. For example, going from size 1 to 2 adds a
                // chip for index 1. A list of the same or smaller size adds no chip here.
                if (value.size > previousSize) {
                    val chipContainer = thisRef.findViewById<LinearLayout>(chipContainerId)
                    value.lastOrNull()
                        ?.also { chipValue ->
                            val chipView = LayoutInflater.from(thisRef)
                                .inflate(
                                    R.layout.selected_item,
                                    thisRef.findViewById<LinearLayout>(ViewIds.ll_SelectedCity), false
                                )
                            val chipTextView = chipView.findViewById<TextView>(ViewIds.tv_ItemText)
                            chipTextView.text = chipValue.query
                            // The chip's tag holds its SearchItem, and RemoveItemClickListener
                            // gets the container and the list kind.
                            chipView.tag = chipValue
                            chipView.setOnClickListener(
                                RemoveItemClickListener(
                                    thisRef,
                                    chipContainer,
                                    typeKind
                                )
                            )
                            chipContainer.addView(chipView)
                        }
                }
                // Clears the typed search text after a selection. The cast means the view must be
                // a TextView subclass.
                thisRef.findViewById<View>(editTextId).let {
                    (it as TextView).text = null
                }
                fieldContainer.visibility = View.VISIBLE
            }
            // Every assignment, including clearing, requests a new audience count.
            refreshUsersCount(thisRef)
            items = value
            // Recorded after the redraw, so the next assignment is compared against this size.
            this.previousSize = value.size
        }

    }
}
