package app.account.ui

import android.view.View
import android.widget.LinearLayout
import com.fenroza.app.features.account.NotifyCommunityActivity

/**
 * type selects which of the activity's lists loses the item. The removed view's tag must be the
 * item itself.
 */
class RemoveItemClickListener(val activity: NotifyCommunityActivity, private val container: LinearLayout, val type: Byte) : View.OnClickListener {
  override fun onClick(view: View) {
    if(type == NotifyCommunityActivity.buildingType) {
      activity.selectedBuilding.remove(view.tag)
      activity.selectedBuilding = activity.selectedBuilding //Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.cityType) {
      activity.selectedCity.remove(view.tag)
      activity.selectedCity = activity.selectedCity //Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.schoolType) {
      activity.selectedSchool.remove(view.tag)
      activity.selectedSchool = activity.selectedSchool //Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.collegeType) {
      activity.selectedCollege.remove(view.tag)
      activity.selectedCollege = activity.selectedCollege //Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.hometownType) {
      activity.selectedHometown.remove(view.tag)
      activity.selectedHometown = activity.selectedHometown//Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.workplaceType) {
      activity.selectedWorkplace.remove(view.tag)
      activity.selectedWorkplace = activity.selectedWorkplace//Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.professionType) {
      activity.selectedProfession.remove(view.tag)
      activity.selectedProfession = activity.selectedProfession//Reset items to enable onChange delegate
      // The matching entry in the spinner adapter is also unchecked so it can be chosen again. The
      // tag must be a SearchResult here.
      activity.professionListener?.setSearchItem((view.tag as PrivacyOptionAdapter.SearchItem).query)
    } else if(type == NotifyCommunityActivity.profileTypeKind) {
      activity.selectedProfileType.remove(view.tag)
      activity.selectedProfileType = activity.selectedProfileType//Reset items to enable onChange delegate
      // Same as for profession, against the profile-type adapter.
      activity.profileTypeListener?.setSearchItem((view.tag as PrivacyOptionAdapter.SearchItem).query)
    }
    // The view is removed for every type, even one that matches no list.
    container.removeView(view)
  }

}
