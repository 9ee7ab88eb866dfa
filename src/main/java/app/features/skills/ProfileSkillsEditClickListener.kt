/*
 * Launches SkillSelectionActivity with request code 25. The skills view's current skills go in as
 * a string extra under "ARG_SKILL", or "[]" when it has none. The context must be an Activity, or
 * the cast throws.
 */
package app.features.skills

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.util.AppUtils
import com.fenroza.app.features.account.SkillSelectionActivity
import com.fenroza.app.features.userprofile.ProfileSkillsView

class ProfileSkillsEditClickListener(private val skillsView: ProfileSkillsView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppUtils.launchActivity(context as Activity, SkillSelectionActivity::class.java, 25, null, {
            intent: Intent -> intent.putExtra("ARG_SKILL", skillsView.skills?.toString()?:"[]")
        })
    }
}
