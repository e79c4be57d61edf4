/*
 * Each EMI option becomes a padded text row of its months and formatted monthly amount. A tap
 * stores the row's position and redraws every row, so only that row keeps the selected background,
 * then passes onSelected the option, its bankCode from otherParams, and its months as text.
 */
package com.payu.ui.model.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.ui.R
import com.payu.ui.model.utils.Utils

/**
 * Lists the EMI tenures (months and monthly instalment); tapping one selects it and hands it to
 * [onSelected] with the option's bank code and its tenure.
 */
class EmiTenuresAdapter(
    private var list: ArrayList<EMIOption>?,
    private val onSelected: (EMIOption?, String?, String?) -> Unit
) : RecyclerView.Adapter<EmiTenuresAdapter.TenureViewHolder>() {
    /**
     * -1 means no row is selected, so no row matches it at bind time.
     */
    private var selectedPosition = -1

    class TenureViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setList(list: ArrayList<EMIOption>?) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TenureViewHolder(TextView(parent.context).apply {
        setPadding(24, 24, 24, 24)
    })

    override fun onBindViewHolder(holder: TenureViewHolder, position: Int) {
        // The list is non-null here, because getItemCount reports 0 rows for a null list.
        val option = list!![position]
        holder.text.text = holder.text.context.getString(R.string.payu_emi_tenure_row, option.months,
            Utils.getFormattedAmountValue(option.emiAmount))
        holder.text.isSelected = position == selectedPosition
        holder.text.setBackgroundResource(if (position == selectedPosition) R.drawable.payu_rounded_corner_image_for_edittext else 0)
        holder.text.setOnClickListener {
            setSelectedPosition(holder.adapterPosition)
            // bankCode is cast to String; a missing key or missing otherParams passes null.
            // Example: an option of 6 months passes "6".
            onSelected(option, option.otherParams?.get("bankCode") as String?, option.months.toString())
        }
    }

    override fun getItemCount() = list?.size ?: 0
}
