/*
 * Binds one timeline event into a card row: its text and time, a background drawable chosen by the
 * row's place in the list, a circle showing either an icon or the first letter of the text, and an
 * action label picked from the event name. A tap on the action label sends the bound event to the
 * listener, and a tap on either share panel sends one of the share constants. A timeline with only
 * one event also shows the share panel with the event time. Because holders are reused, each bind
 * sets visibility and content afresh for the views it touches.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.TimelineEvent
import ai.homework.app.ncert.cbse.maths.science.model.TimelineQuestion
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter
import java.util.Locale
import kotlin.random.Random

/**
 * Six palette numbers that randomColor matches against a value drawn from 0 to 5.
 */
const val COLOR_PALETTE_0 = 0
const val COLOR_PALETTE_1 = 1
const val COLOR_PALETTE_2 = 2
const val COLOR_PALETTE_3 = 3
const val COLOR_PALETTE_4 = 4
const val COLOR_PALETTE_5 = 5

/**
 * String tags sent through onClickShare to say which share panel was tapped.
 */
const val EVENT_SHARE_VIA_WHATSAPP = "whatsappshare"
const val EVENT_SHARE_VIA_COPY = "copy_link"
class TimelineViewHolder(itemView: View, val activities: List<TimelineEvent>, val questionSummary: TimelineQuestion,
                         val totalEvents:Int,
                         val listener: OnTimelineClickedListener) : BaseSectionAdapter.ItemViewHolder(itemView) {

    private val tvTimeline: TextView = itemView.findViewById(R.id.tvTimelineItem)
    private val clItemTimeline: ConstraintLayout = itemView.findViewById(R.id.clItemTimeline)
    /**
     * Background the layout had when inflated, kept so that a reused holder can return to it for a
     * middle row after an end row gave it a rounded drawable.
     */
    private val defaultBackground = clItemTimeline.background
    private val viewSeperater: View = itemView.findViewById(R.id.viewSeprater)
    private val clCircularItem: ConstraintLayout =  itemView.findViewById(R.id.clCircularView)
    private val imageView: ImageView = itemView.findViewById(R.id.imageViewTimeline)
    private val tvNameInitials: TextView = itemView.findViewById(R.id.tvNameInitials)

    private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
    private val tvTimeShare: TextView = itemView.findViewById(R.id.tvTimeShare)
    private val tvActions: TextView = itemView.findViewById(R.id.tvAction)
    private val rvItemTimeLine: CardView = itemView.findViewById(R.id.rvItemTimeLine)
    private val clHomeworkShare: ConstraintLayout = itemView.findViewById(R.id.clHomeworkLinkShare)
    private val clWhatsappShare: ConstraintLayout = itemView.findViewById(R.id.clShareOnWhatsapp)
    private val cllinkShare: ConstraintLayout = itemView.findViewById(R.id.clShareCopiedLink)
    /**
     * Event from the latest bind. The action-label click reads it when tapped, so the callback
     * gets the event this holder shows at that moment.
     */
    private var data: TimelineEvent? = null




    /**
     * Draws a number from 0 to 5 and tints the initials circle with a translucent background and a
     * matching solid text colour. The choice is made again on every bind, so a row's colours can
     * change when it is rebound.
     */
    fun randomColor(){
        when(Random.nextInt(0, 6)){
            COLOR_PALETTE_0 ->{
                clCircularItem.setBackgroundColor(Color.parseColor("#331e0abe"))
                tvNameInitials.setTextColor(Color.parseColor("#1e0abe"))
            }
            COLOR_PALETTE_1 ->{
                clCircularItem.setBackgroundColor(Color.parseColor("#40f5a014"))
                tvNameInitials.setTextColor(Color.parseColor("#f5a014"))
            }
            COLOR_PALETTE_2 ->{
                clCircularItem.setBackgroundColor(Color.parseColor("#40861374"))
                tvNameInitials.setTextColor(Color.parseColor("#861374"))
            }
            COLOR_PALETTE_3 ->{
                clCircularItem.setBackgroundColor(Color.parseColor("#40b70000"))
                tvNameInitials.setTextColor(Color.parseColor("#b70000"))
            }
            COLOR_PALETTE_4 ->{
                clCircularItem.setBackgroundColor(Color.parseColor("#40f5a014"))
                tvNameInitials.setTextColor(Color.parseColor("#f5a014"))
            }
            COLOR_PALETTE_5 ->{
                clCircularItem.setBackgroundColor(Color.parseColor("#400079ff"))
                tvNameInitials.setTextColor(Color.parseColor("#0079ff"))
            }
            else ->{
                clCircularItem.setBackgroundColor(Color.parseColor("#331e0abe"))
                tvNameInitials.setTextColor(Color.parseColor("#1e0abe"))
            }
        }
    }

    /**
     * position indexes activities directly, so it must lie within the list given to this holder;
     * the adapter passes its own item position here.
     */
    fun bindViews(position: Int) {
       data = activities[position]
        tvTimeline.text = activities[position].text
        // Background and separator depend on the row's place. With 3 events, position 0 gets
        // timeline_background with the separator, position 1 keeps the default background with the
        // separator, and position 2 gets timeline_backrground_down without it. A list of 1 gets
        // the all-corners drawable and no separator.
        if (activities.size == 1){
            clItemTimeline.setBackgroundResource(R.drawable.timeline_background_all_corners_rounded)
            viewSeperater.visibility = View.GONE
        }
        else if (position == 0){
            clItemTimeline.setBackgroundResource(R.drawable.timeline_background)
            viewSeperater.visibility = View.VISIBLE
        }
        else{
            if(position == activities.size - 1){
                clItemTimeline.setBackgroundResource(R.drawable.timeline_backrground_down)
                viewSeperater.visibility = View.GONE
            }
            else{
                clItemTimeline.background = defaultBackground
                viewSeperater.visibility = View.VISIBLE
            }
        }
        // Listeners are set again on each bind, replacing the ones left from an earlier position.
        tvActions.setOnClickListener {
            data?.let { event -> listener.onClick(event) }
        }
        cllinkShare.setOnClickListener {
            listener.onClickShare(EVENT_SHARE_VIA_COPY)
        }
        clWhatsappShare.setOnClickListener {
            listener.onClickShare(EVENT_SHARE_VIA_WHATSAPP)
        }
        // The time text is uppercased using the device's default locale.
        tvTime.text = activities[position].updated_time.uppercase(Locale.getDefault())
        // This local shadows the data field for the rest of the method.
        val data = activities[position]

        // When the whole timeline has only one event, the share panel is shown and the background
        // becomes the bottom-rounded drawable, overriding the choice made above by position.
        if(totalEvents == 1){
            tvTimeShare.text = activities[position].updated_time.uppercase(Locale.getDefault())
            clHomeworkShare.visibility = View.VISIBLE
            clItemTimeline.setBackgroundResource(R.drawable.timeline_backrground_down)
        }
        else{
            clHomeworkShare.visibility = View.GONE
        }
        // An event_name not listed here changes none of the icon, circle colour or action label
        // views, apart from showing the action label.
        tvActions.visibility = View.VISIBLE
        // The label is made visible just before this switch so that deadline_extended, which hides
        // it, does not leave it hidden for the next event bound to this holder. For the same
        // reason, icon branches hide the initials and initial branches hide the icon.
        when (data.event_name) {
            "homework_created" -> {
                tvNameInitials.visibility = View.GONE
               imageView.setImageResource(R.mipmap.note)
                imageView.visibility = View.VISIBLE
               // Fixed-icon branches set a solid circle colour instead of calling randomColor.
               clCircularItem.setBackgroundColor(Color.parseColor("#0079ff"))
               tvActions.text = "Share with the class"
            }
            "deadline_approaching" ->{
                tvNameInitials.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.mipmap.alert)
                clCircularItem.setBackgroundColor(Color.parseColor("#0079ff"))
                tvActions.text = "Extend Deadline"
            }
            "deadline_passed" ->{
                tvNameInitials.visibility = View.GONE
                imageView.visibility = View.VISIBLE
               imageView.setImageResource(R.mipmap.alert)
               clCircularItem.setBackgroundColor(Color.parseColor("#0079ff"))
               tvActions.text = "Download Report!"
            }
            "homework_shared" ->{
                tvNameInitials.visibility = View.GONE
                imageView.setImageResource(R.mipmap.share_white)
                imageView.visibility = View.VISIBLE
                clCircularItem.setBackgroundColor(Color.parseColor("#0079ff"))
                tvActions.text = "Share again"
            }
            "deadline_extended" ->{
                tvNameInitials.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.mipmap.right_mark)
                clCircularItem.setBackgroundColor(Color.parseColor("#7cd595"))
                // This event has no action, so the label is hidden but still takes up its space.
                tvActions.visibility = View.INVISIBLE
            }
            "students_viewed_homework" ->{
                // The circle shows the first character of the event text, and subSequence(0, 1)
                // throws if the text is empty.
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
                tvActions.text = "View Now!"
            }
            "students_submitted_homework" -> {
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
              // The label depends on the question summary: a subjective value of 0 gives View
              // Now!, and any other value gives Check Now!.
              if(questionSummary.subjective == 0){
                  tvActions.text = "View Now!"
              }
              else{
                  tvActions.text = "Check Now!"
              }
            }
            "all_submissions_before_deadline" ->{
                tvNameInitials.visibility = View.GONE
                imageView.setImageResource(R.mipmap.clapping)
                imageView.visibility = View.VISIBLE
               clCircularItem.setBackgroundColor(Color.parseColor("#7cd595"))
               tvActions.text = "Download Report!"
            }
            "sg_worksheet_submitted" ->{
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
                // Uses the same subjective rule as students_submitted_homework.
                if(questionSummary.subjective == 0){
                    tvActions.text = "View Now!"
                }
                else{
                    tvActions.text = "Check Now!"
                }
            }
            "system_generated_submission" ->{
                tvNameInitials.visibility = View.GONE
                imageView.setImageResource(R.mipmap.alert)
                imageView.visibility = View.VISIBLE
                clCircularItem.setBackgroundColor(Color.parseColor("#0079ff"))
                tvActions.text = "Check Now!"
            }
            "sg_student_learning" ->{
                // Learning-progress events let the event text run to four lines.
                tvTimeline.maxLines = 4
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
               tvActions.text = "Check Details"
            }
            "sg_student_examples_learning" ->{
                tvTimeline.maxLines = 4
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
               tvActions.text = "Check Details"
            }
            "sg_student_improving" ->{
                tvTimeline.maxLines = 4
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
               tvActions.text = "Check Details"
            }
            "sg_student_trophy_all" ->{
                tvTimeline.maxLines = 4
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
               tvActions.text = "Check Details"
            }
            "sg_student_trophy" ->{
                tvTimeline.maxLines = 4
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
               tvActions.text = "Check Details"
            }
            "sg_student_quizzing" ->{
                tvTimeline.maxLines = 4
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
               tvActions.text = "Check Details"
            }
            "sg_worksheet_opened" ->{
                tvNameInitials.text = activities[position].text.subSequence(0,1)
                tvNameInitials.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                randomColor()
                // An opened worksheet gets View Now! whatever the question summary holds.
                tvActions.text = "View Now!"
            }
        }

    }
}
