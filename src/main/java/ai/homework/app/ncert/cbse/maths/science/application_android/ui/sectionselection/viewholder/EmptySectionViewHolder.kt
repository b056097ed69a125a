/*
 * Binds the add-section placeholder card. A tap anywhere on the card calls onAddNewSectionClicked,
 * and the caption reads "of" followed by the class and subject names, e.g. "of 10th Science".
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.viewholder

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.listener.SectionListener
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class EmptySectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindEmptyState(className: String, subjectName: String, sectionListener: SectionListener) {
        itemView.setOnClickListener {
            sectionListener.onAddNewSectionClicked()
        }
        itemView.findViewById<TextView>(R.id.tvOfClass).text = "of $className $subjectName"
    }

}
