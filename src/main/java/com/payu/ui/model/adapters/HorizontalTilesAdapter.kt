/*
 * Builds TPV tiles with the recommended list's view holder and row layout. Each tile shows the
 * mode's name, the account number of its first option detail and a placeholder icon, and a tap
 * reports the view, the tile and its position to the click listener.
 */
package com.payu.ui.model.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode
import com.payu.ui.R

/** Lists the third-party-verified (TPV) tiles: the modes that pay from the user's registered bank account. */
class HorizontalTilesAdapter(private val tiles: ArrayList<PaymentMode>) :
    RecyclerView.Adapter<RecommendedOptionAdapter.TileViewHolder>() {

    /**
     * Null until a listener is set, so taps before then do nothing.
     */
    private var onItemClick: ((View, PaymentMode, Int) -> Unit)? = null

    /** A tap reports the tile, as on the recommended list. */
    fun setOnItemClickListener(listener: (View, PaymentMode, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendedOptionAdapter.TileViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.payu_recommended_option_item, parent, false)
    )

    override fun onBindViewHolder(holder: RecommendedOptionAdapter.TileViewHolder, position: Int) {
        holder.name.text = tiles[position].name
        // Empty or missing option details leave the sub text null.
        holder.subText.text = tiles[position].optionDetail?.firstOrNull()?.accountNumber
        holder.subText.visibility = TextView.VISIBLE
        holder.icon.setImageResource(R.drawable.payu_placeholder)
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, tiles[position], position) }
    }

    override fun getItemCount() = tiles.size
}
