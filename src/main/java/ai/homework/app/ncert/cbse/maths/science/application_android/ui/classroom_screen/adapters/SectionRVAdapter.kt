/*
 * Adapter for one row's section cards. It shows a placeholder card for any Classroom whose
 * classroomId is "emptyClass" and a normal section card otherwise, both reporting clicks to the
 * same listener. Normal card holders are cached by position so animateAtPosition can animate the
 * card at a given position.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.adapters

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.interfaces.OnSectionCardClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.EmptySectionViewHolder
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.SectionViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SectionRVAdapter(
    private val list: List<Classroom>,
    private val onSectionCardClickListener: OnSectionCardClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val SECTION_EMPTY_TYPE = 2
        const val SECTION_TYPE = 1
    }

    private val hashmap = HashMap<Int, SectionViewHolder>()

    /**
     * onBindViewHolder uses the same "emptyClass" test, so its cast matches the holder created for
     * this type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.classroomId == "emptyClass") {
            SECTION_EMPTY_TYPE
        } else SECTION_TYPE
    }

    override fun getItemCount(): Int = list.size
    /**
     * Inflates one layout per type; a type code other than the two constants throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SECTION_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_classroom_section, parent, false)
                SectionViewHolder(view, onSectionCardClickListener)

            }
            SECTION_EMPTY_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_item_empty_section, parent, false)
                EmptySectionViewHolder(view, onSectionCardClickListener)
            }
            else -> throw IllegalStateException("InvalidView $viewType")
        }
    }

    fun getItem(position: Int): Classroom = list[position]

    /**
     * Only regular section holders are cached, keyed by bind position. Entries are overwritten but
     * never removed, so a recycled holder can remain under an old position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item.classroomId == "emptyClass") {
            (holder as EmptySectionViewHolder).bind(getItem(position))
        } else {
            (holder as SectionViewHolder).bind(getItem(position))
            hashmap[position] = holder
        }
    }

    /**
     * Ignores NO_POSITION, and animates only when the cached holder still reports the requested
     * position as its adapterPosition, which filters out stale cache entries; otherwise nothing
     * happens.
     */
    fun animateAtPosition(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val viewholder = hashmap[position]
        viewholder?.takeIf { it.adapterPosition == position }?.animateAtPosition()
    }
}
