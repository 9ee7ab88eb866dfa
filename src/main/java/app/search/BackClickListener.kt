/*
 * Routes a tap on a view to the search screen's back-press handling.
 */
package app.search

import android.view.View
import com.fenroza.app.features.search.SearchSchoolActivity

class BackClickListener(val activity: SearchSchoolActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
