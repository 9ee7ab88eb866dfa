package com.fenroza.app.custom.widgets

import android.content.Context
import android.util.AttributeSet
import c.q.d.s_2
import com.jaredrummler.materialspinner.MaterialSpinner

class SchoolSpinner(context: Context?, attrs: AttributeSet?) : MaterialSpinner(context, attrs) {

    override fun setText(item: Any) {
        item as s_2
        setText(item.p("name").i())
    }

}
