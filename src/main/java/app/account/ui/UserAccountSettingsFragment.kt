/*
 * Builds the account settings screen from its inflated view. onViewCreated wires each row to an
 * activity, dialog or server call and sets up the chat-request seek bar. It then sends three
 * requests whose callbacks later fill in the notification switches, the language list and the user
 * details. Views are reached through findCachedView, whose map lives only as long as the current
 * view. The companion functions show a loaded switch state with the listener detached, so only a
 * later user tap sends anything.
 */
package app.account.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import app.popup.ChangeAppIconDialog
import app.popup.DeleteAccountDialog
import app.popup.SignOutDialog
import app.util.PreferenceStore
import app.util.SessionPrefs
import com.fenroza.app.features.account.DontLikeAppFeedbackActivity
import com.fenroza.app.features.account.PrivacySettings
import com.fenroza.app.network.ServiceManager
import com.fenroza.app.popup.SelectLanguageDialog
import com.fenroza.moschool.R
import com.google.gson.JsonArray

/**
 * The account settings shown by SettingActivity: the user's places, privacy, notification
 * switches, chat requests, language, app icon, referral code, feedback, sign out and delete.
 * The "scroll_to" argument ("privacy" or "notification") scrolls to that section once laid out.
 */
class UserAccountSettingsFragment : Fragment() {

    /** Set by LanguagesLoadCallback; the language row opens the picker once it is known. */
    var languageSelector: JsonArray? = null
    /**
     * Read once, when the fragment instance is created; 10 is used when the key is absent. Every
     * drag step updates it in memory, and the seek bar's release sends it to the server.
     */
    var maxChatRequests: Int = SessionPrefs.prefs.getInt("KEY_MAX_CHAT_REQUESTS_COUNT_PER_DAY", 10)

    /**
     * Only non-null lookups are stored, so an id missing from the layout is searched for again on
     * every call.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_user_account_settings, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy. Without this, a recreated view would
        // get the old, detached views back from findCachedView.
        viewCache.clear()
    }

    /** Memoized lookup in the fragment's view; null before the view exists. */
    fun findCachedView(id: Int): View? {
        val root = view ?: return null
        // For example, the first call for R.id.sign_out runs findViewById and stores the result,
        // and later calls return the map entry.
        return viewCache[id] ?: root.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val services = ServiceManager.fenrozaServices
        // Runs before the requests below, so the area row shows the stored value at once.
        showUserArea()
        findCachedView(R.id.ll_privacy_settings)?.setOnClickListener {
            startActivity(Intent(requireContext(), PrivacySettings::class.java))
        }
        findCachedView(R.id.ll_language)?.setOnClickListener {
            // Until LanguagesLoadCallback sets languageSelector, a tap on this row does nothing.
            languageSelector?.let { SelectLanguageDialog.show2(requireContext(), it, false, LanguageSelectListener(this)) }
        }
        findCachedView(R.id.app_icon)?.setOnClickListener { ChangeAppIconDialog().show(childFragmentManager, "ChangeAppIconDialog") }
        findCachedView(R.id.feedback)?.setOnClickListener {
            startActivity(Intent(requireContext(), DontLikeAppFeedbackActivity::class.java))
        }
        findCachedView(R.id.sign_out)?.setOnClickListener { SignOutDialog(requireContext()).show() }
        findCachedView(R.id.user_account_delete)?.setOnClickListener { DeleteAccountDialog(requireContext()).show() }
        findCachedView(R.id.referral_code_submit_button)?.setOnClickListener {
            val code = (findCachedView(R.id.referral_code_edittext) as EditText).text.toString().trim()
            // Trimming comes before the empty check, so a blank or spaces-only code sends no
            // request, and " AB12 " is sent as "AB12".
            if (code.isNotEmpty()) services.setUserSettings("referral_code", code).enqueue(ReferralCallback(this))
        }
        (findCachedView(R.id.chat_request_range_seekbar) as SeekBar).apply {
            // The progress is set before the listener is attached, so onProgressChanged does not
            // fire here. That is why the credits text is filled in by hand on the next line.
            progress = maxChatRequests
            showChatRequestCredits()
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Runs on every step of a drag and only updates local state and the label.
                    maxChatRequests = progress
                    showChatRequestCredits()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Sends one request per touch, with the value at release rather than one for
                    // each step.
                    services.setUserSettings("max_chat_requests_per_day", maxChatRequests.toString()).enqueue(ChatLimitCallback(this@UserAccountSettingsFragment))
                }
            })
        }
        // The three requests run asynchronously, so their callbacks may arrive in any order.
        services.getUserSettings().enqueue(NotificationSettingsCallback(this))
        services.getLanguage(PreferenceStore.getReferralCode()).enqueue(LanguagesLoadCallback(this))
        services.getUserDetails(SessionPrefs.getUserId()).enqueue(UserDetailsCallback(this))
        // Posting waits until the pending layout pass, so the header positions are known. Any
        // other value, or no argument, leaves the scroll where it is.
        when (arguments?.getString("scroll_to")) {
            "privacy" -> view.post(ScrollToPrivacyHeader(this))
            "notification" -> view.post(ScrollToNotificationHeader(this))
        }
    }

    private fun showChatRequestCredits() {
        (findCachedView(R.id.textview_chat_request_credits) as TextView).text = maxChatRequests.toString()
    }

    /** Shows the stored area, or "Add" when there is none. */
    fun showUserArea() {
        // A missing key gives "". Null or empty picks the Add label, while a stored name such as
        // "Downtown" picks Edit. The safe casts skip both labels when the views are not found.
        val area = SessionPrefs.prefs.getString("area_name", "")
        (findCachedView(R.id.textview_user_area) as? TextView)?.text = area
        (findCachedView(R.id.textview_edit_area) as? TextView)?.text = getString(if (area.isNullOrEmpty()) R.string.add else R.string.edit)
    }

    companion object {
        /**
         * Maps each notification checkbox id to the settings key that setUserSettings receives.
         */
        private val notificationTypes = mapOf(
                R.id.user_account_email_notification to "email_notification",
                R.id.user_account_push_notification to "push_notification",
                R.id.user_account_group_notification to "group_message_notif_status",
                R.id.user_account_new_member_notification to "new_user_notif_status")

        /**
         * Shows the loaded state without sending it back; a later tap by the user sends the new
         * state of that switch to the server.
         */
        @JvmStatic
        fun setCheckBoxState(fragment: UserAccountSettingsFragment, checkBox: AppCompatCheckBox, checked: Boolean) {
            // The listener is detached first, so setting isChecked does not fire the old listener
            // and echo the loaded value back to the server.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = checked
            // A checkbox whose id is not in notificationTypes keeps its new state with no
            // listener, so taps on it send nothing.
            val type = notificationTypes[checkBox.id] ?: return
            // Each tap sends "true" or "false" under that key, and NoOpResponseCallback handles
            // the response.
            checkBox.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                ServiceManager.fenrozaServices.setUserSettings(type, isChecked.toString()).enqueue(NoOpResponseCallback())
            }
        }

        /** Shows whether chat requests are received; toggling it sends the new status. */
        @JvmStatic
        fun updateReceiveChatRequest(fragment: UserAccountSettingsFragment, receive: Boolean) {
            // Returns without effect when the view is absent or is not an AppCompatCheckBox.
            val checkBox = fragment.findCachedView(R.id.user_account_receive_chat_request) as? AppCompatCheckBox ?: return
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = receive
            // Follows the same pattern as setCheckBoxState, but sends through
            // updateReceiveChatRequest instead of a settings key.
            checkBox.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                ServiceManager.fenrozaServices.updateReceiveChatRequest(isChecked.toString()).enqueue(NoOpResponseCallback())
            }
        }
    }
}
