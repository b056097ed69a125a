/*
 * Shows a list of strings as bottom sheet options. Each row is inflated from one item layout and
 * bound through a holder that also receives the click callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet

import ai.homework.app.ncert.cbse.maths.science.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class BottomSheetRVAdapter(private val onOptionClick: OnOptionClick) :
    ListAdapter<String, BottomSheetItemVIewHolder>(object : DiffUtil.ItemCallback<String>() {
        /**
         * Items are matched by value, so identity and contents use the same comparison, and two
         * equal strings in one list count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BottomSheetItemVIewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_bottomsheet_option, parent, false), onOptionClick
    )

    // Passes the string at this position to the holder, which owns its display and click handling.
    override fun onBindViewHolder(holder: BottomSheetItemVIewHolder, position: Int) = holder.bind(getItem(position))
}
