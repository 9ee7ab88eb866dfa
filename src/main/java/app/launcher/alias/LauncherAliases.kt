/*
 * Looks up launcher aliases by a key that ignores case; unknown names give null.
 */
package app.launcher.alias

import com.fenroza.moschool.R
import java.util.Locale

object LauncherAliases {

    const val NESTIES = "NESTIES"
    const val NOMADX = "NOMADX"

    private val aliases: Map<String, LauncherAlias> = object : HashMap<String, LauncherAlias>() {
        init {
            put(NESTIES, LauncherAlias(".AppLauncherActivityNestaway", R.drawable.app_icon_nestaway_round, R.string.app_name_nestaway))
            put(NOMADX, LauncherAlias(".AppLauncherActivityNomadX", R.drawable.app_icon_nomadx_round, R.string.app_name_nomadx))
        }
    }

    fun findByName(name: String?): LauncherAlias? {
        return when {
            // A null or empty name returns null without a lookup. Other names are uppercased with
            // Locale.ENGLISH, so "nomadx" finds NOMADX whatever the device locale is.
            name.isNullOrEmpty() -> null
            else -> aliases[name.toUpperCase(Locale.ENGLISH)]
        }
    }

}
