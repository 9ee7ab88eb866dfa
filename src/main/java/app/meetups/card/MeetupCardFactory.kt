package app.meetups.card

import android.content.Context
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView
import com.fenroza.app.features.meetups.detailscard.MeetupEventCardView

/**
 * Both card kinds come back as MeetupDetailsCardView, so callers can hold either one without a
 * cast.
 */
class MeetupCardFactory(val context: Context, val listener: MeetupCardController.Listener) {

    // view type 2 is an event card, every other type a details card
    fun createCard(viewType: Int): MeetupDetailsCardView = when (viewType) {
        2 -> MeetupEventCardView(context, listener)
        else -> MeetupDetailsCardView(context, listener)
    }

}
