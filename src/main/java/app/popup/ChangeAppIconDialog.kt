/*
 * Asks whether to enable the launcher alias found from the stored referral code. onViewCreated
 * looks the alias up to show its icon and name, and wires Yes and No to ConfirmClickListener with
 * actions 0 and 1. Yes enables that activity-alias component, records the
 * IS_COMMUNITY_LAUNCHER_ADDED flag, notifies the listener and dismisses the dialog. No dismisses
 * the dialog before notifying the listener.
 */
package app.popup

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.launcher.alias.LauncherAliases
import app.util.AppUtils
import app.util.PreferenceStore
import com.fenroza.app.custom.widgets.theme.ThemeTextView
import com.fenroza.moschool.R

class ChangeAppIconDialog : DialogFragment() {

  var listener: DialogActionListener? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_fragment_change_app_icon, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    dialog?.window?.run {
      attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
      // Reassigning attributes pushes the changed width to the window; editing the field alone
      // does not apply it.
      attributes = attributes
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // A stored referral code is required here; a null value throws NullPointerException.
    val aliasName = PreferenceStore.getReferralCode()!!
    // When no alias matches the name, the icon resource falls back to 0 and appName stays null.
    val iconRes = LauncherAliases.findByName(aliasName)?.iconRes ?: 0
    val appName = LauncherAliases.findByName(aliasName)?.let { view.context.getString(it.nameRes) }
    AppUtils.loadResourceImage(requireView().findViewById(app.resources.ViewIds.iv_appIcon), iconRes)
    requireView().findViewById<TextView>(app.resources.ViewIds.tv_AppIconTitle)!!.text = resources.getString(R.string.app_icon_title, appName)
    requireView().findViewById<TextView>(app.resources.ViewIds.tv_AppIconMsg)!!.text = resources.getString(R.string.change_app_icon_message, appName)
    requireView().findViewById<ThemeTextView>(app.resources.ViewIds.tv_Yes)!!.setOnClickListener(ConfirmClickListener(0, this))
    requireView().findViewById<TextView>(app.resources.ViewIds.tv_No)!!.setOnClickListener(ConfirmClickListener(1, this))
  }

  // action 0 enables the community launcher alias, action 1 declines
  class ConfirmClickListener(private val action: Int, private val owner: ChangeAppIconDialog) : View.OnClickListener {
    override fun onClick(view: View) {
      when (action) {
        0 -> {
          val aliasName = PreferenceStore.getReferralCode()
          owner.activity?.run {
            val pm = packageManager
            val basePkg = packageName
            if (!aliasName.isNullOrEmpty()) {
              LauncherAliases.findByName(aliasName)?.let {
                // The component class name is the fixed prefix followed by the alias's
                // activityAlias suffix.
                val aliasComponent = ComponentName(basePkg, "com.communities.neighborhood.dynamicappmodule${it.activityAlias}")
                // DONT_KILL_APP keeps the running app alive while the component state changes.
                pm.setComponentEnabledSetting(aliasComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
              }
            }
          }
          // The flag is written even when the code is empty or no alias matched.
          PreferenceStore.editor.putBoolean("IS_COMMUNITY_LAUNCHER_ADDED", true).commit()
          owner.listener?.onConfirmed()
          owner.dismiss()
        }
        1 -> {
          owner.dismiss()
          owner.listener?.onDeclined()
        }
      }
    }
  }
}
