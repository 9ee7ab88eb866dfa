/*
 * Hosts UserAccountSettingsFragment in R.id.container and wires the header back button. After an
 * OK result from an activity it started, it fetches the user details again into the fragment and
 * reports OK to its own caller. On every create it writes true for the chat-settings indicator
 * key. As an EventBus subscriber, it asks the fragment to show the user area when a
 * LocationUpdateEvent arrives.
 */
package com.fenroza.app.features.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.ui.UserAccountSettingsFragment
import app.account.ui.UserDetailsCallback
import app.common.listeners.BaseLocationActivity
import app.model2.LocationUpdateEvent
import app.resources.ViewIds
import app.util.SessionPrefs
import app.util.PreferenceStore
import com.fenroza.app.application.FenrozaApp
import com.fenroza.app.custom.widgets.theme.ThemeImageView
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import androidx.fragment.app.FragmentTransaction
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseLocationActivity() {

    /**
     * Set in onCreate. A result or event that arrives before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: UserAccountSettingsFragment

    // Cache of views already looked up by id
    private var viewCache: HashMap<Int, View?>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result triggers the refresh.
        if (resultCode == Activity.RESULT_OK) {
            ServiceManager.fenrozaServices.getUserDetails(SessionPrefs.getUserId()).enqueue(UserDetailsCallback(fragment))
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_user_account_setting)
        FenrozaApp.logAppEvent(applicationContext, "Settings")

        // After the activity is recreated, the fragment manager restores the fragment itself.
        // Adding a new one here would put two in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? UserAccountSettingsFragment
        if (restored != null) {
            fragment = restored
        } else {
            fragment = UserAccountSettingsFragment()
            fragment.arguments = intent.extras

            val ft: FragmentTransaction = this.supportFragmentManager.beginTransaction()
            ft.add(R.id.container, fragment)
            ft.commit()
        }
        val backButtonId = ViewIds.header_back_button
        // The same lazy view cache as PrivacySettings, written inline for the back button.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var backButton = viewCache!![backButtonId]
        if (backButton == null) {
            backButton = findViewById<View>(backButtonId)
            viewCache!![backButtonId] = backButton
        }
        (backButton as ThemeImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
                // Called after finish to close the activity with no exit animation.
                overridePendingTransition(0, 0)
            }

        })
        PreferenceStore.editor.putBoolean("KEY_IS_CHAT_SETTINGS_INDICATOR_SHOWN", true).commit()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the fragment's views can be
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readPlaceEvent(readPlaceEvent: LocationUpdateEvent) {
        fragment.showUserArea()
    }
}
