/*
 * Builds a LinearLayout whose children come from the image_slider_card_view layout, which is
 * inflated straight into this view when it is constructed.
 */
package com.fenroza.app.features.complaints.cardview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fenroza.moschool.R

class HorizontalImagesCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    var memeType = ""

    init {
        LinearLayout.inflate(context, R.layout.image_slider_card_view, this)
    }

}
