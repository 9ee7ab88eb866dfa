/*
 * Once Glide reports a target's measured size, sets the gender spinner's drop-down width to that
 * width in pixels.
 */
package app.account.ui

import androidx.appcompat.widget.AppCompatSpinner
import app.resources.ViewIds
import com.fenroza.app.features.account.NotifyCommunityActivity

class SpinnerDropDownSizer(val activity: NotifyCommunityActivity) : com.bumptech.glide.request.target.SizeReadyCallback {
    override fun onSizeReady(width: Int, height: Int) {
        val spinnerGender = activity.findViewById<AppCompatSpinner>(ViewIds.s_Gender)
        spinnerGender.dropDownWidth = width
    }
}
