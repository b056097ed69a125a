/*
 * Shows a list of Classes rows through a ListAdapter, so each submitted list is diffed with the
 * nested item callback. Each row holder gets the adapter's single SubjectListener and its own
 * position, and passes both down to that row's nested subject list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ClassAdapter(
    private val subjectListener: SubjectListener
) :
    ListAdapter<Classes, ClassViewHolder>(ClassDiffUtils) {


    object ClassDiffUtils : DiffUtil.ItemCallback<Classes>() {
        override fun areItemsTheSame(oldItem: Classes, newItem: Classes) =
            oldItem == newItem

        /**
         * Rows count as equal in content only when the two subject lists have the same length and
         * each pair of subjects at the same index has the same isSelected value. For example, two
         * lists of 3 that differ only in the second flag give false. The class name is not
         * compared, and getOrNull keeps a shorter new list from throwing.
         */
        override fun areContentsTheSame(oldItem: Classes, newItem: Classes): Boolean {
            var isSubjectSelectionSame = oldItem.subjects.size == newItem.subjects.size
            var counter = 0
            oldItem.subjects.forEach {
                isSubjectSelectionSame = isSubjectSelectionSame &&
                    it.isSelected == newItem.subjects.getOrNull(counter)?.isSelected
                ++counter
            }
            return isSubjectSelectionSame
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
        return ClassViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_classes_subjects, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
        val classesData = getItem(position)
        holder.bind(classesData, subjectListener, position)
    }
}
