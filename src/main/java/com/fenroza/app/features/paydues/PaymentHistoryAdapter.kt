/*
 * Binds each JSON object in data to an item_payment_history row, with the row count taken from
 * data alone. A missing key shows as empty text.
 */
package com.fenroza.app.features.paydues

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.topbar.HeaderFooterAdapter
import com.fenroza.moschool.R
import com.google.gson.JsonArray
import java.text.MessageFormat

/**
 * One row per past payment of data: its title, "symbol amount" and date; the loader footer
 * follows the rows.
 */
class PaymentHistoryAdapter(var data: JsonArray) : HeaderFooterAdapter() {

    class PaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTv: TextView = view.findViewById(R.id.tv_PaymentTitle)
        val amountTv: TextView = view.findViewById(R.id.tv_PaymentAmount)
        val dateTv: TextView = view.findViewById(R.id.tv_PaymentDate)
    }

    override fun getInnerItemCount(): Int = data.size()

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            PaymentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_history, parent, false))

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position].asJsonObject
        // The cast relies on item rows being created by onCreateItemViewHolder above.
        val viewHolder = holder as PaymentViewHolder
        viewHolder.titleTv.text = item.get("title")?.asString ?: ""
        // Both parts pass as strings, so MessageFormat adds no number formatting: symbol "$" and
        // amount "25.00" give "$ 25.00", and a missing symbol leaves a leading space.
        viewHolder.amountTv.text = MessageFormat.format("{0} {1}", item.get("amount_symbol")?.asString ?: "", item.get("amount")?.asString ?: "")
        viewHolder.dateTv.text = item.get("date")?.asString ?: ""
    }
}
