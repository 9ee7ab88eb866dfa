/*
 * Runs after a delay and reveals the skip text only if the activity's selected school JSON is
 * still empty.
 */
package app.search

import android.view.View
import android.widget.TextView
import com.fenroza.moschool.R

class HideSkipRunnable(val callback: SchoolsCallback) : Runnable {

    override fun run() {
        callback.activity.apply {
            if (selectedSchoolJson.size() == 0) {
                findViewById<TextView>(R.id.tv_skip).visibility = View.VISIBLE
            }
        }
    }
}
