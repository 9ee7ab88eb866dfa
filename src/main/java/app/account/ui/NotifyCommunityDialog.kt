/*
 * Yes/no dialog for NotifyCommunityActivity in which "yes" only closes the dialog and "no" sends
 * an admin notification. The "no" path reads the text, the gender spinner and the "only me" card
 * from the activity and collects the selected audience filters. It then calls the service endpoint
 * matching activity.notificationType, enqueuing a callback that receives the activity and the
 * onlyMe flag.
 */
package app.account.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatSpinner
import app.popup.YesNoDialog
import app.resources.ViewIds
import com.fenroza.app.custom.emoji.EmojiconEditText
import com.fenroza.app.features.account.NotifyCommunityActivity
import com.fenroza.app.features.posts.create.PostVisibilityCardView
import com.fenroza.app.network.ServiceManager

class NotifyCommunityDialog(val activity: NotifyCommunityActivity, context: Context) : YesNoDialog(context) {
    /**
     * Yes closes the dialog and sends nothing.
     */
    override fun onYesClicked() {
        dismiss()
    }

    /**
     * The form is read at click time from views cached by the activity, so it reflects whatever
     * the user last chose.
     */
    override fun onNoClicked() {
        val description = (activity.findViewCached(ViewIds.eet_NotifyCommunityText) as EmojiconEditText).text.toString()

        val selectedGender = (activity.findViewCached(ViewIds.s_Gender) as AppCompatSpinner).selectedItem
        // The selected item is compared with the activity's two labels; any other item, including
        // a null selection, maps to "all". Choosing femaleOnlyGenderLabel sends "female".
        val gender = when (selectedGender) {
            NotifyCommunityActivity.maleOnlyGenderLabel -> "male"
            NotifyCommunityActivity.femaleOnlyGenderLabel -> "female"
            else -> "all"
        }
        val onlyMe = (activity.findViewCached(ViewIds.pvcv_OnlyMe) as PostVisibilityCardView).chosen

        // When onlyMe is chosen, all eight filter lists go out empty. Otherwise each selection is
        // reduced to its itemId, except professions, which send their query.
        val towers = if (!onlyMe) activity.selectedBuilding.map { it.itemId }.toList() else emptyList()
        val cities = if (!onlyMe) activity.selectedCity.map { it.itemId }.toList() else emptyList()
        val professions = if (!onlyMe) activity.selectedProfession.map { it.query }.toList() else emptyList()
        val schools = if (!onlyMe) activity.selectedSchool.map { it.itemId }.toList() else emptyList()
        val colleges = if (!onlyMe) activity.selectedCollege.map { it.itemId }.toList() else emptyList()
        val workplaces = if (!onlyMe) activity.selectedWorkplace.map { it.itemId }.toList() else emptyList()
        val hometowns = if (!onlyMe) activity.selectedHometown.map { it.itemId }.toList() else emptyList()
        val profileTypes = if (!onlyMe) activity.selectedProfileType.map { it.itemId }.toList() else emptyList()

        // A notificationType other than these three strings sends no request and enqueues no
        // callback.
        when (activity.notificationType) {
            "NOTIF_TYPE_POLL" -> {
                // All three endpoints take the same argument order; only the endpoint and the
                // callback class (refresh, retry or update) differ between the branches.
                ServiceManager.fenrozaServices.sendPollAdminNotif(activity.targetId, description, onlyMe, gender, towers, cities, professions, schools, colleges, workplaces, hometowns, profileTypes)
                        .enqueue(VisibilityRefreshCallback(activity, onlyMe))
            }
            "NOTIF_TYPE_POST" -> {
                ServiceManager.fenrozaServices.sendPostAdminNotif(activity.targetId, description, onlyMe, gender, towers, cities, professions, schools, colleges, workplaces, hometowns, profileTypes)
                        .enqueue(VisibilityRetryCallback(activity, onlyMe))
            }
            "NOTIF_TYPE_MEETUP" -> {
                ServiceManager.fenrozaServices.sendMeetupAdminNotif(activity.targetId, description, onlyMe, gender, towers, cities, professions, schools, colleges, workplaces, hometowns, profileTypes)
                        .enqueue(VisibilityUpdateCallback(activity, onlyMe))
            }
        }
    }
}
