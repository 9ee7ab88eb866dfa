package app.account.ui

import app.model2.settings.locale.events.LanguageChangedEvent
import com.fenroza.app.popup.SelectLanguageDialog

class LanguageSelectListener(val owner: UserAccountSettingsFragment): SelectLanguageDialog.LanguageSelectListener {
  override fun onLanguageSelected(newLang: String) {
    w.b.a.c_2.b().f(LanguageChangedEvent())
    m.y.n_2.C0(owner.s())
  }

  /**
   * Cancelling leaves the language and the screen unchanged.
   */
  override fun onCancelled() {

  }
}
