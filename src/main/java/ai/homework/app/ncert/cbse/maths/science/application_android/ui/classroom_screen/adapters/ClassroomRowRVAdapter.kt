/*
 * Adapter for the classroom rows, binding one ClassroomWithSection to each ClassroomRowViewHolder.
 * It remembers which holder is bound at each row position. horizontalScrollTo uses that to reach a
 * row and scroll its inner section list to the section whose classroomId equals
 * classroomIdToScroll.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.adapters

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.ClassroomWithSection
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.interfaces.OnSectionCardClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.ClassroomRowViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ClassroomRowRVAdapter(
    private val list: List<ClassroomWithSection>,
    private val onSectionCardClickListener: OnSectionCardClickListener
) : RecyclerView.Adapter<ClassroomRowViewHolder>() {

    /**
     * Position-to-holder cache; onBindViewHolder keeps at most one entry per holder.
     */
    private val mapOfPositionAndViewHolder = HashMap<Int, ClassroomRowViewHolder>()
    var classroomIdToScroll: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassroomRowViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_classroom, parent, false)
        return ClassroomRowViewHolder(view, onSectionCardClickListener)
    }

    /**
     * A recycled holder is dropped from its old position before being stored under the new one, so
     * a stale position never points at a holder now showing another row.
     */
    override fun onBindViewHolder(holder: ClassroomRowViewHolder, position: Int) {
        holder.bind(getItem(position))
        mapOfPositionAndViewHolder.values.removeAll { it === holder }
        mapOfPositionAndViewHolder[position] = holder
    }

    /**
     * Returns the index of the section whose id equals classroomIdToScroll, or -1 if none.
     */
    private fun getPositionOfClassId(list: List<Classroom>): Int {
        list.forEachIndexed { index, classroom ->
            if (classroom.classroomId == classroomIdToScroll) {
                return index
            }
        }
        return -1
    }

    private fun getItem(position: Int): ClassroomWithSection = list[position]

    override fun getItemCount(): Int = list.size

    private fun getViewHolderAtPosition(position: Int): ClassroomRowViewHolder? {
        return mapOfPositionAndViewHolder[position]
    }

    /**
     * Finds the target section in the given row and asks that row's cached holder to scroll to it;
     * for example, section ids [a, b, c] with target c scroll to index 2. The id is then cleared
     * so this happens once. If the row's holder is not cached, the scroll is skipped but the id is
     * still cleared; with no match, the id stays.
     */
    fun horizontalScrollTo(position: Int) {
        val scrollToPosition = getPositionOfClassId(list[position].sections)
        if (scrollToPosition != -1) {
            val viewHolder = getViewHolderAtPosition(position)
            viewHolder?.scrollRVTo(scrollToPosition)
            classroomIdToScroll = ""
        }
    }
}
