package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.AddChapterNotification
import ai.homework.app.ncert.cbse.maths.science.AddRemove
import ai.homework.app.ncert.cbse.maths.science.FetchQuestions
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.ScrollToText
import ai.homework.app.ncert.cbse.maths.science.ScrollTopic
import ai.homework.app.ncert.cbse.maths.science.SendEvent
import ai.homework.app.ncert.cbse.maths.science.UpdateType
import ai.homework.app.ncert.cbse.maths.science.YtPlayerQB
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.model.QuestionsModel
import ai.homework.app.ncert.cbse.maths.science.model.SubTopics
import ai.homework.app.ncert.cbse.maths.science.question_preview.OptionsAdapterNew
import ai.homework.app.ncert.cbse.maths.science.question_preview.TagsAdapter
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.judemanutd.katexview.KatexView
import com.squareup.picasso.Picasso

import io.paperdb.Paper

/**
 * The constructor takes the host callbacks, the class, section, subject and tag strings used only
 * for analytics, and flow_type. flow_type is compared with "quiz_manual" to hide the subjective
 * option and with "homework" to hide tags.
 */
class RowAdapter(
    fetchQuestions1: FetchQuestions,
    updateType1: UpdateType,
    private val context: Context,
    private var questionsModels: MutableList<QuestionsModel>,
    addRemove1: AddRemove,
    scrollTopic1: ScrollTopic, scrollToTextI: ScrollToText,
    bookIdStr: String,
    notif: AddChapterNotification, strClasses: String, strSection: String, strSubject: String, ordinalTag: String,
    homeworkCta: String, subjective: Boolean, bookName1: String, sendEvent1: SendEvent, val flow_type: String

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each callback field is assigned once in the init block from its constructor parameter.
     * Through them the adapter asks the host to fetch questions, add or remove a question, change
     * its type, or scroll.
     */
    private var fetchQuestions: FetchQuestions
    private var addRemove: AddRemove
    private var updateType: UpdateType
    private var scrollTopic: ScrollTopic
    private var scrollToText: ScrollToText
    /**
     * Name of the sub-topic clicked last. handleNotifySubItemChange uses it to find the sub-topic
     * row whose selected count must be refreshed.
     */
    private var strLastSubTopicText: String
    /**
     * Chapter name of the topic opened last. It is stamped into each bound question as
     * sub_topic_name, passed to the add/remove and analytics callbacks, and matched by name in
     * scrollToTopic.
     */
    private var strLastTopicText: String
    /**
     * Chapter id of the topic opened last. QBNotAvailableViewHolder compares it with the stored
     * notification ids and adds it to them.
     */
    private var strLastTopicId: String
    /**
     * Chapter id passed to fetchQuestions when a sub-topic has no questions loaded yet.
     */
    private var chapterId: String
    private var bookId: String
    private var lastPosition: Int
    /**
     * Chapter ids the user asked to be notified about. Each bind of the unavailable notice appends
     * the stored "chapterIds" list to it, and each notify tap adds to it.
     */
    private var chapterIds: MutableList<String> = mutableListOf()
    private var notify: AddChapterNotification
    private var strClasses: String
    private var strSection: String
    private var strSubject: String
    private var ordinalTag: String
    private var homeworkCta: String
    private var isSubjective: Boolean
    private var bookName: String
    private var sendEvent: SendEvent
    /**
     * Maps bookId to the chapter name opened last in that book. It is reread from Paper before
     * each write, so the entries stored for other books are kept.
     */
    var propertiesMap: HashMap<String, String> = hashMapOf<String, String>()
    /**
     * The row's own type constant selects both the layout in onCreateViewHolder and the bind
     * branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return questionsModels[position].type
    }

    /**
     * Stops any view animation still running on a row that leaves the screen, so it does not carry
     * over when the view is recycled.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    /**
     * Only four types are matched by name. QUESTIONS and any other value fall to the else branch
     * and get the question layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            QuestionsModel.TOPIC -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_first, parent, false)
                TopicViewHolder(view)
            }
            QuestionsModel.SUB_TOPIC -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_second, parent, false)
                SubTopicViewHolder(view)
            }
            QuestionsModel.QUESTION_BANK_UNAVAILABLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.question_bank_not_available, parent, false)
                QBNotAvailableViewHolder(view)
            }
            QuestionsModel.QUESTION_BANK_SOME_VAILABLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.question_bank_some_available, parent, false)
                QBOthersAvailableViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_third1, parent, false)
                QuestionViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder class for the same type. A
     * row whose type is none of these five constants is created but left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = questionsModels[position]
        when (row.type) {
            QuestionsModel.TOPIC -> {
                val topicViewHolder = holder as TopicViewHolder
                topicViewHolder.bindViews(position, row)
            }

            QuestionsModel.SUB_TOPIC -> {
                val subTopicViewHolder = holder as SubTopicViewHolder
                subTopicViewHolder.bindViews(position, row)
            }

            QuestionsModel.QUESTIONS -> {
                val questionViewHolder = holder as QuestionViewHolder
                questionViewHolder.bindViews(position, row)
            }
            QuestionsModel.QUESTION_BANK_UNAVAILABLE -> {
                val qbNotAvailableViewHolder = holder as QBNotAvailableViewHolder
                qbNotAvailableViewHolder.bindViews(position, row)
            }
            QuestionsModel.QUESTION_BANK_SOME_VAILABLE -> {
                val qbOthersAvailableViewHolder = holder as QBOthersAvailableViewHolder
                qbOthersAvailableViewHolder.bindViews(position, row)
            }
        }
    }

    /**
     * Inserts a row's children directly after it, in order. For example, a sub-topic at index 4
     * with three questions gets new QUESTIONS rows at 5, 6 and 7. A chapter with sub-topics gets
     * SUB_TOPIC rows the same way, and a chapter with none gets a single notice row. Each child is
     * wrapped in a new QuestionsModel on every expansion.
     */
    private fun expand(position: Int) {
        val item: QuestionsModel = questionsModels[position]
        when (item.type) {
            QuestionsModel.SUB_TOPIC -> {
                var insertPosition = position
                // Each question is wrapped as a QUESTIONS row. insertPosition is advanced before
                // each add, so the questions keep their source order.
                for (questionsBook in item.subTopicER.questions) {
                    insertPosition++
                    questionsModels.add(insertPosition, QuestionsModel(QuestionsModel.QUESTIONS, questionsBook))
                }
                notifyDataSetChanged()
            }
            QuestionsModel.TOPIC -> {
                // A chapter with an empty sub-topic list gets a notice row instead of children.
                // First the numbers of all chapters that do have sub-topics are collected for that
                // row's text.
                if (item.topicER.subtopicsBook!!.isEmpty()) {
                    // The old list is deleted and rewritten from the current rows.
                    // QBOthersAvailableViewHolder reads it back under the same key to name the
                    // chapters that have questions.
                    Paper.book().delete("chapterCounts")
                    val chapter: MutableList<String> = mutableListOf()
                    chapter.clear()
                    if (questionsModels.size > 0) {
                        for (index in questionsModels.indices) {
                            if (questionsModels[index].type == QuestionsModel.TOPIC && questionsModels[index].topicER.subtopicsBook!!.isNotEmpty()) {
                                chapter.add(questionsModels[index].topicER.chapter_count.toString())
                            }
                        }
                    }
                    Paper.book().write("chapterCounts", chapter)

                    // Debounce: the notice row is inserted only when at least 500 ms have passed
                    // since the previous such expansion. mLastClickTime is updated even when the
                    // insert is skipped, so quick repeated taps keep being blocked.
                    if (SystemClock.elapsedRealtime() - mLastClickTime >= 500) {
                        // With no chapter in the book having sub-topics, the "not available"
                        // notice is shown. Otherwise the "some available" notice, which lists the
                        // other chapters, is shown.
                        if (chapter.isEmpty()) {
                            questionsModels.add(
                                position + 1,
                                QuestionsModel(QuestionsModel.QUESTION_BANK_UNAVAILABLE, SubTopics(item.topicER.chapter_id, -1, "", ArrayList()))
                            )
                        } else {
                            questionsModels.add(
                                position + 1,
                                QuestionsModel(QuestionsModel.QUESTION_BANK_SOME_VAILABLE, SubTopics(item.topicER.chapter_id, -1, "", ArrayList()))
                            )
                        }
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                } else {
                    // Chapter with sub-topics: each sub-topic becomes a SUB_TOPIC row placed right
                    // after the chapter, in list order.
                    var insertPosition = position
                    for (subTopicED in item.topicER.subtopicsBook!!) {
                        insertPosition++
                        questionsModels.add(insertPosition, QuestionsModel(QuestionsModel.SUB_TOPIC, subTopicED))
                    }
                }
                notifyDataSetChanged()

            }
        }
        // Releases the lock taken by the click handler, so the next topic or sub-topic tap is
        // accepted.
        actionLock = false
    }

    /*
    * This loop runs and checks if any topic is already expanded, so that could be collapsed.
    * */
    private fun checkIfOthersAreExpanded(position: Int) {
        if (questionsModels.size - 1 > 0) {
            for (i in 0 until questionsModels.size - 1) {
                if (position != i) {
                    if (questionsModels[i].type == QuestionsModel.SUB_TOPIC) {
                        if (questionsModels[i].isExpanded) {
                            questionsModels[i].isExpanded = false
                            collapse(i)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Same scan for chapters. After collapsing another open chapter it scrolls by name, because
     * the removal has shifted the index of the chapter just opened.
     */
    private fun checkIfOthersAreExpandedTopic(position: Int) {
        if (questionsModels.size - 1 > 0) {
            for (i in 0 until questionsModels.size - 1) {
                if (position != i) {
                    if (questionsModels[i].type == QuestionsModel.TOPIC) {
                        if (questionsModels[i].isExpanded) {
                            questionsModels[i].isExpanded = false
                            collapse(i)

                            scrollToTopic()
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the first TOPIC row whose chapter_name equals strLastTopicText. It posts the scroll
     * 250 ms later on the calling thread's looper, which must exist because of the !!. Any
     * exception thrown by the host's scroll is swallowed.
     */
    private fun scrollToTopic() {
        if (questionsModels.size > 0) {
            for (index in questionsModels.indices) {
                if (questionsModels[index].type == QuestionsModel.TOPIC && questionsModels[index].topicER.chapter_name == strLastTopicText) {
                    val myLooper = Looper.myLooper()!!
                    Handler(myLooper)
                        .postDelayed({
                            try {
                                scrollTopic.scrollToPosition(index)
                            } catch (e: Exception) {

                            }
                        }, 250)

                    break
                }
            }
        }
    }

    /**
     * Collapsing items based on position
     */
    private fun collapse(position: Int) {
        val item: QuestionsModel = questionsModels[position]
        var nextPosition = position + 1
        when (item.type) {
            QuestionsModel.SUB_TOPIC -> {
                while (nextPosition != questionsModels.size && questionsModels[nextPosition].type != QuestionsModel.TOPIC && questionsModels[nextPosition].type != QuestionsModel.SUB_TOPIC) {
                    questionsModels.removeAt(nextPosition)
                }
                notifyDataSetChanged()
            }
            QuestionsModel.TOPIC -> {
                while (nextPosition != questionsModels.size && questionsModels[nextPosition].type != QuestionsModel.TOPIC) {
                    questionsModels.removeAt(nextPosition)
                }
                notifyDataSetChanged()
            }

        }
        // Clears the lock just as expand does. Callers that collapse inside a locked handler rely
        // on this to release it.
        actionLock = false
    }

    override fun getItemCount(): Int {
        return questionsModels.size
    }

    /**
     * Binds one question row: the question body, the MCQ/subjective type choice, the options with
     * the correct answer, the add/remove buttons, and a solution panel that the arrow opens and
     * closes.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val radioGroup: RadioGroup
        private val radioMcq: RadioButton
        private val radioSub: RadioButton
        private val vSubjective: View
        private val rvTags: RecyclerView
        private val llRemoveQ: LinearLayout
        private val llAddQ: LinearLayout

        private val tvAlphabet: TextView
        private val rvOptionItem: RecyclerView
        private val flCorrectText: LinearLayout
        private val tvCorrectAns: TextView
        private val llWebView: LinearLayout
        private val llCorrectText: LinearLayout
        private val vWebView: WebView
        private val llOptionItem: LinearLayout
        private val vSolution: View
        private val ivArrow: ImageView
        private val ivYoutube: ImageView
        private val flYoutube: FrameLayout
        private val tvSolnTag: TextView
        private val rlSolution: RelativeLayout
        private val llLayout: LinearLayout
        /**
         * The MCQ button's label from the layout, captured once. MCQ rows restore it because a
         * recycled holder may still show the case-study label.
         */
        private val mcqLabel: CharSequence

        init {
            llLayout = itemView.findViewById(R.id.linearLayout)
            radioGroup = itemView.findViewById(R.id.radio_group)
            radioMcq = radioGroup.findViewById(R.id.radioMcq)
            mcqLabel = radioMcq.text
            radioSub = radioGroup.findViewById(R.id.radioSub)
            vSubjective = itemView.findViewById(R.id.vSubjective)
            rvTags = itemView.findViewById(R.id.rvTagsQB)
            llRemoveQ = itemView.findViewById(R.id.llRemoveQ)
            llAddQ = itemView.findViewById(R.id.llAddQ)
            tvAlphabet = itemView.findViewById(R.id.tvAlphabet)
            rvOptionItem = itemView.findViewById(R.id.rvOptionItem)
            flCorrectText = itemView.findViewById(R.id.flCorrectText)
            tvCorrectAns = itemView.findViewById(R.id.tvCorrectAns)
            llWebView = itemView.findViewById(R.id.llWebView)
            vWebView = itemView.findViewById(R.id.vWebView)
            ivArrow = itemView.findViewById(R.id.ivArrow)
            vSolution = itemView.findViewById(R.id.vSolution)
            tvSolnTag = itemView.findViewById(R.id.tvSolnTag)
            rlSolution = itemView.findViewById(R.id.rlSolution)
            ivYoutube = itemView.findViewById(R.id.ivYoutube)
            flYoutube = itemView.findViewById(R.id.flYoutube)
            llCorrectText = itemView.findViewById(R.id.llLayout1)
            llOptionItem = itemView.findViewById(R.id.llOptionItem)
        }

        /**
         * Besides filling views, this writes bookName and the current chapter name into the row's
         * model, so later callbacks receive those values on the question. The listeners set up
         * here capture position and childText as they are at bind time.
         */
        fun bindViews(position: Int, row: QuestionsModel) {
            val childText: QuestionModel = row.questionsER

            questionsModels[position].questionsER.book_id = bookName
            questionsModels[position].questionsER.sub_topic_name = strLastTopicText
            // The subjective marker is hidden in the quiz_manual flow and for case-study
            // questions.
            vSubjective.visibility = if (
                flow_type != "quiz_manual" && questionsModels[position].questionsER.type != "CASE_STUDY"

            )
                View.VISIBLE
            else
                View.GONE
            radioGroup.visibility = View.VISIBLE
            //Tags mapping
            if (childText.tags != null && childText.tags.isNotEmpty()) {
                val mLayoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL, true
                )
                rvTags.layoutManager = mLayoutManager
                val adapter = TagsAdapter(childText.tags)
                rvTags.isNestedScrollingEnabled = false
                rvTags.adapter = adapter
                rvTags.visibility = View.VISIBLE
            } else {
                rvTags.visibility = View.GONE
            }
            // In the homework flow, tags are hidden for every question except case studies, even
            // when tags exist.
            if (flow_type == "homework" && questionsModels[position].questionsER.type != "CASE_STUDY") {
                rvTags.visibility = View.GONE
            }

            // Aliases for use inside the click listeners, to reach this holder's radioSub and the
            // adapter's context.
            val that = this
            val adapter = this@RowAdapter


            //Radio button listeners
            if (childText.type.uppercase().trim() == "MCQ") {
                radioMcq.text = mcqLabel
                radioMcq.visibility = View.VISIBLE
                radioSub.visibility = if (flow_type == "quiz_manual") View.GONE else View.VISIBLE
                radioMcq.isChecked = true
                if (questionsModels[position].questionsER.newType != "")
                    if (questionsModels[position].questionsER.newType == "SUBJECTIVE") {
                        radioSub.isChecked = true

                    }
            } else if (childText.type.uppercase().trim() == "SUBJECTIVE") {
                radioMcq.visibility = View.GONE
                radioSub.visibility = View.VISIBLE
                radioSub.isChecked = true
                questionsModels[position].questionsER.newType = "SUBJECTIVE"
                llOptionItem.visibility = View.GONE

            }
            else if (childText.type.uppercase().trim() == "CASE_STUDY") {
                radioMcq.text = " MCQ (Case Study)"
                radioMcq.visibility = View.VISIBLE
                radioMcq.isChecked = true
                radioSub.visibility = View.GONE

                questionsModels[position].questionsER.newType = "CASE_STUDY"

                tvSolnTag.text = "Questions"
                vSolution.visibility = View.VISIBLE
                rlSolution.visibility = View.VISIBLE
                llOptionItem.visibility = View.VISIBLE
                llWebView.visibility = View.GONE
                ivArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_eggplant))
            }
            // Choosing MCQ records the choice and swaps the highlight colours. The panel heading
            // follows what content exists. If the question is already added (isChecked),
            // updateType tells the host, so the selected copy changes type as well.
            radioMcq.setOnClickListener {
                if (radioMcq.isChecked) {
                    questionsModels[position].questionsER.newType = "MCQ"
                    radioMcq.setTextColor(
                        ContextCompat.getColorStateList(
                            adapter.context,
                            R.color.black
                        )
                    )
                    radioSub.setTextColor(
                        ContextCompat.getColorStateList(
                            adapter.context,
                            R.color.text_colour
                        )
                    )
                    if (childText.solution != null && childText.solution != "" && childText.options.isNotEmpty()) {
                        tvSolnTag.text = "Options & Solution"
                        vSolution.visibility = View.VISIBLE
                        rlSolution.visibility = View.VISIBLE
                        // The option and solution areas are shown again only if the panel is
                        // already open, so choosing MCQ does not force a collapsed panel open.
                        if (llWebView.visibility == View.VISIBLE || llOptionItem.visibility == View.VISIBLE) {
                            llWebView.visibility = View.VISIBLE
                            llOptionItem.visibility = View.VISIBLE
                        }
                    } else if (childText.solution != null && childText.solution != "") {
                        tvSolnTag.text = "Solution"
                        vSolution.visibility = View.VISIBLE
                        rlSolution.visibility = View.VISIBLE
                        if (llWebView.visibility == View.VISIBLE || llOptionItem.visibility == View.VISIBLE) {
                            llWebView.visibility = View.VISIBLE
                        }
                    } else if (childText.options.isNotEmpty()) {
                        tvSolnTag.text = "Options"
                        vSolution.visibility = View.VISIBLE
                        rlSolution.visibility = View.VISIBLE
                        if (llWebView.visibility == View.VISIBLE || llOptionItem.visibility == View.VISIBLE) {
                            llOptionItem.visibility = View.VISIBLE
                        }
                    }
                    else if (childText.type == "CASE_STUDY") {
                        tvSolnTag.text = "Questions"
                        vSolution.visibility = View.VISIBLE
                        rlSolution.visibility = View.VISIBLE
                    }
                }
                if (childText.isChecked) {
                    updateType.updateType(
                        childText,
                        childText.question_id, "MCQ"
                    )
                }
            }
            // Choosing subjective hides the options. The panel stays visible only when solution
            // text exists, since a subjective answer has no options to show.
            radioSub.setOnClickListener {
                if (radioSub.isChecked) {
                    questionsModels[position].questionsER.newType = "SUBJECTIVE"
                    radioMcq.setTextColor(
                        ContextCompat.getColorStateList(
                            adapter.context,
                            R.color.text_colour
                        )
                    )
                    radioSub.setTextColor(
                        ContextCompat.getColorStateList(
                            adapter.context,
                            R.color.black
                        )
                    )
                    llOptionItem.visibility = View.GONE
                    if (childText.solution != null && childText.solution != "") {
                        tvSolnTag.text = "Solution"
                        vSolution.visibility = View.VISIBLE
                        rlSolution.visibility = View.VISIBLE
                    } else {
                        vSolution.visibility = View.GONE
                        rlSolution.visibility = View.GONE
                    }
                }
                if (childText.isChecked) {
                    updateType.updateType(
                        childText,
                        childText.question_id, "SUBJECTIVE"
                    )
                }
            }
            //Content mapping
            llLayout.removeAllViews()
            val inflater = LayoutInflater.from(context)
            // HTML questions are rendered whole in a transparent web view. Other text is split
            // into lines, and each line is rendered on its own.
            if (childText.text_type != null && childText.text_type != "" && childText.text_type == "HTML") {
                val view = inflater.inflate(R.layout.html_layout, null)
                val mWebview = view.findViewById<WebView>(R.id.vwWebView)
                mWebview.settings.useWideViewPort = false
                mWebview.isVerticalScrollBarEnabled = false
                mWebview.isHorizontalScrollBarEnabled = false
                mWebview.setBackgroundColor(Color.TRANSPARENT)
                mWebview.loadDataWithBaseURL("", childText.text, "text/html", "UTF-8", "")
                llLayout.addView(mWebview)
            } else {
                // Line-by-line content is built only while HomeWorkApp.isRefreshed is false.
                // handleClick sets that flag to true only around its notifyItemChanged call.
                if (!HomeWorkApp.isRefreshed) {
                    val arrText = getArrayOfContent(childText.text)
                    // Case studies get a "Case Study" heading line in front of the body.
                    if(childText.type=="CASE_STUDY") {
                        arrText.add(0,"Case Study")
                    }
                    if (arrText.isNotEmpty()) {
                        for (i in arrText.indices) {
                            // Each non-blank line is rendered by content. A line containing both
                            // "<image" and "http" becomes an image loaded by Glide. A line
                            // containing "$" becomes a KaTeX view, so "Find $x^2$" is typeset.
                            // Anything else becomes plain text.
                            if (arrText[i].trim() != "" && arrText[i].trim() != null) {
                                if (arrText[i].contains("<image") && arrText[i].contains("http")) {
                                    val urls = getUrl(arrText[i])
                                    val view = inflater.inflate(R.layout.image_layout, null)
                                    val aQuery: ImageView = view.findViewById(R.id.ivImage)
                                    llLayout.addView(view)
                                    Glide.with(context).load(urls).into(aQuery)
                                } else if (arrText[i].trim().contains("$")) {
                                    // If a line fails to render as KaTeX, it is left out instead
                                    // of failing the whole bind.
                                    try {
                                        val view = inflater.inflate(R.layout.row, null)
                                        val smartKatexView: KatexView =
                                            view.findViewById(R.id.mvMathView2)
                                        smartKatexView.setText(arrText[i])
                                        llLayout.addView(view)
                                    } catch (e: java.lang.Exception) {
                                    }
                                } else {
                                    val view = inflater.inflate(R.layout.row_textview, null)
                                    val txtView: TextView = view.findViewById(R.id.tvMathtext)
                                    txtView.text = arrText[i]
                                    llLayout.addView(view)
                                }
                            }
                        }
                    }
                }

            }
            // The correct answer is shown only when options exist, correct_option (counted from 1)
            // lies in 1..options.size, and subjective is not selected. With four options and
            // correct_option 3, the text comes from options[2] and the letter is 'C'. A value of 0
            // or 5 falls through to the other branches.
            if (childText.options.isNotEmpty() && childText.correct_option - 1 < childText.options.size && childText.correct_option - 1 >= 0 && !that.radioSub.isChecked) {
                val vi =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                flCorrectText.visibility = View.VISIBLE
                tvCorrectAns.visibility = View.VISIBLE
                val mLayoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL, false
                )
                rvOptionItem.layoutManager = mLayoutManager
                val optionsAdapter = OptionsAdapterNew(
                    childText.options,
                    context
                )
                rvOptionItem.isNestedScrollingEnabled = false
                rvOptionItem.adapter = optionsAdapter
                // The correct option's text is split and rendered like the question body, with
                // gray styles. The container is cleared first, so a recycled holder does not stack
                // answers.
                val correctTextList: List<String> =
                    getArrayOfContent(childText.options[childText.correct_option - 1])
                llCorrectText.removeAllViews()
                for (i in correctTextList.indices) {
                    if (correctTextList[i].trim() != "" && correctTextList[i].trim() != null) {
                        if (correctTextList[i].contains("<image") && correctTextList[i].contains("http")) {
                            val urls = getUrl(correctTextList[i])
                            val view = vi.inflate(R.layout.image_layout, null)
                            val aQuery: ImageView = view.findViewById(R.id.ivImage)
                            Glide.with(context).load(urls).into(aQuery)
                            llCorrectText.addView(view)
                        } else if (correctTextList[i].contains("$")) {
                            try {
                                val view = vi.inflate(R.layout.row_option_gray, null)
                                val katexView: KatexView = view.findViewById(R.id.mvMathView2)
                                katexView.setText(correctTextList[i])
                                llCorrectText.addView(view)
                            } catch (e: java.lang.Exception) {
                            }
                        } else {
                            val view = vi.inflate(R.layout.options_textview_egg_plant_light, null)
                            val txtView: TextView = view.findViewById(R.id.tvMathtext)
                            txtView.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_spinner
                                )
                            )
                            txtView.text = correctTextList[i]
                            llCorrectText.addView(view)
                        }
                    }
                }
                val character = getLetter(childText.correct_option)
                tvAlphabet.text = character.toString()
            }else if(childText.type=="CASE_STUDY"){
                flCorrectText.visibility = View.GONE
                tvCorrectAns.visibility = View.GONE
                val mLayoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL, false
                )
                rvOptionItem.layoutManager = mLayoutManager
               val correctanswermodel=questionsModels[position].questionsER.sub_questions
                val caseStudyAdapter = CaseStudyQuestionAdapter(
                    context,correctanswermodel)
                rvOptionItem.isNestedScrollingEnabled = false
                rvOptionItem.adapter = caseStudyAdapter
                llCorrectText.removeAllViews()
            }
            else {
                flCorrectText.visibility = View.GONE
                tvCorrectAns.visibility = View.GONE
            }
            // Both buttons go through handleClick, which toggles the question. Which button is
            // visible depends only on isChecked.
            llRemoveQ.setOnClickListener { handleClick(row, childText, position) }
            llAddQ.setOnClickListener { handleClick(row, childText, position) }

            if (childText.isChecked) {
                llRemoveQ.visibility = View.VISIBLE
                llAddQ.visibility = View.GONE
            } else {
                llAddQ.visibility = View.VISIBLE
                llRemoveQ.visibility = View.GONE
            }
            // The panel is shown when there is a solution, a solution video or options. The
            // heading prefers "Options & Solution", then "Solution", then "Options". "Questions"
            // applies only to a case study with just a video.
            if ((childText.solution != null && childText.solution != "") || (childText.solution_video != null && childText.solution_video != "") || (childText.options.isNotEmpty())
            ) {
                vSolution.visibility = View.VISIBLE
                rlSolution.visibility = View.VISIBLE
                if (childText.solution != null && childText.solution != "" && childText.options.isNotEmpty()) {
                    tvSolnTag.text = "Options & Solution"
                } else if (childText.solution != null && childText.solution != "") {
                    tvSolnTag.text = "Solution"
                } else if (childText.options.isNotEmpty()) {
                    tvSolnTag.text = "Options"
                }
                else if (childText.type == "CASE_STUDY") {
                    tvSolnTag.text = "Questions"
                }
                // For a subjective choice, the panel is hidden again when neither solution field
                // is set. These are null checks only, so empty strings keep it shown.
                if ((childText.solution == null && childText.solution_video == null) && that.radioSub.isChecked) {
                    vSolution.visibility = View.GONE
                    rlSolution.visibility = View.GONE
                }
            } else if(childText.type!="CASE_STUDY") {
                llOptionItem.visibility = View.GONE
                vSolution.visibility = View.GONE
                rlSolution.visibility = View.GONE
            }
            // The arrow toggles the panel. If either area is visible, everything closes. Otherwise
            // the solution HTML, the video thumbnail and the options are loaded on demand. Options
            // are shown only for MCQ with options, or for case studies.
            ivArrow.setOnClickListener {
                if (llWebView.visibility == View.VISIBLE || llOptionItem.visibility == View.VISIBLE) {
                    llWebView.visibility = View.GONE
                    ivArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_eggplant))
                    llOptionItem.visibility = View.GONE
                } else {
                    llWebView.visibility = View.VISIBLE
                    ivArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_eggplant))
                    if (childText.solution != null && childText.solution != "") {
                        val html: String = childText.solution
                        vWebView.settings.useWideViewPort = true
                        vWebView.isVerticalScrollBarEnabled = false
                        vWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
                        vWebView.visibility = View.VISIBLE
                    } else {
                        vWebView.visibility = View.GONE
                    }
                    if (childText.solution_video != null && childText.solution_video != "") {
                        // The video id is the last "/"-separated segment of solution_video, so
                        // "a/b/XYZ" gives "XYZ". That id builds the YouTube thumbnail image loaded
                        // by Picasso.
                        val correspondSolution = childText.solution_video.split("/").toTypedArray()
                        val image =
                            "https://img.youtube.com/vi/" + correspondSolution[correspondSolution.size - 1] + "/0.jpg"
                        Picasso.get().load(image).into(ivYoutube)
                        ivYoutube.visibility = View.VISIBLE
                        flYoutube.visibility = View.VISIBLE
                    } else {
                        ivYoutube.visibility = View.GONE
                        flYoutube.visibility = View.GONE
                    }

                    if (!that.radioSub.isChecked && childText.options.isNotEmpty()) {
                        llOptionItem.visibility = View.VISIBLE
                    } else if(childText.type=="CASE_STUDY"){
                        llOptionItem.visibility= View.VISIBLE
                    }
                    else {
                        llOptionItem.visibility = View.GONE
                    }
                }
            }
            ivYoutube.setOnClickListener {
                // A null solution_video makes the tap do nothing. Otherwise the same last path
                // segment is handed to the player.
                val correspondSolution = childText.solution_video?.split("/")?.toTypedArray() ?: return@setOnClickListener
                goToYouTubeActivity(correspondSolution)
            }
        }

        /**
         * Starts the in-app player with the last path segment as "link" and a fixed "via" tag for
         * the player's own use.
         */
        private fun goToYouTubeActivity(urlList: Array<String>) {
            val intent = Intent(context, YtPlayerQB::class.java)
            intent.putExtra("link", urlList[urlList.size - 1])
            intent.putExtra("via", "final_questions_screen")
            context.startActivity(intent)
        }

        /**
         * Toggles the question in or out of the selection and sends "add" or "remove" to the host.
         * It rebinds this row, so the add/remove buttons swap, then refreshes the parent
         * sub-topic's count and logs the same event.
         */
        private fun handleClick(row: QuestionsModel, childText: QuestionModel, position: Int) {
            val eventName: String
            if (!row.questionsER.isChecked) {
                row.questionsER.isChecked = true
                eventName = "add"
            } else {
                row.questionsER!!.isChecked = false
                eventName = "remove"
            }
            addRemove.onAddRemove(childText, eventName, strLastTopicText, bookId)
            HomeWorkApp.isRefreshed = true
            notifyItemChanged(position)
            HomeWorkApp.isRefreshed = false
            handleNotifySubItemChange()
            sendEvent.sendEvent(childText, eventName, strLastTopicText)
        }

        /**
         * Refreshes only the first SUB_TOPIC row whose name equals strLastSubTopicText, so its "N
         * selected" text counts the change.
         */
        private fun handleNotifySubItemChange() {
            if (questionsModels.size > 0) {
                for (i in questionsModels.indices) {
                    if (questionsModels[i].type == QuestionsModel.SUB_TOPIC) {
                        if (questionsModels[i].subTopicER.subtopics == strLastSubTopicText) {
                            notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
        }

        /**
         * Splits on newlines and drops only trailing empty entries: "a\n\nb\n\n" gives ["a", "",
         * "b"]. The result is a new mutable list, so callers may insert a heading.
         */
        private fun getArrayOfContent(questions: String): MutableList<String> {
            val arrayText: MutableList<String> = mutableListOf()
            arrayText.clear()
            val trimmedLines = Regex("\n").split(questions).dropLastWhile { it.isEmpty() }
            arrayText.addAll(trimmedLines)
            return arrayText
        }

        /**
         * Keeps the text between the first "http" and the next one, puts "http" back in front,
         * then strips the quotes, '>' and commas. A line like <image src="http…/a.png"> therefore
         * yields http…/a.png.
         */
        private fun getUrl(urls: String): String {
            val urlParts = urls.split("http").toTypedArray()
            return "http" + urlParts[1].replace("\">", "").replace(">", "").replace(",", "")
                .replace("\"", "").trim()
        }
    }

    /**
     * Binds a sub-topic row: a selected-question count, an expand indicator, and a tap that either
     * expands the loaded questions or asks the host to fetch them.
     */
    inner class SubTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTopic: TextView
        private val tvTopicSelected: TextView
        private val ivTopicIndicator: ImageView
        private val llAllview: LinearLayout
        private val progress: ProgressBar
        private val vView: View

        init {
            progress = itemView.findViewById(R.id.progressBarSub)
            tvTopic = itemView.findViewById(R.id.tvTopic)
            tvTopicSelected = itemView.findViewById(R.id.tvTopicSelected)
            ivTopicIndicator = itemView.findViewById(R.id.ivTopicIndicator)
            llAllview = itemView.findViewById(R.id.llAllview)
            vView = itemView.findViewById(R.id.vView)
        }

        fun bindViews(position: Int, row: QuestionsModel) {
            progress.visibility = View.GONE
            // The divider under a sub-topic is shown only when the next row is another sub-topic.
            // It is hidden when questions or a chapter follow.
            val nextItemPosition = position + 1
            if (nextItemPosition < questionsModels.size) {
                if (questionsModels[nextItemPosition].type == QuestionsModel.SUB_TOPIC) {
                    vView.visibility = View.VISIBLE
                } else {
                    vView.visibility = View.GONE
                }
            } else
                vView.visibility = View.GONE
            // Counts the selected questions under this sub-topic, with a case study counting as
            // its number of sub-questions. Two plain questions plus one case study with 3
            // sub-questions show "5 selected".
            var selectedCount = 0
            for (question in row.subTopicER.questions) {
                if (question.isChecked) {
                    if (question.type == "CASE_STUDY") {
                        selectedCount += question.sub_questions.size
                    }
                    else
                        selectedCount++
                }
            }

            ivTopicIndicator.isSelected = row.isExpanded
            if (selectedCount > 0)
                tvTopicSelected.text = "$selectedCount selected"
            else
                tvTopicSelected.text = ""
            val subtopics = row.subTopicER.subtopics
            tvTopic.text = subtopics
            // Completes a fetch started by a tap. The tap set isExpanded and allowRequest, and
            // when the row is rebound with questions, isExpanded is reset so the delayed click
            // takes the expand branch. allowRequest is cleared first, so only one rebind triggers
            // this.
            if (allowRequest && row.isExpanded && row.subTopicER.questions.isNotEmpty()) {
                allowRequest = false
                val myLooper = Looper.myLooper()!!
                Handler(myLooper)
                    .postDelayed({
                        try {
                            row.isExpanded = false
                            handleClickSubToicElements(position, row, subtopics!!)
                        } catch (e: Exception) {

                        }
                    }, 250)
            }

            // With no questions loaded, a tap shows the spinner, marks the row expanded and asks
            // the host for this sub-topic's questions at this position.
            llAllview.setOnClickListener {
                if (row.subTopicER.questions.isNotEmpty()) {
                    handleClickSubToicElements(position, row, subtopics!!)
                } else {
                    progress.visibility = View.VISIBLE
                    row.isExpanded = true
                    allowRequest = true
                    fetchQuestions.onQuestionsFetched(chapterId, row.subTopicER.subtopics, position)
                }
            }

        }

        /**
         * Guarded by actionLock, which expand and collapse release. Collapsing the sub-topic
         * expanded most recently scrolls back to its chapter. Expanding records the position and
         * logs analytics, then inserts the questions, closes any other open sub-topic and asks the
         * host to scroll to this sub-topic's text.
         */
        private fun handleClickSubToicElements(position: Int, row: QuestionsModel, text: String) {
            if (!actionLock) {
                actionLock = true
                strLastSubTopicText = questionsModels[position].subTopicER.subtopics as String
                if (row.isExpanded) {
                    row.isExpanded = false
                    collapse(position)

                    // Scroll back to the parent topic
                    if (position == intLastSubTopicPosition) {
                        handleData()
                    }
                } else {
                    intLastSubTopicPosition = position
                    row.isExpanded = true
                    sendEvent("topic_opened", "topic", strLastSubTopicText, strLastTopicText)
                    expand(position)
                    checkIfOthersAreExpanded(position)
                    scrollToText.scrollToText(text)
                }
            }
        }

        /**
         * Walks upward from the last expanded sub-topic's index to the nearest TOPIC row and asks
         * the host to scroll there.
         */
        private fun handleData() {
            for (i in intLastSubTopicPosition downTo 0) {
                if (questionsModels[i].type == QuestionsModel.TOPIC) {
                    //Topic
                    scrollTopic.scrollToPosition(i)
                    break
                }
            }
        }
    }

    /**
     * Binds a chapter row. It also reopens the chapter opened last in this book when the app flags
     * that the list was just drawn.
     */
    inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val chapterTitle: TextView
        private val tvChapter: TextView
        private val ivRowParentIndicator: ImageView
        private val llAllView: LinearLayout
        private val vView: View

        init {
            chapterTitle = itemView.findViewById(R.id.chapterTitle)
            tvChapter = itemView.findViewById(R.id.tvChapter)
            ivRowParentIndicator = itemView.findViewById(R.id.ivRowParentIndicator)
            llAllView = itemView.findViewById(R.id.llAllView)
            vView = itemView.findViewById(R.id.vViews)
        }

        fun bindViews(position: Int, row: QuestionsModel) {
            // The top divider is hidden for the first row only.
            if (position == 0)
                vView.visibility = View.GONE
            else
                vView.visibility = View.VISIBLE
            chapterTitle.text = row.topicER.chapter_name
            ivRowParentIndicator.isSelected = row.isExpanded
            // A chapter with zero questions is labelled "coming soon". Otherwise the count is
            // shown, so chapter 3 with 12 questions reads "Chapter 3 (12 Ques.)".
            if (row.topicER.question_count == 0)
                tvChapter.text = "Chapter ${row.topicER.chapter_count} (coming soon)"
            else
                tvChapter.text =
                    "Chapter ${row.topicER.chapter_count} (${row.topicER.question_count} Ques.)"

            llAllView.setOnClickListener {
                handleClickOfSubTopic(position, row)
            }

            // While HomeWorkApp.isDrawn is set, every chapter bind tries to reopen the stored
            // chapter. handleOpenLastItem clears the flag once it finds the chapter or when no map
            // is stored.
            if (HomeWorkApp.isDrawn) {
                handleOpenLastItem()

            }

        }

        /**
         * Inside the lock it records this chapter as the last one, persists it for the book, and
         * toggles expand or collapse. Collapsing any other open chapter runs even when the lock
         * was held. Exceptions are swallowed.
         */
        private fun handleClickOfSubTopic(position: Int, row: QuestionsModel) {
            try {
                if (!actionLock) {
                    actionLock = true
                    strLastTopicText = questionsModels[position].topicER.chapter_name as String
                    strLastTopicId = questionsModels[position].topicER.chapter_id as String
                    chapterId = questionsModels[position].topicER.chapter_id!!
                    storingLastClickedTopic(strLastTopicText)
                    if (row.isExpanded) {
                        row.isExpanded = false
                        collapse(position)
                    } else {
                        row.isExpanded = true
                        sendEvent ( "chapter_opened", "chapter", strLastTopicText,strLastTopicText
                           )
                        expand(position)
                    }
                }
                checkIfOthersAreExpandedTopic(position)
            } catch (e: Exception) {
            }
        }

        /**
         * Looks up this book's stored chapter name and finds the first TOPIC row with that name.
         * It sets the last-topic fields from that row and posts the expand and scroll with zero
         * delay, so they run after the current bind pass.
         */
        private fun handleOpenLastItem() {
            try {
                // If the stored value cannot be read or cast, the exception is ignored and the
                // in-memory map is kept.
                propertiesMap =
                    Paper.book().read<Any>("propertiesMap") as HashMap<String, String>
            } catch (e: java.lang.Exception) {

            }

            if (propertiesMap != null && propertiesMap.isNotEmpty()) {
                var chapterName: String? = null
                chapterName = propertiesMap[bookId]
                if (chapterName != null && chapterName != "") {
                    if (questionsModels.size > 0) {
                        for (index in questionsModels.indices) {
                            if (questionsModels[index].type == QuestionsModel.TOPIC && questionsModels[index].topicER.chapter_name == chapterName) {
                                strLastTopicText = questionsModels[index].topicER.chapter_name.toString()
                                strLastTopicId = questionsModels[index].topicER.chapter_id.toString()
                                chapterId = questionsModels[index].topicER.chapter_id.toString()
                                val myLooper = Looper.myLooper()!!
                                Handler(myLooper)
                                    .postDelayed({
                                        try {
                                            questionsModels[index].isExpanded = true
                                            expand(index)
                                            scrollTopic.scrollToPosition(index)
                                        } catch (e: Exception) {

                                        }
                                    }, 0)
                                HomeWorkApp.isDrawn = false
                                break
                            }
                        }
                    }
                }
            } else {
                HomeWorkApp.isDrawn = false
            }
        }

        /**
         * Reloads the stored map, so the entries of other books are kept. It then overwrites this
         * book's entry and writes the whole map back.
         */
        private fun storingLastClickedTopic(strLastTopicText: String) {
            try {
                propertiesMap = Paper.book().read<Any>("propertiesMap") as HashMap<String, String>
            } catch (e: java.lang.Exception) {

            }
            propertiesMap.put(bookId, strLastTopicText)
            Paper.book().write("propertiesMap", propertiesMap)
        }

        /**
         * Builds a filled, anti-aliased rounded rectangle: eight radii, an x and y value for each
         * of the four corners, all 10 px. The colour string goes through Color.parseColor, which
         * throws on text it cannot parse.
         */
        private fun getRoundRect(colour: String): Drawable? {
            val radius = 10f
            val r = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            )
            val s: Shape = RoundRectShape(r, null, null)
            val shapeDrawable = ShapeDrawable(s)
            shapeDrawable.paint.color = Color.parseColor(colour)
            shapeDrawable.paint.style = Paint.Style.FILL
            shapeDrawable.paint.isAntiAlias = true
            shapeDrawable.paint.setFlags(Paint.ANTI_ALIAS_FLAG)
            return shapeDrawable
        }
    }

    /**
     * Notice row for a book where no chapter has sub-topics. It offers to notify the user about
     * the current chapter, or thanks them if they already asked.
     */
    inner class QBNotAvailableViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var tvNotify: TextView
        private var tvBodyError: TextView
        private var animErrorQB: LottieAnimationView

        init {
            tvNotify = itemView.findViewById(R.id.tvNotify)
            tvBodyError = itemView.findViewById(R.id.tvBodyError)
            animErrorQB = itemView.findViewById(R.id.animErrorQB)
        }

        fun bindViews(position: Int, row: QuestionsModel) {
            try {
                // The stored ids are appended to the in-memory list on every bind. The checks
                // below use only isEmpty and contains, so repeated ids do not change the outcome.
                chapterIds.addAll(Paper.book().read<Any>("chapterIds") as MutableList<String>)
              } catch (e: Exception) {

            }
          // If the current chapter has not been requested, the "adding soon" text and the notify
          // button are shown. Once it has been requested, the thank-you text replaces them and the
          // button is hidden.
          if (chapterIds.isEmpty() || ( chapterIds.isNotEmpty() && !chapterIds.contains(strLastTopicId) ) ){
              tvBodyError.text = "We are adding\nquestion bank soon.."
              tvNotify.visibility = View.VISIBLE
          } else {
              if (chapterIds.isNotEmpty() && chapterIds.contains(strLastTopicId)) {
                  tvBodyError.text = "We will contact you\nonce the question bank is ready\n\nThank you!"
                  tvNotify.visibility = View.GONE
              }
          }
            // The looping Lottie animation is started 100 ms after binding, and clearAnimation is
            // called at 500 ms. Both are posted on the calling thread's looper.
            try {
                val myLooper = Looper.myLooper()!!
                val handler = Handler(myLooper)
                handler.postDelayed( {
                    if (animErrorQB != null) {
                        animErrorQB.setAnimation("guy_typing.json")
                        animErrorQB.loop(true)
                        animErrorQB.playAnimation()
                    }
                }, 100)
                handler.postDelayed( {
                    if (animErrorQB != null) {
                        animErrorQB.clearAnimation()

                    }
                }, 500)
            } catch (ex: Exception) {
            }

        // A tap reports the chapter to the host, remembers and persists its id, and rebinds this
        // row, so the thank-you text appears.
        tvNotify.setOnClickListener {
            if (strLastTopicId!=null) {
                notify.addChapterNotification(strLastTopicId)
                chapterIds.add(strLastTopicId)
                Paper.book().write("chapterIds", chapterIds)
                notifyItemChanged(position)
            }
        }

    }

}

/**
 * Notice row for a chapter without questions when other chapters have them. It names those
 * chapters and opens the first of them on tap.
 */
inner class QBOthersAvailableViewHolder (
    itemView: View
) :
    RecyclerView.ViewHolder(itemView) {
    private var tvNotifySome: TextView
    private var tvBodySome: TextView
    private var animErrorSome: LottieAnimationView

    init {
        tvNotifySome = itemView.findViewById(R.id.tvNotifySome)
        tvBodySome = itemView.findViewById(R.id.tvBodySome)
        animErrorSome = itemView.findViewById(R.id.animErrorSome)
    }

    fun bindViews(position: Int, row: QuestionsModel) {
        // Reads the chapter numbers saved by expand. A missing or unreadable entry leaves the list
        // empty.
        val chapter: MutableList<String> = mutableListOf()
        try {
            chapter.clear()
            chapter.addAll(Paper.book().read<Any>("chapterCounts") as MutableList<String>)
        } catch (e: Exception) {

        }
        // More than three chapters: the first three are listed, then "& others". ["2","5","7","9"]
        // gives "Chapter 2, 5, 7 & others". The trailing ", " is cut off with substring.
        if (chapter.size > 3) {
            var strChapters = ""
            for (index in 0..2) {
                strChapters+="${chapter[index]}, "
            }
            strChapters=strChapters.substring(0, strChapters.length - 2)

            tvBodySome.text = "Chapter $strChapters & others \nhave questions, you can use them"
        } else {
            // Three or fewer are listed in full, so ["2","5"] gives "Chapter 2, 5".
            var strChapters = ""
            if (chapter.size > 0) {
                for (index in 0 until chapter.size) {
                    strChapters+="${chapter[index]}, "
                }
            }
            strChapters=strChapters.substring(0, strChapters.length - 2)

            tvBodySome.text = "Chapter $strChapters\n" +
                        "have questions, you can use them"
        }

        // Index of the chapter row to open on tap, found by matching the first stored chapter
        // number.
        val positionToGo = returnIndex(chapter)




        try {
            val myLooper = Looper.myLooper()!!
            val handler = Handler(myLooper)
            handler.postDelayed( {
                if (animErrorSome != null) {
                    animErrorSome.setAnimation("guy_typing.json")
                    animErrorSome.loop(true)
                    animErrorSome.playAnimation()
                }
            }, 100)
            handler.postDelayed( {
                if (animErrorSome != null) {
                    animErrorSome.clearAnimation()

                }
            }, 500)
        } catch (ex: Exception) {
        }
        // Opens that chapter the same way a chapter tap does: last-topic fields, persistence,
        // expand under the lock. It then collapses any other open chapter and scrolls back to this
        // one by name.
        tvNotifySome.setOnClickListener {
            if (!actionLock) {
                actionLock = true
                strLastTopicText =
                    questionsModels[positionToGo].topicER.chapter_name as String
                strLastTopicId =
                    questionsModels[positionToGo].topicER.chapter_id as String
                chapterId = questionsModels[positionToGo].topicER.chapter_id!!
                storingLastClickedTopic(strLastTopicText)
                questionsModels[positionToGo].isExpanded = true
                expand(positionToGo)
            }
            checkIfOthersAreExpandedTopic(positionToGo)
        }
        // Each bind scrolls back to the chapter opened last, whenever one has been recorded.
        if (strLastTopicText!="") {
            scrollToTopic()
        }


    }

    /**
     * Returns the index of the first TOPIC row whose chapter_count, as text, equals the first
     * stored number after trimming. It returns 0 when the list is empty or nothing matches.
     */
    private fun returnIndex(chapter: MutableList<String>) : Int{
        if (questionsModels.size > 0) {
            for (i in questionsModels.indices) {
                if (questionsModels[i].type == QuestionsModel.TOPIC) {
                    if (chapter.isNotEmpty() && questionsModels[i].topicER.chapter_count.toString() == chapter[0].trim()) {
                        return i
                    }
                }
            }
        }
        return 0
    }

    /**
     * Same persistence as TopicViewHolder.storingLastClickedTopic: reload the map, set this book's
     * chapter, write it back.
     */
    private fun storingLastClickedTopic(strLastTopicText: String) {
        try {
            propertiesMap =
                Paper.book().read<Any>("propertiesMap") as HashMap<String, String>
        } catch (e: java.lang.Exception) {

        }
        propertiesMap.put(bookId, strLastTopicText)
        Paper.book().write("propertiesMap", propertiesMap)
    }

}

/**
 * Maps a 1-based option number to an uppercase letter through its character code: 1 gives 'A' (64
 * + 1 = 65), 4 gives 'D'.
 */
private fun getLetter(i: Int): Char {
    return (i + 64).toChar()
}

/**
 * Returns the adapter's own list object, not a copy. Changes the host makes through it alter the
 * rows directly, and the host must notify the adapter itself.
 */
val array: MutableList<QuestionsModel>
    get() = questionsModels

/**
 * Set by the topic, sub-topic and notice tap handlers before they expand or collapse, and cleared
 * at the end of expand and collapse. While it is set, those taps do nothing.
 */
private var actionLock = false
/**
 * Set when a sub-topic tap asks the host to fetch questions. The next bind of an expanded
 * sub-topic that has questions consumes it to finish the expansion.
 */
private var allowRequest = false
/**
 * Index of the sub-topic expanded last, used to find its parent chapter when that sub-topic is
 * collapsed.
 */
private var intLastSubTopicPosition = 0
/**
 * elapsedRealtime of the last expansion of a chapter without sub-topics, used for the 500 ms
 * debounce in expand.
 */
private var mLastClickTime: Long  =0

/**
 * Copies the constructor arguments into the fields and starts every last-opened marker as an empty
 * string.
 */
init {
    fetchQuestions = fetchQuestions1
    addRemove = addRemove1
    updateType = updateType1
    scrollTopic = scrollTopic1
    scrollToText = scrollToTextI
    strLastSubTopicText = ""
    strLastTopicText = ""
    strLastTopicId = ""
    chapterId = ""
    this.bookId = bookIdStr
    lastPosition = -1
    notify = notif
    this.strClasses = strClasses
    this.strSection = strSection
    this.strSubject = strSubject
    this.ordinalTag = ordinalTag
    this.homeworkCta = homeworkCta
    isSubjective = subjective
    this.bookName = bookName1
    this.sendEvent = sendEvent1
}

/**
 * Logs an analytics event only when subject, class, section and ordinal tag are all non-empty. The
 * key named by chapter receives the first name, then "chapter" is set from the second, so for
 * "chapter_opened" the key "chapter" is written twice with the same value. flow_type is always
 * logged as "homework", whatever the adapter's own flow_type is.
 */
private fun  sendEvent(event: String, chapter: String, strLastTopicText: String,strLastTopicText1:String,) {
     try {
        if (strSubject != null && strClasses != null && strSection!=null && strSubject!="" && strClasses!="" && strSection!="" && ordinalTag != null && ordinalTag !="" ) {
            val map: HashMap<String, String> = HashMap()
            map[chapter] = strLastTopicText
            map["class"] = strClasses
            map["section"] = strSection
            map["subject"] = strSubject
            map["ordinal_tag"] = ordinalTag
            map["chapter"] = strLastTopicText1

            map["clicked_via"] = "${homeworkCta}_homework"
            map["book"] = bookName
            map["flow_type"] = "homework"
            map["hw_type"] = AppConstants.DeepLinkStudentVariables.hwType
            AnalyticsTracker.logEvent(event, map)

        }
    }catch (e: Exception){
        e.printStackTrace()
    }
}






}
