/*
 * Binds one grade cell. It shows the grade name and picks the selected background when isSelected
 * is 1, and the plain one otherwise. On a tap it reports adapterPosition to the listener.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.grades.Grade

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class GradeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(grade: Grade, gradeSelectionListener: GradeSelectionListener) {
        itemView.findViewById<AppCompatTextView>(R.id.tvGrade).text = grade.gradeName
        if (grade.isSelected == 1) {
            itemView.findViewById<AppCompatTextView>(R.id.tvGrade)
                .setBackgroundResource(R.drawable.bg_grade_selected)
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvGrade)
                .setBackgroundResource(R.drawable.bg_editext_mobile)
        }
        // The position is read when the click happens, not at bind time, so a recycled or moved
        // cell reports where it is now.
        itemView.setOnClickListener {
            gradeSelectionListener.onGradeSelected(adapterPosition)
        }

    }
}
