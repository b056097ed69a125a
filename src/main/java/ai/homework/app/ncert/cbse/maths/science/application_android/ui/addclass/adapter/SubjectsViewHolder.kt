/*
 * Shows one bottom-sheet row. bind sets the option text and a click listener that passes that same
 * string to the listener, and each re-bind replaces the previous listener, so recycled rows report
 * their current option.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.adapter

import ai.homework.app.ncert.cbse.maths.science.R

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class SubjectsViewHolder(itemView: View, private val onBottomSheetItemClickedListener: OnBottomSheetItemClickedListener) :
    RecyclerView.ViewHolder(itemView) {

    private val tvSubject: TextView = itemView.findViewById(R.id.tvSubject)

    fun bind(option: String) {
        tvSubject.text = option
        itemView.setOnClickListener {
            onBottomSheetItemClickedListener.onClicked(option)
        }
    }
}
