/*
 * Click handler on an event card's creator. It opens either the current user's own profile tab or
 * another user's profile screen, depending on who created the card's meetup.
 */
package app.meetups.card

import android.view.View
import app.util.SessionPrefs
import com.fenroza.app.features.meetups.detailscard.MeetupEventCardView
import com.fenroza.app.features.tabscreen.UserAccountTabScreen
import com.fenroza.app.features.userprofile.UserProfileActivity

class MeetupCreatorClickListener(val card: MeetupEventCardView) : View.OnClickListener {

    override fun onClick(view: View) {
        val meetupObject = card.meetup
        // The user's own meetups open the account tab instead of starting a separate profile
        // activity.
        if (SessionPrefs.isCurrentUserId(meetupObject.createdBy.id)) {
            UserAccountTabScreen.openProfileTab(card.context)
        } else {
            UserProfileActivity.startWithUserId(card.context, card.meetup.createdBy.id)
        }
    }

}
