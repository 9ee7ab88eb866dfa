/*
 * Drives the screen that creates a group or, given edit-mode extras, updates one. onCreate reads
 * the extras and sets up the header. For an admin creating a new group, it also wires audience
 * filters: visibility cards, spinners filled by network callbacks, four place auto-suggest fields
 * and a gender spinner. Each selection list is a property delegated to a SelectedChipsDelegate,
 * whose setter redraws the chips, so code that changes a list in place must then reassign it. The
 * image path runs pickImage, then the picker result, then the cropper (request 73), then
 * uploadGroupImage, whose success stores groupImageUrl and calls showCreateButton to enable
 * posting.
 */
package com.fenroza.app.features.groups

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner

import com.esafirm.imagepicker.features.PickerMediaType

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import app.common.api.ResponseCallback
import com.fenroza.app.application.FenrozaApp
import com.fenroza.app.common.activity.ImageCropperActivity
import app.common.listeners.BaseLocationActivity
import com.fenroza.app.common.fragment.HeaderFragment
import com.fenroza.app.custom.widgets.FenrozaLoaderView
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import app.data.UserSession
import app.model2.ChatRefreshEvent
import com.fenroza.app.events.GroupCreatedEvent
import app.account.ui.PrivacyOptionAdapter
import app.account.ui.PrivacyOptionAdapter.SearchItem
import app.features.groups.*
import app.account.ui.DesignationAdapter
import com.fenroza.app.features.meetups.LiveMeetupActivity
import com.fenroza.app.features.posts.create.PostVisibilityCardView
import com.fenroza.app.network.ServiceManager
import app.popup.YesNoDialog
import app.util.SessionPrefs
import com.fenroza.app.util.encodeImage
import com.fenroza.app.util.getCroppedImageUri
import com.fenroza.app.util.getMediaType
import com.fenroza.app.util.loadImageOrDefault
import com.fenroza.app.util.logEvent
import com.fenroza.app.util.openImagePicker
import com.fenroza.app.util.showPermissionDialog
import com.fenroza.moschool.R
import com.google.gson.JsonElement
import com.jaredrummler.materialspinner.MaterialSpinner

import java.io.File

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import permissions.dispatcher.PermissionUtils

import retrofit2.Call
import retrofit2.Response

/**
 * The activity also serves as thisRef for the chip delegates, which look up their views through
 * it.
 */
class CreateGroupActivity : BaseLocationActivity() {

    var inEditMode = false
    /**
     * These defaults survive when an extra is missing, because onCreate passes each current value
     * as the getString default.
     */
    var meetupId = ""
    var meetupType = "USER_CREATED"
    var meetupTitle = ""
    var meetupDescription = ""
    var groupImageUrl = ""

    /**
     * Each delegate binds one list to its outer container, its chip row and the input whose text
     * is cleared after a pick; the type code is handed to every chip's remove listener.
     */
    private val interestChips = SelectedChipsDelegate(
        R.id.ll_SelectedInterestContainer, R.id.ll_SelectedInterest, R.id.ms_Interest, TYPE_INTEREST
    )
    private val cityChips = SelectedChipsDelegate(
        R.id.ll_SelectedCityContainer, R.id.ll_SelectedCity, R.id.actv_CityPlace, TYPE_CITY
    )
    private val collegeChips = SelectedChipsDelegate(
        R.id.ll_SelectedCollegeContainer, R.id.ll_SelectedCollege, R.id.actv_CollegePlace, TYPE_COLLEGE
    )
    private val workplaceChips = SelectedChipsDelegate(
        R.id.ll_SelectedWorkplaceContainer, R.id.ll_SelectedWorkplace, R.id.actv_WorkplacePlace, TYPE_WORKPLACE
    )
    private val hometownChips = SelectedChipsDelegate(
        R.id.ll_SelectedHometownContainer, R.id.ll_SelectedHometown, R.id.actv_HometownPlace, TYPE_HOMETOWN
    )

    /**
     * Reading returns the delegate's live list, so add or clear on it changes the data but not the
     * chips until the property is assigned again.
     */
    var selectedInterest: ArrayList<SearchItem> by interestChips
    var selectedCity: ArrayList<SearchItem> by cityChips
    var selectedCollege: ArrayList<SearchItem> by collegeChips
    var selectedWorkplace: ArrayList<SearchItem> by workplaceChips
    var selectedHometown: ArrayList<SearchItem> by hometownChips

    var designationAdapter: DesignationAdapter? = null
    var interestAdapter: DesignationAdapter? = null
    var profileTypeAdapter: DesignationAdapter? = null
    var headerFragment: HeaderFragment? = null

    private val professionChips = SelectedChipsDelegate(
        R.id.ll_SelectedProfessionContainer, R.id.ll_SelectedProfession, R.id.ms_Profession, TYPE_PROFESSION
    )
    var selectedProfession: ArrayList<SearchItem> by professionChips
    private val profileTypeChips = SelectedChipsDelegate(
        R.id.ll_selected_profile_type_container, R.id.ll_selected_profile_type, R.id.ms_profile_type, TYPE_PROFILE_TYPE
    )
    var selectedProfileType: ArrayList<SearchItem> by profileTypeChips

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group)

        // Without extras every field keeps its initial value, so the screen opens in create mode
        // with meetupType "USER_CREATED".
        intent.extras?.apply {
            inEditMode = getBoolean("IN_EDIT_MODE", inEditMode)
            meetupId = getString("MEETUP_ID", meetupId)
            meetupTitle = getString("GROUP_TITLE", meetupTitle)
            meetupDescription = getString("GROUP_DESCRIPTION", meetupDescription)
            groupImageUrl = getString("GROUP_IMAGE", groupImageUrl)
            meetupType = getString("KEY_MEETUP_TYPE", meetupType)
        }

        // If no HeaderFragment is found, headerFragment stays null and every header call below and
        // in the companion is skipped by the safe calls.
        headerFragment = fragmentManager.findFragmentById(R.id.header) as HeaderFragment?
        headerFragment?.apply {
            showBackArrow()
            createPostText.text = if (inEditMode) "Update" else "Create"
            headerTitle.text = if (inEditMode) "Update Group" else "New Group"
            // The post button starts disabled; only showCreateButton, after a title and an
            // uploaded image exist, enables it.
            disableCreateButton()
            createPostImage.visibility = View.GONE
            postButton.visibility = View.VISIBLE
        }

        findViewById<EditText>(R.id.edittext_group_title).addTextChangedListener(GroupTitleWatcher(this))
        findViewById<EditText>(R.id.textview_description).addTextChangedListener(GroupDescriptionWatcher(this))
        findViewById<ImageView>(R.id.imageview_upload_group_image).setOnClickListener {
            pickImage()
        }

        // Audience filters are set up only for an admin creating a new group; in edit mode or for
        // other users the container keeps its layout visibility.
        if (SessionPrefs.isAdmin() && !inEditMode) {
            findViewById<LinearLayout>(R.id.visible_to_container).visibility = View.VISIBLE
            val visibilityClickListener = VisibilityClickListener(this)
            findViewById<PostVisibilityCardView>(R.id.group_visibility_all).setText("All members")
            findViewById<PostVisibilityCardView>(R.id.group_visibility_all).setChosen(false)
            findViewById<PostVisibilityCardView>(R.id.group_visibility_all).setOnClickListener(visibilityClickListener)

            findViewById<PostVisibilityCardView>(R.id.group_visibility_invite_only).setText("Invited only")
            // Invite-only is the one card chosen at start; the other two start unchosen.
            findViewById<PostVisibilityCardView>(R.id.group_visibility_invite_only).setChosen(true)
            findViewById<PostVisibilityCardView>(R.id.group_visibility_invite_only).setOnClickListener(visibilityClickListener)

            findViewById<PostVisibilityCardView>(R.id.group_visibility_custom).setText("Custom")
            findViewById<PostVisibilityCardView>(R.id.group_visibility_custom).setChosen(false)
            findViewById<PostVisibilityCardView>(R.id.group_visibility_custom).setOnClickListener(visibilityClickListener)

            // Profile types load asynchronously, so the spinner stays empty until
            // ProfileTypeSpinnerCallback runs.
            ServiceManager.fenrozaServices.profileTypeList.enqueue(ProfileTypeSpinnerCallback(this))

            findViewById<ThemeTextView>(R.id.ttv_clear_profile_type).setOnClickListener {
                // Assigning an empty list makes the delegate hide the container and remove every
                // chip; setting the adapter again resets the spinner.
                selectedProfileType = arrayListOf()
                findViewById<MaterialSpinner>(R.id.ms_profile_type).setAdapter(profileTypeAdapter)
            }
            // Each followData entry becomes its "name" string paired with false; when followData
            // is null the spinner gets an empty list.
            interestAdapter = DesignationAdapter(this, UserSession.followData?.mapTo(arrayListOf()) {
                Pair<String, Boolean>(it.asJsonObject.getAsJsonPrimitive("name").asString, false)
            } ?: emptyList<Pair<String, Boolean>>(), InterestSelectListener(this))
            findViewById<MaterialSpinner>(R.id.ms_Interest).setAdapter(interestAdapter)
            findViewById<MaterialSpinner>(R.id.ms_Interest).popupWindow?.isFocusable = true

            findViewById<ThemeTextView>(R.id.ttv_ClearInterest).setOnClickListener {
                selectedInterest = arrayListOf()
                findViewById<MaterialSpinner>(R.id.ms_Interest).setAdapter(interestAdapter)
            }
            // Each place field passes its own category string to loadCityAreas, and the lambda
            // gets the typed text from SearchTextWatcher.
            setupAutoSuggest(findViewById(R.id.actv_CityPlace), findViewById(R.id.ttv_ClearCity), TYPE_CITY){
                loadCityAreas("4", it, findViewById(R.id.actv_CityPlace))
            }
            val gender = findViewById<AppCompatSpinner>(R.id.s_Gender)
            // These labels are matched by text in onBackPressed, so renaming one changes the
            // gender that is derived there.
            gender.adapter = ArrayAdapter(this, R.layout.simple_item, arrayOf("All", "Male only", "Female only"))

            ServiceManager.fenrozaServices.designationList.enqueue(ProfessionSpinnerCallback(this))
            findViewById<ThemeTextView>(R.id.ttv_ClearProfession).setOnClickListener {
                selectedProfession = arrayListOf()
                findViewById<MaterialSpinner>(R.id.ms_Profession).setAdapter(designationAdapter)
            }
            setupAutoSuggest(findViewById(R.id.actv_CollegePlace), findViewById(R.id.ttv_ClearCollege), TYPE_COLLEGE){
                loadCityAreas("3", it, findViewById(R.id.actv_CollegePlace))
            }
            setupAutoSuggest(findViewById(R.id.actv_WorkplacePlace), findViewById(R.id.ttv_ClearWorkplace), TYPE_WORKPLACE){
                loadCityAreas("8", it, findViewById(R.id.actv_WorkplacePlace))
            }
            setupAutoSuggest(findViewById(R.id.actv_HometownPlace), findViewById(R.id.ttv_ClearHometown), TYPE_HOMETOWN){
                loadCityAreas("6", it, findViewById(R.id.actv_HometownPlace))
            }
        }
        // Edit mode prefills the fields from the extras, but groupImageUrl is already set, so the
        // image check in showCreateButton passes.
        if (inEditMode) {
            findViewById<ImageView>(R.id.imageview_upload_group_image).loadImageOrDefault(groupImageUrl)
            findViewById<EditText>(R.id.edittext_group_title).setText(meetupTitle)
            findViewById<EditText>(R.id.textview_description).setText(meetupDescription)
            // Both counters show 25 minus the text length; a title "Hiking" (6 chars) shows 19.
            findViewById<TextView>(R.id.textview_title_count).text = (25 - findViewById<EditText>(R.id.edittext_group_title).text.length).toString()
            findViewById<TextView>(R.id.textview_description_count).text = (25 - findViewById<EditText>(R.id.textview_description).text.length).toString()
        }
    }

    /**
     * The typed query is passed twice to GroupSearchCallback, together with the field its results
     * belong to.
     */
    fun loadCityAreas(type: String, query: String, autoSuggestEditText: AutoCompleteTextView) {
        ServiceManager.fenrozaServices.cityAreaSearch(type, query)
            .enqueue(GroupSearchCallback(this, autoSuggestEditText, query, query))
    }

    fun pickImage() {
        openImagePicker(this, 1, getString(R.string.pick_image_title), emptyList(), PickerMediaType.IMAGE)
    }

    /** Holds the selected items of one filter and shows each added item as a removable chip. */
    class SelectedChipsDelegate(
        private val containerId: Int,
        private val chipContainerId: Int,
        private val autoSuggestEditTextId: Int,
        private val typeCode: Byte
    ) : ReadWriteProperty<CreateGroupActivity, ArrayList<SearchItem>> {
        /**
         * lastSize starts at -1, so the first non-empty assignment always counts as growth and
         * draws a chip.
         */
        private var lastSize = -1
        private var items: ArrayList<SearchItem> = arrayListOf()
        /**
         * This returns the stored list itself, not a copy, which is why `selectedCity =
         * selectedCity` hands the same object back to setValue.
         */
        override fun getValue(thisRef: CreateGroupActivity, property: KProperty<*>): ArrayList<SearchItem> {
            return items
        }

        /**
         * An empty list clears every chip. A longer list than the last one draws a chip for its
         * last item only, so a list grown 2 to 3 adds one chip for index 2. A list of the same or
         * smaller non-empty size adds or removes nothing here.
         */
        override fun setValue(thisRef: CreateGroupActivity, property: KProperty<*>, value: ArrayList<SearchItem>) {
            val chipContainer = thisRef.findViewById<LinearLayout>(containerId)
            if (value.isEmpty()) {
                chipContainer.visibility = View.GONE
                thisRef.findViewById<LinearLayout>(chipContainerId).removeAllViews()
            } else {
                if(value.size > lastSize) {
                    val container = thisRef.findViewById<LinearLayout>(chipContainerId)
                    // The chip is inflated with attachToRoot false and only takes layout params
                    // from that parent; it is added to this delegate's row below.
                    value.lastOrNull()?.let { selectedItem ->
                        val view = LayoutInflater.from(thisRef).inflate(
                            R.layout.selected_item,
                            thisRef.findViewById(R.id.ll_SelectedCity),
                            false
                        )
                        view.findViewById<TextView>(R.id.tv_ItemText).text = selectedItem.query
                        // The item is stored as the tag so that findChildByTag can find this chip
                        // again by equality.
                        view.tag = selectedItem
                        view.setOnClickListener(TagRemoveClickListener(thisRef, container, typeCode))
                        container.addView(view)
                    }
                }
                // Any non-empty assignment clears the input text, so the typed query disappears
                // once a suggestion is taken.
                thisRef.findViewById<TextView>(autoSuggestEditTextId).text = null
                chipContainer.visibility = View.VISIBLE
            }
            // lastSize must be updated after the chip step; otherwise the next assignment would be
            // compared with a stale size.
            items = value
            lastSize = value.size
        }
    }

    /**
     * Only the four place type codes are handled here; any other code makes the clear button and
     * suggestion clicks do nothing.
     */
    fun setupAutoSuggest(autoSuggestEditText: AutoCompleteTextView, clearBtn: View, type: Byte, cb: (query: String) -> Unit) {
        clearBtn.setOnClickListener {
            when (type) {
                TYPE_CITY -> {
                    selectedCity.clear()
                    // The list is cleared first and then assigned back, so the setter sees it
                    // empty and removes all chips.
                    selectedCity = selectedCity
                }
                TYPE_COLLEGE -> {
                    selectedCollege.clear()
                    selectedCollege = selectedCollege
                }
                TYPE_WORKPLACE -> {
                    selectedWorkplace.clear()
                    selectedWorkplace = selectedWorkplace
                }
                TYPE_HOMETOWN -> {
                    selectedHometown.clear()
                    selectedHometown = selectedHometown
                }
            }
        }
        autoSuggestEditText.setAdapter(
            PrivacyOptionAdapter(
                this,
                R.layout.autosuggest_cardview,
                R.id.textview_autosuggest_text,
                R.drawable.location_icon_grey,
                R.id.imageview_autosuggest_icon
            )
        )
        // The position indexes the adapter's current items, so it reads whatever list the adapter
        // holds when the click happens.
        autoSuggestEditText.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val suggestion = (autoSuggestEditText.adapter as PrivacyOptionAdapter).items[position]
            when (type) {
                TYPE_CITY -> {
                    // Nothing checks for duplicates: choosing the same suggestion twice stores it
                    // twice and draws a second chip.
                    selectedCity.add(suggestion)
                    selectedCity = selectedCity
                }
                TYPE_COLLEGE -> {
                    selectedCollege.add(suggestion)
                    selectedCollege = selectedCollege
                }
                TYPE_WORKPLACE -> {
                    selectedWorkplace.add(suggestion)
                    selectedWorkplace = selectedWorkplace
                }
                TYPE_HOMETOWN -> {
                    selectedHometown.add(suggestion)
                    selectedHometown = selectedHometown
                }
            }
        }
        // The watcher calls cb only when the text has two or more characters, so one typed letter
        // starts no search.
        autoSuggestEditText.addTextChangedListener(
            SearchTextWatcher(cb)
        )
    }

    /**
     * The disabled button still answers taps: this listener reports the first missing piece,
     * checking title before image, and does nothing if both exist.
     */
    fun disableCreateButton() {
        val validationClickListener = View.OnClickListener {
            val title = findViewById<EditText>(R.id.edittext_group_title)
            if (TextUtils.isEmpty(title?.text.toString())) {
                FenrozaApp.showToast(this, "Enter title")
            } else if (TextUtils.isEmpty(groupImageUrl)) {
                FenrozaApp.showToast(this, "Set group image")
            }
        }
        headerFragment?.apply {
            createPostText.animate().alpha(0.5f)
            setPostButtonDisabled()
            createPostText.setOnClickListener(validationClickListener)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            val image: Image? = ImagePicker.getFirstImageOrNull(data)
            if (image != null) {
                val uri = Uri.fromFile(File(image.path))
                val cropIntent = Intent(this, ImageCropperActivity::class.java)
                cropIntent.data = uri
                // The same value is given for both aspect extras, so the fixed ratio is 1:1.
                cropIntent.putExtra("ar_fixed", true)
                cropIntent.putExtra("ar_x", 160)
                cropIntent.putExtra("ar_y", 160)
                // 73 is the request code the next branch checks for the cropped result.
                startActivityForResult(cropIntent, 73)
            }
        } else if (requestCode == 73 && resultCode == Activity.RESULT_OK) {
            val croppedImageUri = getCroppedImageUri(this, data)
            val mediaType = getMediaType(croppedImageUri)
            // The loader is shown before the upload starts; the response or failure callback of
            // uploadGroupImage hides it.
            findViewById<FenrozaLoaderView>(R.id.fenroza_loader).visibility = View.VISIBLE
            // 400 marks an animated image, uploaded as gif
            if (mediaType == 400) {
                uploadGroupImage(encodeImage(this, croppedImageUri), croppedImageUri, "gif")
            } else {
                // Every other media type is sent with file type "image".
                uploadGroupImage(encodeImage(this, croppedImageUri), croppedImageUri, "image")
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Edit mode always asks before leaving. Create mode closes at once only if the form is
        // untouched.
        if (inEditMode) {
            showUnsavedChangesDialog()
        } else {
            val query = findViewById<EditText>(R.id.edittext_group_title).text.toString()
            val description = findViewById<EditText>(R.id.textview_description).text.toString()
            val drawable = findViewById<ImageView>(R.id.imageview_upload_group_image).drawable
            // Any selected label other than the two gender-only ones counts as "all".
            val gender = when(findViewById<AppCompatSpinner>(R.id.s_Gender).selectedItem) {
                "Male only" -> "male"
                "Female only" -> "female"
                else -> "all"
            }
            // Every listed check must hold; a typed title, any chip or a picked image leads to the
            // warning dialog instead.
            if (query.isEmpty() && description.isEmpty() && drawable == null && selectedInterest.isEmpty() && selectedProfession.isEmpty() && selectedHometown.isEmpty()
                && selectedCollege.isEmpty() && selectedWorkplace.isEmpty() && selectedCity.isEmpty() && gender == "all") {
                finish()
            } else {
                // show warning popup
                showUnsavedChangesDialog()
            }
        }
    }

    /**
     * Yes finishes the activity; No has an empty body, so the screen stays open.
     */
    fun showUnsavedChangesDialog() {
        val yesNoDialog = object : YesNoDialog(this) {
            override fun onYesClicked() {
                this@CreateGroupActivity.finish()
            }

            override fun onNoClicked() {
            }
        }
        yesNoDialog.iconView.setImageResource(R.drawable.dialog_delete_confirmation)
        yesNoDialog.titleView.setText(R.string.c_event_unsaved_popup_title)
        // Only the message text differs between edit and create; the title, icon and buttons are
        // shared.
        if(inEditMode) {
            yesNoDialog.messageView.setText(R.string.c_group_edit_recoo_unsaved_popup_message)
        } else {
            yesNoDialog.messageView.setText(R.string.c_group_recoo_unsaved_popup_message)
        }
        yesNoDialog.yesButton.text = getString(R.string.yes)
        yesNoDialog.noButton.text = getString(R.string.no)
        yesNoDialog.show()
    }

    /**
     * A null encoded string stops the upload with a toast before any request is built.
     */
    fun uploadGroupImage(encodedImage: String?, uri: Uri?, fileType: String) {
        if (encodedImage == null) {
            Toast.makeText(this, R.string.photo_upload_error_msg, Toast.LENGTH_SHORT).show()
            return
        }
        // uri is force-unwrapped, so a null uri throws here.
        val fileDir = File(uri?.path!!)
        val requestFile = RequestBody.create("video/*".toMediaTypeOrNull(), fileDir)
        // The cropped file goes as a multipart part named "gif", sent together with the encoded
        // text and the fileType text.
        val body = MultipartBody.Part.createFormData("gif", fileDir.name, requestFile)
        ServiceManager.fenrozaServices.uploadImageString(ServiceManager.createTextBody("POST"),
            ServiceManager.createTextBody(encodedImage),
            ServiceManager.createTextBody(fileType), body
        ).enqueue(object : ResponseCallback<JsonElement>() {
            override fun handleSuccess(jsonElement: JsonElement, response: Response<*>) {
                if (ServiceManager.isStatusPass(jsonElement, response)) {
                    // The returned "image_url" becomes groupImageUrl, which then satisfies the
                    // image check in showCreateButton.
                    groupImageUrl = jsonElement.asJsonObject.getAsJsonPrimitive("image_url").asString
                    findViewById<ImageView>(R.id.imageview_upload_group_image).loadImageOrDefault(groupImageUrl)
                    FenrozaApp.showToast(this@CreateGroupActivity, "Image Uploaded Successfully")
                    findViewById<FenrozaLoaderView>(R.id.fenroza_loader).visibility = View.GONE
                    showCreateButton(this@CreateGroupActivity)
                } else {
                    findViewById<FenrozaLoaderView>(R.id.fenroza_loader).visibility = View.GONE
                    FenrozaApp.showToast(this@CreateGroupActivity, "Image Upload Failed")
                }
            }

            // Network or conversion failures hide the loader and show the same toast as a failed
            // status.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                findViewById<FenrozaLoaderView>(R.id.fenroza_loader).visibility = View.GONE
                FenrozaApp.showToast(this@CreateGroupActivity, "Image Upload Failed")
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // With request 8 granted, the picker reopens. When it is denied and no rationale
            // should be shown, the user has blocked the request, so the settings dialog is shown
            // instead.
            8 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                pickImage()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                    this,
                    *PermissionConstants.storagePermissions
                )
            ) {
                showPermissionDialog(this)
            }
        }
    }
    companion object {
        // Identify which selection list a chip or auto-suggest field belongs to
        const val TYPE_INTEREST: Byte = 28
        const val TYPE_CITY: Byte = 29
        const val TYPE_PROFESSION: Byte = 30
        const val TYPE_COLLEGE: Byte = 31
        const val TYPE_WORKPLACE: Byte = 32
        const val TYPE_HOMETOWN: Byte = 33
        const val TYPE_PROFILE_TYPE: Byte = 34

        @JvmStatic
        fun showCreateButton(activity: CreateGroupActivity) {
            val title = activity.findViewById<EditText>(R.id.edittext_group_title).text.toString()
            val description = activity.findViewById<EditText>(R.id.textview_description).text.toString()
            if (!TextUtils.isEmpty(title) && activity.groupImageUrl.isNotEmpty()) {
                activity.headerFragment?.apply {
                    setPostButtonEnabled()
                    createPostText.animate().alpha(1.0f)
                    // The title and description are read once and passed to the listener, so they
                    // stay fixed until this method runs again.
                    createPostText.setOnClickListener(PostGroupClickListener(activity, title, description))
                }
            }
        }

        @JvmStatic
        fun handleCreateGroupResponse(
            activity: CreateGroupActivity,
            jsonElement: JsonElement,
            response: Response<*>,
            title: String,
            description: String,
            visibility: String
        ) {
            activity.headerFragment?.apply {
                createPostProgress.visibility = View.GONE
                postButton.visibility = View.VISIBLE
            }
            if (ServiceManager.isStatusPass(jsonElement, response)) {
                // "meetup_id" from the response is the id that LiveMeetupActivity is opened with
                // in both branches.
                val eventId = jsonElement.asJsonObject.getAsJsonPrimitive("meetup_id").asString
                EventBus.getDefault().post(ChatRefreshEvent(true))
                activity.setResult(Activity.RESULT_OK)
                if (activity.inEditMode) {
                    LiveMeetupActivity.start(activity, eventId, false)
                    activity.finish()
                    FenrozaApp.showToast(activity, "Group updated successfully")
                } else {
                    LiveMeetupActivity.start(activity, eventId, false)
                    logEvent("Group Chat Created Successfully!")
                    EventBus.getDefault().post(GroupCreatedEvent())
                    FenrozaApp.showToast(activity, "Group created successfully")
                    activity.finish()
                }
                // update the number of user created groups
                val userCreatedGroups = SessionPrefs.getIntValue("num_user_created_groups")
                // Both create and update reach this step, so each success adds one; a stored 3
                // becomes 4, written synchronously by commit.
                SessionPrefs.editor.putInt(
                    "num_user_created_groups",
                    userCreatedGroups + 1
                )
                    .commit()
            } else {
                FenrozaApp.showToast(activity, "Something went wrong. Try again")
                logEvent("Group Chat Creation Failed!")
            }
        }

        @JvmStatic
        fun showCreateGroupError(activity: CreateGroupActivity) {
            // The toast is inside the safe-call block, so without a header fragment no message
            // appears.
            activity.headerFragment?.apply {
                createPostProgress.visibility = View.GONE
                postButton.visibility = View.VISIBLE
                FenrozaApp.showToast(activity, "Something went wrong. Try again")
            }
        }

        @JvmStatic
        fun findChildByTag(activity: CreateGroupActivity, container: LinearLayout, tag: Any?): View? {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child.tag == tag) {
                    return child
                }
            }
            return null
        }
    }
}
