/*
 * Starts SkillSelectionActivity with request code 25 on a click, using the shared initializer that
 * sends an empty skill list. The context must be an Activity, or the cast throws.
 */
package app.features.skills

import android.app.Activity
import android.content.Context
import android.view.View
import app.util.AppUtils
import com.fenroza.app.features.account.SkillSelectionActivity

class SkillSelectionClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppUtils.launchActivity(context as Activity, SkillSelectionActivity::class.java, 25, null, SkillSelectionIntentInitializer.instance)
    }
}
