/*
 * A MaterialSpinner that shows an item given as a JSON object by displaying its "name" member.
 */
package com.fenroza.app.custom.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.gson.JsonObject
import com.jaredrummler.materialspinner.MaterialSpinner

class SchoolSpinner(context: Context?, attrs: AttributeSet?) : MaterialSpinner(context, attrs) {

    fun setText(item: Any) {
        // This cast throws ClassCastException for anything that is not a JsonObject.
        item as JsonObject
        setText(item.get("name").getAsString())
    }

}
