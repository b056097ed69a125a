/*
 * Fills a RecyclerView with classroom sections, showing a populated card for most entries and an
 * add-section card for any entry whose noOfStudents is -1. getItemViewType picks the row type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts to the matching
 * holder and connects it to the shared SectionListener. Bound section holders are indexed by
 * position in hashmap so that animateAtPosition can flash a card that is currently bound.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.listener.SectionListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.viewholder.EmptySectionViewHolder
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.viewholder.SectionViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SectionAdapter(
    private val listOfClassSections: ArrayList<Classroom>,
    private val sectionListener: SectionListener,
    private val className: String,
    private val subjectName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val SECTION_TYPE = 1
        const val SECTION_EMPTY_TYPE = 2
    }

    /**
     * Maps each position to the section holder last bound there; each holder appears under at most
     * one key.
     */
    private val hashmap = HashMap<Int, SectionViewHolder>()

    override fun getItemCount(): Int {
        return listOfClassSections.size
    }

    override fun getItemViewType(position: Int): Int {
        // A noOfStudents of -1 marks the placeholder, e.g. [A with 30 students, placeholder -1]
        // yields types 1 then 2.
        return when (listOfClassSections[position].noOfStudents == -1) {
            true -> SECTION_EMPTY_TYPE
            false -> SECTION_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            SECTION_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_class_card, parent, false)
                SectionViewHolder(view)
            }

            SECTION_EMPTY_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_empty_class_card, parent, false)
                EmptySectionViewHolder(view)
            }

            else -> {
                throw IllegalStateException("InvalidView $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (listOfClassSections[position].noOfStudents != -1) {
            (holder as SectionViewHolder).apply {
                holder.bindClassData(className, listOfClassSections[position], sectionListener)
                // A recycled holder still sits under its old key, so it is removed first, e.g. a
                // holder bound at 0 and then at 7 ends up only under key 7.
                hashmap.values.remove(holder)
                hashmap[position] = holder
            }
        } else {
            (holder as EmptySectionViewHolder).bindEmptyState(className, subjectName, sectionListener)
        }
    }

    fun animateAtPosition(position: Int){
        // Positions without a bound section holder also do nothing.
        if(position == RecyclerView.NO_POSITION) return
        hashmap[position]?.animateAtPosition()
    }
}
