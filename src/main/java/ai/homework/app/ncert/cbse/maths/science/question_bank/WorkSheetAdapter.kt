/*
 * Shows chapter rows that open in place into a nested list of marks-distribution items, and logs
 * an analytics event when a chapter opens. The adapter and its view holders share one mutable list
 * of WorkSheetModel. Tapping a topic row either inserts one SUB_TOPIC row right after it or
 * removes the rows up to the next topic, then redraws the whole list. After each tap, the first
 * other expanded topic found in the scan is collapsed. A sub-topic row passes its items and the
 * click callback on to a WorkSheetRVAdapter.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.WorkSheetItemClicked
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WorkSheetAdapter(context: Context, questionsModels: MutableList<WorkSheetModel>, workSheetItemClicked1: WorkSheetItemClicked,
                       strClasses:String, strSection:String, strSubject:String, ordinalTag:String, homeworkCta:String,
                       private val isHomeworkFlow:Boolean) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context
    private var questionsModels: MutableList<WorkSheetModel> = questionsModels
    private var workSheetItemClicked: WorkSheetItemClicked = workSheetItemClicked1
    private var strClasses = strClasses
    private var strSection = strSection
    private var strSubject = strSubject
    private var ordinalTag = ordinalTag
    private var homeworkCta = homeworkCta

    /**
     * Set when a tap is accepted and cleared at the end of expand or collapse, so a tap that
     * arrives while it is set does not toggle its row.
     */
    private var actionLock = false
    /**
     * Holds the chapter_id of the topic most recently expanded; it is written only in the click
     * handler.
     */
    private var lastClickedItem = ""

    /**
     * The view type is the row's own type, so row creation and binding switch on the same TOPIC
     * and SUB_TOPIC constants.
     */
    override fun getItemViewType(position: Int): Int {
        with(questionsModels[position]){
            return this.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            WorkSheetModel.TOPIC -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.row_first_worksheet, parent, false)
                 TopicViewHolder(v)
            }
            WorkSheetModel.SUB_TOPIC -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.sub_topic_row, parent, false)
                 SubTopicViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.row_first_worksheet, parent, false)
                return TopicViewHolder(v)
            }
        }
    }

    /**
     * A row whose type matches neither constant is created with a topic holder but left unbound.
     */
    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
        val row = questionsModels[position]
        when(row.type) {
            WorkSheetModel.TOPIC -> {
                (view as TopicViewHolder).bindViews(position, row)
            }
            WorkSheetModel.SUB_TOPIC -> {
                (view as SubTopicViewHolder).bindViews(position, row)
            }
        }
    }

    inner class TopicViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private var chapterTitle: TextView = itemView.findViewById(R.id.chapterTitle)
        private var tvChapter: TextView = itemView.findViewById(R.id.tvChapter)
        private var ivRowParentIndicator: ImageView = itemView.findViewById(R.id.ivRowParentIndicator)
        private var llAllView: LinearLayout = itemView.findViewById(R.id.llAllView)
        private var vView: View = itemView.findViewById(R.id.vViews)
        private var tvSelected: TextView = itemView.findViewById(R.id.tvSelected)

        fun bindViews(position: Int, row: WorkSheetModel) {
            // The divider view is hidden only on the first row.
            if (position == 0){
                vView.visibility = View.GONE
            }else{
                vView.visibility = View.VISIBLE
            }

            if (row.topicER.selectedCount > 0){
                tvSelected.visibility = View.VISIBLE
                // For example, a selectedCount of 3 shows "3 Questions selected".
                tvSelected.text = row.topicER.selectedCount.toString() + " Questions selected"
            }else{
                tvSelected.visibility = View.GONE
            }

            chapterTitle.text = row.topicER.chapter_name
            ivRowParentIndicator.isSelected = row.isExpanded
            tvChapter.text = "Chapter " + row.topicER.chapter_count

            // The listener captures position and row at bind time; expand and collapse call
            // notifyDataSetChanged, which rebinds rows with their current positions.
            llAllView.setOnClickListener {
                if (!actionLock) {
                    actionLock = true
                    if (row.isExpanded) {
                        row.isExpanded = false
                        collapse(position)
                    } else {
                        row.isExpanded = true
                        lastClickedItem = row.topicER.chapter_id
                        expand(position)

                        sendEvents(row.topicER.chapter_name)
                    }
                }
                // This runs on every tap, including taps ignored because actionLock was set.
                checkIfOthersAreExpandedTopic(position)
            }
        }

        private fun sendEvents(chapterName:String) {
            try {
                // The event is sent only when class, section, subject and ordinal tag are all
                // non-empty; the chapter name is not checked. Any exception thrown while building
                // or logging the event is caught and printed.
                if (strSubject != null && strClasses != null && strSection != null && strSubject != "" &&
                    strClasses != "" && strSection != "" && ordinalTag != null && ordinalTag != ""
                ) {
                    with(HashMap<String, Any>()) {
                        put("class", strClasses)
                        put("section", strSection)
                        put("subject", strSubject)
                        put("ordinal_tag", ordinalTag)
                        put("chapter", chapterName)
                        put("flow_type", "worksheet")
                        put("clicked_via", "${homeworkCta}_homework")
                        if (isHomeworkFlow) {
                            put("hw_type", AppConstants.DeepLinkStudentVariables.hwType)
                            // HashMap.put replaces the earlier "worksheet" value, so homework flow
                            // events carry flow_type "homework".
                            put("flow_type", "homework")
                        }
                        AnalyticsTracker.logEvent("chapter_opened", this)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Scans indices 0 until size - 1, which skips the last row. It collapses the first
         * expanded topic other than position, and return@loop then leaves the run block. For
         * example, with 5 rows it checks indices 0 to 3.
         */
        private fun checkIfOthersAreExpandedTopic(position: Int) {
            val size = questionsModels.size - 1
            if (size > 0) {
                run loop@{
                    (0 until size).forEach { i ->
                        if (position != i && questionsModels[i].type == WorkSheetModel.TOPIC) {
                            if (questionsModels[i].isExpanded) {
                                questionsModels[i].isExpanded = false
                                collapse(i)
                                return@loop
                            }
                        }
                    }
                }
            }
        }
    }

    inner class SubTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvRecyclerDropDown: RecyclerView = itemView.findViewById(R.id.rvRecyclerDropDown)

        fun bindViews(position: Int, row: WorkSheetModel) {
            // A new layout manager and a new inner adapter are created on every bind; with nested
            // scrolling turned off, the inner list moves with the outer one.
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val workSheetRVAdapter = WorkSheetRVAdapter(context, workSheetItemClicked,row.subTopicER, isHomeworkFlow)
            rvRecyclerDropDown.layoutManager = layoutManager
            rvRecyclerDropDown.adapter = workSheetRVAdapter
            rvRecyclerDropDown.isNestedScrollingEnabled = false
        }
    }

    private fun expand(position: Int) {
        val parent = questionsModels[position]
        if (parent.type == WorkSheetModel.TOPIC) {
            // toMutableList gives the sub row its own copy of marks_distribution, placed directly
            // under its chapter.
            questionsModels.add(position + 1,WorkSheetModel(WorkSheetModel.SUB_TOPIC, parent.topicER.marks_distribution.toMutableList()))
            notifyDataSetChanged()
        }
        actionLock = false
    }

    private fun collapse(position: Int) {
        val parent = questionsModels[position]
        var index: Int = position + 1
        if (parent.type == WorkSheetModel.TOPIC) {
            // Removes each following row until it reaches the next TOPIC or the end of the list.
            // For example, with a topic at 2, its sub row at 3 and the next topic at 4, index 3 is
            // removed once; index 3 then holds a topic, so the loop stops.
            while (index != questionsModels.size && questionsModels[index].type != WorkSheetModel.TOPIC) {
                questionsModels.removeAt(index)
            }
            notifyDataSetChanged()
        }
        actionLock = false
    }

    override fun getItemCount(): Int {
        return questionsModels.size
    }

    /**
     * Returns the same list the adapter mutates, so callers see and share every insert and
     * removal.
     */
    fun getArray() : MutableList<WorkSheetModel> {
        return questionsModels
    }
}
