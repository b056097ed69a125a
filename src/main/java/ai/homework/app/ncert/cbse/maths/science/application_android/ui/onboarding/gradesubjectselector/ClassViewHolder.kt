/*
 * Binds one class row. It sets the class name and builds a horizontal nested RecyclerView of that
 * class's subjects. The row's Classes object, the listener and the row index go unchanged into
 * SubjectsAdapter, so each subject tap can report which class it belongs to.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var subjectAdapter: SubjectsAdapter? = null

    fun bind(
        standard: Classes,
        subjectListener: SubjectListener,
        standardIndex: Int
    ) {
        itemView.findViewById<TextView>(R.id.tvClass).text = standard.standard
        addSubjectsRecycler(standard.subjects, subjectListener, standard, standardIndex)
    }

    private fun addSubjectsRecycler(
        subjects: List<Subject>,
        subjectListener: SubjectListener,
        standard: Classes,
        standardIndex: Int
    ) {

        // A new LinearLayoutManager and a new SubjectsAdapter are created on every bind, so a
        // recycled row never keeps the subjects of the class it showed before.
        itemView.findViewById<RecyclerView>(R.id.rvSubjects).apply {
            layoutManager = LinearLayoutManager(
                itemView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter =
                SubjectsAdapter(subjects, subjectListener, standard, standardIndex)
        }
    }
}
