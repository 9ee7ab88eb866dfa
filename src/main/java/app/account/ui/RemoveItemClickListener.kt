package app.account.ui

import android.view.View
import android.widget.LinearLayout
import com.fenroza.app.features.account.AutoCompleteAdapter
import com.fenroza.app.features.account.NotifyCommunityActivity

/**
 * type selects which of the activity's lists loses the item. The removed view's tag must be the
 * item itself.
 */
class RemoveItemClickListener(val activity: NotifyCommunityActivity, private val container: LinearLayout, val type: Byte) : View.OnClickListener {
  override fun onClick(view: View) {
    if(type == NotifyCommunityActivity.buildingType) {
      activity.buildingItems.remove(view.tag)
      activity.buildingItems = activity.buildingItems //Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.cityType) {
      activity.cityItems.remove(view.tag)
      activity.cityItems = activity.cityItems //Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.schoolType) {
      activity.schoolItems.remove(view.tag)
      activity.schoolItems = activity.schoolItems //Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.collegeType) {
      activity.collegeItems.remove(view.tag)
      activity.collegeItems = activity.collegeItems //Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.hometownType) {
      activity.hometownItems.remove(view.tag)
      activity.hometownItems = activity.hometownItems//Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.workplaceType) {
      activity.workplaceItems.remove(view.tag)
      activity.workplaceItems = activity.workplaceItems//Reset items to enable onChange delegate
    } else if(type == NotifyCommunityActivity.professionType) {
      activity.professionItems.remove(view.tag)
      activity.professionItems = activity.professionItems//Reset items to enable onChange delegate
      // The matching entry in the spinner adapter is also unchecked so it can be chosen again. The
      // tag must be a SearchResult here.
      activity.professionListener?.setSearchItem((view.tag as AutoCompleteAdapter.SearchResult).query)
    } else if(type == NotifyCommunityActivity.profileTypeKind) {
      activity.profileTypeItems.remove(view.tag)
      activity.profileTypeItems = activity.profileTypeItems//Reset items to enable onChange delegate
      // Same as for profession, against the profile-type adapter.
      activity.profileTypeListener?.setSearchItem((view.tag as AutoCompleteAdapter.SearchResult).query)
    }
    // The view is removed for every type, even one that matches no list.
    container.removeView(view)
  }

}
