/*
 * Shows a list of strings in a bottom sheet, inflating rv_subjects_bottom_sheet for each row and
 * giving each SubjectsViewHolder the click listener.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.adapter

import ai.homework.app.ncert.cbse.maths.science.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class BottomSheetItemRVAdapter(private val onBottomSheetItemClickedListener: OnBottomSheetItemClickedListener) :
    ListAdapter<String, SubjectsViewHolder>(object : DiffUtil.ItemCallback<String>() {
        /**
         * A string is its own key, so an edited string diffs as one row removed and another
         * inserted, not as a change in place.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubjectsViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.rv_subjects_bottom_sheet, parent, false),
        onBottomSheetItemClickedListener
    )

    // Reads from the list that was last passed to submitList.
    override fun onBindViewHolder(holder: SubjectsViewHolder, position: Int) = holder.bind(getItem(position))
}
