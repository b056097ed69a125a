/*
 * Feeds the grade list into a RecyclerView, inflating row_grades for each cell and binding each
 * Grade with the listener. updateGradeSelection swaps in a list and redraws every row with
 * notifyDataSetChanged. No per-item diff is computed, and one toggle can change any cell's
 * background.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.grades.Grade

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class GradesAdapter(
    private var listOfGrades: ArrayList<Grade>,
    private val gradeSelectionListener: GradeSelectionListener
) :
    RecyclerView.Adapter<GradeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_grades, parent, false)
        return GradeViewHolder(view)
    }

    override fun onBindViewHolder(holder: GradeViewHolder, position: Int) {
        holder.bind(listOfGrades[position], gradeSelectionListener)
    }

    override fun getItemCount(): Int {
        return listOfGrades.size
    }

    fun updateGradeSelection(listOfGrades: ArrayList<Grade>) {
        // The view model usually reposts the same list object, so this assignment may change
        // nothing, but the notify call still rebinds all twelve cells.
        this.listOfGrades = listOfGrades
        notifyDataSetChanged()
    }


}
