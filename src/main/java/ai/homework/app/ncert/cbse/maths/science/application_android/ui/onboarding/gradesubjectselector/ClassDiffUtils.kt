/*
 * Gives DiffUtil two ArrayList snapshots of Classes and compares rows by their index in each list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes

import androidx.recyclerview.widget.DiffUtil

class ClassDiffUtils(
    private val oldList: ArrayList<Classes>,
    private val newList: ArrayList<Classes>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList == newList
    }

    /**
     * Contents match when the standard names are equal and the subject lists are equal element by
     * element at the two given indexes.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].standard ==
                newList[newItemPosition].standard &&
                oldList[oldItemPosition].subjects ==
                newList[newItemPosition].subjects
    }

}
