/*
 * Binds each saved mode to a row showing its name and a logo fetched through the API layer for its
 * first option detail, starting from a placeholder. A click passes the mode to onItemClick, and a
 * long press passes it to onItemLongClick.
 */
package com.payu.ui.model.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ImageViewUtils

/** Lists the quick (saved) options, each with its name and logo; a tap (or a long press) reports the option. */
class QuickOptionsAdapter(
    private var quickOptionList: ArrayList<PaymentMode>,
    private val listener: OnQuickOptionAdapterListener
) : RecyclerView.Adapter<QuickOptionsAdapter.QuickOptionViewHolder>() {

    /**
     * Both callbacks receive the same mode object the row was bound with.
     */
    interface OnQuickOptionAdapterListener {
        fun onItemClick(mode: PaymentMode?)

        /** A long press: the user may delete the saved option. */
        fun onItemLongClick(mode: PaymentMode)
    }

    class QuickOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.ivQuickOptionIcon)
        val name: TextView = itemView.findViewById(R.id.tvQuickOptionName)
    }

    fun setQuickOptionList(quickOptionList: ArrayList<PaymentMode>) {
        this.quickOptionList = quickOptionList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuickOptionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.payu_quick_option_item, parent, false)
    )

    override fun onBindViewHolder(holder: QuickOptionViewHolder, position: Int) {
        val mode = quickOptionList[position]
        holder.name.text = mode.name
        holder.icon.setImageResource(R.drawable.payu_placeholder)
        // Without an API layer only the placeholder shows; a mode with no option details requests
        // an image with a null option.
        SdkUiInitializer.apiLayer?.getImageForPaymentOption(
            ImageParam(mode.optionDetail?.firstOrNull(), false, R.drawable.payu_placeholder),
            OnFetchImageListener { ImageViewUtils.setImage(holder.icon, it) }
        )
        holder.itemView.setOnClickListener { listener.onItemClick(mode) }
        holder.itemView.setOnLongClickListener {
            listener.onItemLongClick(mode)
            // Returning true consumes the long press, so the row's click does not also fire.
            true
        }
    }

    /**
     * The row count follows the current list, which setQuickOptionList swaps before redrawing.
     */
    override fun getItemCount() = quickOptionList.size
}
