package com.payu.ui.model.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Lists, in a row, the UPI handles that fit the UPI id typed so far; a tap hands the handle on. */
class HorizontalAdapter(private val handles: ArrayList<String>, private val onHandleClick: (String) -> Unit) :
    RecyclerView.Adapter<HorizontalAdapter.HandleViewHolder>() {

    class HandleViewHolder(val handle: TextView) : RecyclerView.ViewHolder(handle)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HandleViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) })

    override fun onBindViewHolder(holder: HandleViewHolder, position: Int) {
        val handle = handles[position]
        holder.handle.text = handle
        holder.handle.setOnClickListener { onHandleClick(handle) }
    }

    override fun getItemCount() = handles.size
}
