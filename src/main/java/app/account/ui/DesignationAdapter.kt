/*
 * Spinner adapter that shows each (label, checked) pair as a row with a checkbox and reports
 * toggles to the caller. getView inflates or reuses a row, binds the label and check state, and
 * stores the row position in the checkbox tag. One shared listener reads that tag, replaces the
 * pair in items with the new checked value, and passes the whole list, the position and the state
 * to selectCallback. setSearchItem unchecks the entry whose label equals the given string.
 */
package app.account.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.util.ThemeManager
import com.fenroza.moschool.R

class DesignationAdapter(context: Context, designation: List<Pair<String, Boolean>>, val selectCallback: (List<Pair<String, Boolean>>, index: Int, checked: Boolean)-> Unit) : com.jaredrummler.materialspinner.MaterialSpinnerAdapter<Pair<String, Boolean>>(context, designation) {

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
    val item = getItem(position)
    var holder: View? = convertView
    val text: TextView?
    val checkbox: AppCompatCheckBox?
    if (holder == null) {
      holder = LayoutInflater.from(parent?.context).inflate(R.layout.selectable_spinner_item, parent, false)
      text = holder?.findViewById(R.id.text)
      checkbox = holder?.findViewById(R.id.accb_ItemCheckbox)
      // Tapping anywhere on a freshly inflated row clicks its checkbox, which toggles it.
      holder?.setOnClickListener(CheckBoxClickListener(checkbox))
    } else {
      text = holder.findViewById(R.id.text)
      checkbox = holder.findViewById(R.id.accb_ItemCheckbox)
    }
    text?.text = item.first
    ThemeManager.styleCheckBox(checkbox)
    // Detaching the listener first keeps the rebinding of a recycled row from firing
    // selectCallback.
    checkbox!!.setOnCheckedChangeListener(null)
    checkbox.isChecked = item.second
    checkbox.setOnCheckedChangeListener(checkedChangeListener)
    checkbox.tag = position
    return holder
  }
  private val checkedChangeListener = CheckBoxCheckedChangeListener()

  class CheckBoxClickListener(val box: AppCompatCheckBox?): View.OnClickListener {
    override fun onClick(view: View?) {
      box?.performClick()
    }
  }

  inner class CheckBoxCheckedChangeListener: CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
      val pos = button?.tag as Int
      var s = items[pos]
      items[pos] = Pair(s.first, checked)
      selectCallback(items, pos, checked)
    }
  }

  fun setSearchItem(searchStr: String) {
    val pos = items.indexOfFirst {
      searchStr == it.first
    }
    items[pos] = Pair(searchStr, false)
  }
}
