/*
 * Shared base for onboarding screens: it advances to the next step by index, gives subclasses a
 * delayed start hook, and wires help buttons to a help dialog.
 */
package app.onboarding.listeners

import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import app.account.ui.HelpDialogFragment
import app.common.listeners.BaseLocationActivity
import app.navigation.AppRestarter
import com.fenroza.moschool.R

abstract class BaseOnboardingActivity : BaseLocationActivity() {

    open fun openNextStep() {
        // The next step is the current EXTRA_CURRENT_INDEX plus one, so a screen started without
        // that extra is treated as index 0 and opens step 1.
        AppRestarter.startOnboardingStep(this, intent.getIntExtra("EXTRA_CURRENT_INDEX", 0) + 1)
        // Called right after starting the next step so the slide animations replace the default
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun startDelayed() {
        // Handler() binds to the calling thread's looper, so call this from the main thread;
        // onDelayedStart then runs about 250 ms later.
        Handler().postDelayed({
            onDelayedStart()
        }, 250)
    }

    open fun onDelayedStart() {
        // to be overridden by the subactivity class
    }

    /**
     * id must name a LinearLayout in the current layout; type reaches the dialog as
     * HELP_DIALOG_TYPE.
     */
    fun setupHelpButton(type: String, id: Int) {
        findViewById<LinearLayout>(id).setOnClickListener {
            val fragmentManager = supportFragmentManager
            val dialog = HelpDialogFragment()
            val bundle = Bundle()
            bundle.putString("HELP_DIALOG_TYPE", type)
            dialog.arguments = bundle
            dialog.show(fragmentManager, HelpDialogFragment.TAG)
        }
    }
}
