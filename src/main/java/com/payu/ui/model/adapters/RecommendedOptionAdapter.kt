/*
 * Binds a list of payment modes to recommended-option tiles. Each bind sets the tile's name and
 * sub-text line, and starts it on a placeholder logo. For every tile except the unlock-options
 * tile, it asks the api layer for the logo of the mode's first option detail. Taps go to one
 * callback, set through setOnItemClickListener, which gets the tapped view, the mode and its
 * position.
 */
package com.payu.ui.model.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.payuanalytics.analytics.network.PayuAnalyticsCallback
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer

/** Lists the recommended tiles of the options screen, each with its name, second line and logo; a tap reports the tile. */
class RecommendedOptionAdapter(private val options: ArrayList<PaymentMode>) :
    RecyclerView.Adapter<RecommendedOptionAdapter.TileViewHolder>() {

    /**
     * Null until setOnItemClickListener is called, so taps before that do nothing because of the
     * safe call in the click handler.
     */
    private var onItemClick: ((View, PaymentMode, Int) -> Unit)? = null

    class TileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.ivPaymentOptionIcon)
        val name: TextView = itemView.findViewById(R.id.tvPaymentOptionName)
        val subText: TextView = itemView.findViewById(R.id.tvPaymentOptionSubText)
    }

    fun setOnItemClickListener(listener: (View, PaymentMode, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TileViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.payu_recommended_option_item, parent, false)
    )

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val mode = options[position]
        holder.name.text = mode.name
        holder.subText.text = mode.l1OptionSubText
        // Only null hides the line, and an empty string still shows it. GONE rather than INVISIBLE
        // lets the tile close up the line's space.
        holder.subText.visibility = if (mode.l1OptionSubText != null) View.VISIBLE else View.GONE
        // Set on every bind so that a recycled holder does not show the previous tile's logo; the
        // unlock-options tile keeps this placeholder.
        holder.icon.setImageResource(R.drawable.payu_placeholder)
        if (!mode.isUnlockOptionsTile) {
            // An empty or null option-detail list puts null into the ImageParam. The callback is
            // built from the whole item view, not the icon.
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                ImageParam(mode.optionDetail?.firstOrNull(), false, R.drawable.payu_placeholder),
                PayuAnalyticsCallback(holder.itemView)
            )
        }
        // The position passed to the callback is the one captured at bind time.
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, mode, position) }
    }

    override fun getItemCount() = options.size
}
