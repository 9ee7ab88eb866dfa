package app.language

import android.content.Context
import app.util.PreferenceStore
import app.util.ThemeManager
import com.fenroza.app.network.ServiceManager
import java.util.Locale

/**
 * Manages setting the user's chosen app language.
 */
object AppLanguageManager {

    /**
     * The language is read once when the object loads and refreshed only after setAppLanguage
     * saves a change.
     */
    private val languageHolder = LazyValue(DefaultLanguageReader)

    /**
     * Sets the app's language to [lang], and returns true.
     * If [lang] is the same as the chosen app language, this is no-op and returns false.
     * @param lang the new language code to set for the app
     */
    @JvmStatic
    fun setAppLanguage(context: Context, lang: String, themeListener: ThemeManager.ThemeListener): Boolean {
        // This compares against the cached value, so setting the current language saves nothing
        // and skips the server call.
        if (lang == getAppLanguage()) {
            return false
        }
        val newLocale = Locale(lang)
        val res = context.resources
        val conf = res.configuration
        conf.setLocale(newLocale)
        // The returned context is not kept; conf was already changed in place.
        context.createConfigurationContext(conf)
        with(PreferenceStore.editor) {
            putString("USER_LANGUAGE", lang)
            putBoolean("KEY_APP_LANGUAGE_CHANGED", true)
            putBoolean("KEY_APP_RESTART_AFTER_LANG_CHANGE", true)
            commit()
        }
        // Re-read the cached language from the saved preference
        languageHolder.value = languageHolder.initBlock()
        ThemeManager.loadTheme(themeListener)
        loadLocalizedStrings(themeListener)
        // The server is told after the local save, and its reply is ignored, so a failed request
        // still leaves the new language saved locally.
        ServiceManager.fenrozaServices.setUserLanguage(lang).enqueue(
            LanguageChangeCallback(),
        )
        return true
    }

    /**
     * @return the user's chosen app language, "en" if not set
     */
    @JvmStatic
    fun getAppLanguage(): String = languageHolder.value

    private object DefaultLanguageReader : () -> String {
        override fun invoke(): String {
            // A non-null default is given, so the !! only throws if null was stored.
            return PreferenceStore.preferences.getString("USER_LANGUAGE", "en")!!
        }
    }

    /**
     * Fetches the community's strings in the app language and saves them (see
     * app.login.handlers.ResponseCallback, which then tells the listener).
     */
    @JvmStatic
    fun loadLocalizedStrings(listener: ThemeManager.ThemeListener?) {
        ServiceManager.fenrozaServices.getCommunityMessaging(getAppLanguage(), PreferenceStore.getReferralCode())
            .enqueue(app.login.handlers.ResponseCallback(listener))
    }
}
