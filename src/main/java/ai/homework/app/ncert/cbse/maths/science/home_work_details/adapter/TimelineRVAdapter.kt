/*
 * Feeds one dated group of timeline events into a sectioned RecyclerView: a header row showing the
 * group's date and one row per event. Every item holder is built with the whole event list, the
 * question summary, the event count and the click listener, and it picks its own event by position
 * at bind time. The header turns its yyyy-MM-dd string into Today, Yesterday, or a long
 * weekday-and-date label with an ordinal suffix.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.TimelineEvent
import ai.homework.app.ncert.cbse.maths.science.model.TimelineQuestion
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter
import com.cruxlab.sectionedrecyclerview.lib.SectionAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * isHeaderVisible and isHeaderPined are passed to SectionAdapter as (isHeaderVisible,
 * isHeaderPined), and totalEvents reaches each row holder unchanged.
 */
class TimelineRVAdapter(private val activities: ArrayList<TimelineEvent>,
                        private val headerData: String,
                        private val questionSummary: TimelineQuestion,
    private val totalEvents: Int,
                        isHeaderPined: Boolean,
                        isHeaderVisible: Boolean,
                        private val listener: OnTimelineClickedListener):
    SectionAdapter<TimelineViewHolder, TimelineRVAdapter.MyHeaderViewHolder>(isHeaderVisible,isHeaderPined){


    override fun getItemCount(): Int {
        return activities.size
    }

    /**
     * Each holder gets the full list rather than a single event, so bindViews can compare the
     * position with the list size to pick rounded corners for the first and last rows.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup?, itemType: Short): TimelineViewHolder? {
        val v = LayoutInflater.from(parent?.context).inflate(R.layout.rv_item_timeline, parent, false)
        return TimelineViewHolder(v,activities,questionSummary,totalEvents, listener)
    }

    override fun onBindItemViewHolder(holder: TimelineViewHolder?, position: Int) {
        holder?.bindViews(position)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): MyHeaderViewHolder? {
        val v = LayoutInflater.from(parent?.context).inflate(R.layout.item_rv_section_header, parent, false)
        return MyHeaderViewHolder(v,headerData)
    }

    override fun onBindHeaderViewHolder(holder: MyHeaderViewHolder?) {
        holder?.bind()
    }

    /**
     * Holds one date string for the whole section, which bind shows in the header view.
     */
    class MyHeaderViewHolder(itemView: View, val headerData : String) : BaseSectionAdapter.HeaderViewHolder(itemView) {
       private val tvHeader : TextView = itemView.findViewById(R.id.tvHeaderName)
        fun bind(){
            tvHeader.text = getHeader(headerData)
        }

        /**
         * Parses text with the pattern yyyy-MM-dd, and SimpleDateFormat.parse throws
         * ParseException when the text does not fit. The Today and Yesterday checks compare the
         * raw text with today's and yesterday's dates formatted the same way, so they match only
         * when the text uses zero-padded month and day. Any other text goes on to
         * getFormattedDate.
         */
        fun getHeader(text: String) : String{
            val dateFormat = "yyyy-MM-dd"
            val simpleDateFormat = SimpleDateFormat(dateFormat)
            val date: Date = simpleDateFormat.parse(text)

            val todayDate = Calendar.getInstance().time
            val cal = Calendar.getInstance()
            // Yesterday is found by stepping a Calendar back one day, which also carries across
            // month and year boundaries.
            cal.add(Calendar.DATE, -1)
            val yesterdayDate = cal.time
            val todayDateString = SimpleDateFormat("yyyy-MM-dd").format(todayDate)
            val yesDateString = SimpleDateFormat("yyyy-MM-dd").format(yesterdayDate)
            val dateFormatter = Calendar.getInstance()
            dateFormatter.time = date
            return when{
                text == todayDateString -> "Today"
                text == yesDateString -> "Yesterday"
                else -> getFormattedDate(date)
            }
        }

        // Formats the date with an English ordinal suffix on the day of the month
        fun getFormattedDate(date : Date):String {
            val calendar : Calendar = Calendar.getInstance()
            calendar.time = date
            val day = calendar[Calendar.DATE]
            val simpleDateFormat: SimpleDateFormat
            // Days 11 to 13 take th even though they end in 1, 2 or 3, so they are caught before
            // the last-digit check. For example, day 12 gives th, while day 22 gives 22 % 10 = 2
            // and so nd.
            if (day in 11..18) {
                // No Locale is given, so weekday and month names follow the device's default
                // locale.
                simpleDateFormat = SimpleDateFormat("EEEE, MMMM d'th'")
                return simpleDateFormat.format(date)
            }
            when (day % 10) {
                1 -> {
                    simpleDateFormat = SimpleDateFormat("EEEE, MMMM d'st'")
                    return simpleDateFormat.format(date)
                }
                2 -> {
                    simpleDateFormat = SimpleDateFormat("EEEE, MMMM d'nd'")
                    return simpleDateFormat.format(date)
                }
                3 -> {
                    simpleDateFormat = SimpleDateFormat("EEEE, MMMM d'rd'")
                    return simpleDateFormat.format(date)
                }
            }
            // Any other last digit, including 0, falls through to th, as for day 25 or day 30.
            simpleDateFormat = SimpleDateFormat("EEEE, MMMM d'th'")
            return simpleDateFormat.format(date)
        }

    }
}
