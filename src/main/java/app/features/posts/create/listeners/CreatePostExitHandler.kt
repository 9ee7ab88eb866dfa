/*
 * Confirmation dialog for leaving post creation: Yes finishes the activity and, if shouldRestart
 * is set, launches the home intent with no transition animation; No does nothing.
 */
package app.features.posts.create.listeners

import app.navigation.AppRestarter

import android.content.Context
import app.popup.YesNoDialog
import com.fenroza.app.features.posts.create.CreatePostActivity

class CreatePostExitHandler(val activity: CreatePostActivity, context: Context) :
    YesNoDialog(context) {

    override fun onYesClicked() {
        activity.finish()
        if (activity.shouldRestart) {
            activity.startActivity(AppRestarter.getHomeIntent(activity))
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onNoClicked() {}
}
