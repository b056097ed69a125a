/*
 * Lists timeline events as plain text rows, reusing the section-header layout and showing only
 * each event's name. The adapter keeps the list it was given and has no method to replace it.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.TimelineEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TimelineRVAdapter(
    val events: List<TimelineEvent>
) : RecyclerView.Adapter<TimelineRVAdapter.TimelineVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineVH {
        return TimelineVH(LayoutInflater.from(parent.context).inflate(R.layout.item_rv_section_header, parent, false))
    }

    override fun onBindViewHolder(holder: TimelineVH, position: Int) {
        holder.bind(events[position].event_name)
    }

    override fun getItemCount(): Int = events.size

    class TimelineVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder rather than on each bind.
         */
        val tv = itemView.findViewById<TextView>(R.id.tvHeaderName)

        fun bind(string: String) {
            tv.text = string
        }

    }

}
