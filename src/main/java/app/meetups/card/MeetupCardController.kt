/*
 * Holds the factory that builds meetup cards and an optional current card. It toggles that card's
 * main action and its previous-comment link. Both methods do nothing while cardView is null.
 */
package app.meetups.card

import android.content.Context
import android.view.View
import app.util.AppUtils
import com.fenroza.app.features.meetups.detailscard.MeetupDetailsCardView

class MeetupCardController(context: Context, listener: Listener) {

    @JvmField
    val cardFactory = MeetupCardFactory(context, listener)

    @JvmField
    var cardView: MeetupDetailsCardView? = null

    fun setActionEnabled(enabled: Boolean) {
        val card = cardView ?: return
        with(card) {
            // This method itself only disables clicks on the container and button; the new enabled
            // state is passed to DeletingAnimationListener, which runs with the fade.
            card.mainActionContainer.isClickable = false
            AppUtils.fadeView(card.btnMainAction, 0, 200, true, DeletingAnimationListener(card, enabled))
            card.btnMainAction.isClickable = false
        }
    }

    fun setPreviousCommentVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden link takes no layout space.
        cardView?.showPreviousComment?.apply {
            if (visible)
                visibility = View.VISIBLE
            else
                visibility = View.GONE
        }
    }

    interface Listener {

    }

}
