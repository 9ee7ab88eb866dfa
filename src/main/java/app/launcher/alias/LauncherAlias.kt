/*
 * Pairs an activity alias name with the icon and label resources shown for it.
 */
package app.launcher.alias

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class LauncherAlias(val activityAlias: String, @DrawableRes val iconRes: Int, @StringRes val nameRes: Int)
