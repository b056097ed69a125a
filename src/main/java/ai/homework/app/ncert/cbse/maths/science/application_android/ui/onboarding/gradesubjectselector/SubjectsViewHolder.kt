/*
 * Draws one subject cell with an image, a name and a checkbox. Taps on the whole cell and taps on
 * the checkbox run the same steps: notify the SubjectListener, then flip both the checkbox and the
 * isSelected flag of the adapter-position Subject. On bind, the checkbox takes its state from
 * isSelected, so the flag changed here is what a later rebind shows.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.ImageLoadingUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class SubjectsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var isCheckedSubject: Boolean = false
    fun bindSubjects(
        subject: Subject?,
        subjectListener: SubjectListener,
        standard: Classes,
        adapterPosSubject: Subject?
    ) {
        // When the subject or its image path is null, an empty string is passed as the path.
        ImageLoadingUtils.loadImage(
            itemView.findViewById<AspectImageView>(R.id.ivSubjectImage),
            subject?.subjectImage.orEmpty(),
            itemView.context
        )

        itemView.findViewById<TextView>(R.id.tvSubjectName).text = subject?.subjectName
        // With a null subject, the checkbox keeps whatever state the recycled view last had.
        if (subject != null) {
            itemView.findViewById<CheckBox>(R.id.checkBoxSubject).isChecked = subject.isSelected
        }
        // Both handlers apply !! to subject, so tapping a cell bound with a null Subject throws
        // NullPointerException before anything else runs.
        itemView.setOnClickListener {
            subjectListener.onSubjectClicked(subject?.subjectName!!,standard,subject!!,standard.standard)
            // The new state comes from the current flag: a selected subject becomes unchecked and
            // false, and an unselected one becomes checked and true. The listener runs first, so
            // it sees the flag before this flip.
            if (adapterPosSubject != null) {
                if (adapterPosSubject.isSelected) {
                    itemView.findViewById<CheckBox>(R.id.checkBoxSubject).isChecked = false
                    adapterPosSubject.isSelected = false
                } else {
                    itemView.findViewById<CheckBox>(R.id.checkBoxSubject).isChecked = true
                    adapterPosSubject.isSelected = true

                }
            }
        }
        // By the time this listener runs, the CheckBox has already toggled itself. The explicit
        // isChecked set below then replaces that state with the one derived from the flag.
        itemView.findViewById<CheckBox>(R.id.checkBoxSubject).setOnClickListener {
            subjectListener.onSubjectClicked(subject?.subjectName!!,standard,subject!!,standard.standard)
            if (adapterPosSubject != null) {
                if (adapterPosSubject.isSelected) {
                    itemView.findViewById<CheckBox>(R.id.checkBoxSubject).isChecked = false
                    adapterPosSubject.isSelected = false
                } else {
                    itemView.findViewById<CheckBox>(R.id.checkBoxSubject).isChecked = true
                    adapterPosSubject.isSelected = true

                }
            }
        }
    }
}
