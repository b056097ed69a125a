/*
 * Turns one class's subject list, which may be null, into subject cells. Each cell gets its
 * Subject, the owning class and the shared listener.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SubjectsAdapter(
    private val subjects: List<Subject>?,
    private val subjectListener: SubjectListener,
    private val standard: Classes,
    private val standardIndex: Int
) :
    RecyclerView.Adapter<SubjectsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubjectsViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.row_subjects_rc, parent, false)
    )
    /**
     * The subject is looked up twice, once by the bind position and once by
     * holder.adapterPosition. The holder displays the first and toggles the second on taps.
     */
    override fun onBindViewHolder(holder: SubjectsViewHolder, position: Int) {
        holder.bindSubjects(
            subjects?.get(position),
            subjectListener,
            standard,
            subjects?.get(holder.adapterPosition)
        )
    }
    /**
     * A null subject list shows zero cells.
     */
    override fun getItemCount(): Int = subjects?.size ?: 0
}
