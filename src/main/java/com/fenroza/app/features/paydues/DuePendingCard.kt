/*
 * Inflates one pay-dues card layout, appends it to the given parent and binds its views with
 * ButterKnife so the caller can fill the TextViews directly. The caller sets dueData after
 * construction. The click handlers read dueData only when tapped, so whatever object was assigned
 * last decides the URL. A tap on the pay layout opens "payment_url". A tap on the invoice number
 * or on the card opens "invoice_url" in BrowserActivity.
 */
package com.fenroza.app.features.paydues

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.ButterKnife
import com.fenroza.app.common.activity.BrowserActivity
import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout
import com.fenroza.moschool.R
import com.google.gson.JsonObject

class DuePendingCard(parent: ViewGroup) {

    private val itemView: View
    @BindView(R.id.payDueLayout)
    lateinit var payDueLayout: ThemeFrameLayout
    @BindView(R.id.invoiceNumTv)
    lateinit var invoiceNumTv: TextView
    @BindView(R.id.titleTv)
    lateinit var titleTv: TextView
    @BindView(R.id.descriptionTv)
    lateinit var descriptionTv: TextView
    @BindView(R.id.totalAmountTv)
    lateinit var totalAmountTv: TextView
    @BindView(R.id.dueAmountTV)
    lateinit var dueAmountTV: TextView
    @BindView(R.id.dueDateTv)
    lateinit var dueDateTv: TextView
    @BindView(R.id.docLabelTv)
    lateinit var docLabelTv: TextView
    @BindView(R.id.card)
    lateinit var card: CardView
    /**
     * Starts as an empty object, so a tap before the caller assigns real data finds no keys and
     * opens nothing.
     */
    var dueData = JsonObject()

    init {
        // Inflated with attachToRoot false and then added explicitly, so each new card lands after
        // any views already in the parent.
        itemView = LayoutInflater.from(parent.context).inflate(R.layout.card_pay_dues, parent, false)
        parent.addView(itemView)
        // Binding has to follow inflation because every lateinit view is looked up inside
        // itemView, and reading one before this line throws.
        ButterKnife.bind(this, itemView)
        itemView.tag = "DueCard"
        payDueLayout.setOnClickListener {
            if (dueData.has("payment_url")) {
                val urlLink = dueData.getAsJsonPrimitive("payment_url").asString
                BrowserActivity.startWithHeaders(parent.context, urlLink, "true", "", false, "false")
            }
        }
        invoiceNumTv.setOnClickListener {
            openInvoice(parent)
        }
        card.setOnClickListener {
            openInvoice(parent)
        }
    }

    private fun openInvoice(parent: ViewGroup) {
        // The key must exist and hold a non-null value before it is read as a primitive, and an
        // empty string still opens nothing.
        if (dueData.has("invoice_url") && !dueData.get("invoice_url").isJsonNull) {
            val invoiceUrl = dueData.getAsJsonPrimitive("invoice_url").asString
            if (invoiceUrl.isNotEmpty()) {
                val url = dueData.getAsJsonPrimitive("invoice_url").asString
                BrowserActivity.startWithHeaders(parent.context, url, "true", "", false, "false")
            }
        }
    }
}
