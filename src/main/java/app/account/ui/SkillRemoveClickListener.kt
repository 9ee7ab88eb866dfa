package app.account.ui

import android.view.View
import android.widget.LinearLayout
import com.fenroza.app.features.account.SkillSelectionActivity
import com.google.gson.JsonElement

class SkillRemoveClickListener(val activity: SkillSelectionActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    // The view's tag is the skill JsonElement. It is removed from the selection and re-added to
    // the list.
    activity.findViewById<LinearLayout>(app.resources.ViewIds.ll_SelectedSkill).removeView(view)
    activity.selectedSkills.remove(view.tag as JsonElement?)
    // Put the removed skill back at the end of the adapter's list
    activity.adapter.skills?.let {
      it.add(view.tag as JsonElement?)
      // itemCount already includes the appended skill, so for example 5 items gives position 4.
      activity.adapter.notifyItemInserted(activity.adapter.itemCount - 1)
    }
    activity.selectedSkills = activity.selectedSkills //Reset selectedSkills to enable onChange delegate
    activity.unsavedChanges = true
    activity.adapter.notifyDataSetChanged()
  }

}
