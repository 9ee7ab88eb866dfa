/*
 * Posts a LanguageChangedEvent on the default EventBus when a language is picked, then restarts
 * the app through the owner fragment's activity; cancelling does nothing.
 */
package app.account.ui

import app.navigation.AppRestarter

import app.model2.settings.locale.events.LanguageChangedEvent
import com.fenroza.app.popup.SelectLanguageDialog

class LanguageSelectListener(val owner: UserAccountSettingsFragment): SelectLanguageDialog.LanguageSelectListener {
  override fun onLanguageSelected(newLang: String) {
    org.greenrobot.eventbus.EventBus.getDefault().post(LanguageChangedEvent())
    AppRestarter.restart(owner.requireActivity())
  }

  override fun onCancelled() {

  }
}
