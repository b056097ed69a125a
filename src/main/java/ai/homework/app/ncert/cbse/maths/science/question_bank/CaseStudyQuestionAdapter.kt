/*
 * Displays the sub-questions of a case-study question as RecyclerView rows, each holding a
 * numbered question body, an optional answer block and a collapsible solution panel.
 * onBindViewHolder hands each QuestionModel to QuestionViewHolder.bindViews, which rebuilds the
 * row from scratch because holders are recycled between positions. Question and option text is
 * split into lines by getArrayOfContent, and each line becomes an image (via getUrl and Glide), a
 * KatexView when it contains "$", or a plain TextView. The solution panel starts collapsed on
 * every bind and fills its WebView and YouTube thumbnail only when the arrow expands it. A
 * thumbnail tap opens YtPlayerQB with the video id.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.YtPlayerQB
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.question_preview.OptionsAdapterNew
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.judemanutd.katexview.KatexView
import com.squareup.picasso.Picasso

/**
 * Adapter over a fixed list of sub-questions; every row uses the same case-study layout, so view
 * types are not distinguished.
 */
class CaseStudyQuestionAdapter(
    private val context: Context,
    private var subQuestions: List<QuestionModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_question_case_study, parent, false)
        return QuestionViewHolder(view)
    }

    /**
     * The cast to QuestionViewHolder holds because onCreateViewHolder only ever creates that
     * holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowItem = subQuestions[position]

        val questionHolder = holder as QuestionViewHolder
        questionHolder.bindViews(position, rowItem)
    }

    override fun getItemCount(): Int {
        return subQuestions.size
    }

    /**
     * Inner class so that its helpers can reach the adapter's context for inflating, loading
     * images and starting activities.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llLayout: LinearLayout = itemView.findViewById(R.id.ll_question_content)
        private val vSubjective: View = itemView.findViewById(R.id.v_subjective)
        private val tvAlphabet: TextView = itemView.findViewById(R.id.tv_alphabet)
        private val rvOptionItem: RecyclerView = itemView.findViewById(R.id.rv_options)

        private val flCorrectText: LinearLayout = itemView.findViewById(R.id.ll_correct_text)
        private val tvCorrectAns: TextView = itemView.findViewById(R.id.tv_correct_answer)

        private val llWebView: LinearLayout = itemView.findViewById(R.id.ll_webview)
        private val vWebView: WebView = itemView.findViewById(R.id.v_webview)

        private val ivArrow: ImageView = itemView.findViewById(R.id.iv_arrow)
        private val vSolution: View = itemView.findViewById(R.id.v_solution)
        private val tvSolnTag: TextView = itemView.findViewById(R.id.tv_solution)

        private val rlSolution: RelativeLayout = itemView.findViewById(R.id.rl_solution)
        private val ivYoutube: ImageView = itemView.findViewById(R.id.ivYoutube)
        private val flYoutube: FrameLayout = itemView.findViewById(R.id.flYoutube)

        private val llCorrectText: LinearLayout = itemView.findViewById(R.id.ll_correct)
        private val llOptionItem: LinearLayout = itemView.findViewById(R.id.ll_options)

        /**
         * Resets and refills every view in the row for one sub-question; position supplies the "Q.
         * n" label.
         */
        fun bindViews(position: Int, row: QuestionModel) {
            vSubjective.visibility = View.GONE

            // Recycled holders still carry the previous row's content, so the body container is
            // emptied before anything is added.
            llLayout.removeAllViews()
            val inflater = LayoutInflater.from(context)
            // Only a text_type of exactly "HTML" sends the whole text to a WebView; any other
            // value uses the line-by-line path below.
            if (row.text_type != null && row.text_type != "" && row.text_type == "HTML") {

                val wv = inflater.inflate(R.layout.html_layout, null)
                val vWebView = wv.findViewById<WebView>(R.id.vwWebView)
                //reset defualt settings
                vWebView.settings.useWideViewPort = false
                vWebView.isVerticalScrollBarEnabled = false

                vWebView.isHorizontalScrollBarEnabled = false
                vWebView.setBackgroundColor(Color.TRANSPARENT);
                // The empty base URL and the UTF-8 setting apply to the question HTML, which is
                // rendered in a freshly inflated WebView rather than the holder's vWebView field.
                vWebView.loadDataWithBaseURL("", row.text, "text/html", "UTF-8", "")
                llLayout.addView(vWebView)

            } else if (!HomeWorkApp.isRefreshed) {

                val myList: MutableList<String> = getArrayOfContent(row.text!!)
                // The label goes first in the list so it renders above the question, numbered from
                // one: position 0 shows "Q. 1".
                myList.add(0, "Q. " + (position + 1))

                myList.let {
                    myList.forEachIndexed { index, element ->
                        if (element.trim() == "") {
                            return@forEachIndexed
                        }

                        // A line needs both an "<image" tag and an http URL to be treated as an
                        // image; otherwise it falls through to the math or text checks.
                        if (element.contains("<image") && element.contains("http")) {
                            // It contains image url
                            val imageUrl = getUrl(myList[index])

                            val mv = inflater.inflate(R.layout.image_layout, null)
                            val iv = mv.findViewById<ImageView>(R.id.ivImage)
                            llLayout.addView(mv)
                            Glide.with(context).load(
                                imageUrl
                            ).into(iv)

                        } else if (element.contains("$")) {
                            // Any exception while inflating or setting the KaTeX text is
                            // swallowed, so that line is simply left out of the body.
                            try {
                                val mv = inflater.inflate(R.layout.row, null)
                                val view = mv.findViewById<KatexView>(R.id.mvMathView2)
                                view.setText(myList[index])

                                llLayout.addView(mv)
                            } catch (e: Exception) {

                            }
                        } else {
                            val mv = inflater.inflate(R.layout.row_textview, null)

                            mv.findViewById<TextView>(R.id.tvMathtext).text = myList[index]
                            llLayout.addView(mv)
                        }

                    }
                }


            }


            if (row.options.isNotEmpty()) {

                // correct_option is 1-based, so it must lie between 1 and the number of options;
                // with three options, 3 maps to index 2, while 0 or 4 hides the answer block.
                if (row.correct_option - 1 < row.options.size && row.correct_option - 1 >= 0) {
                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                    flCorrectText.visibility = View.VISIBLE
                    tvCorrectAns.visibility = View.VISIBLE
                    val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL, false
                    )
                    rvOptionItem.layoutManager = mLayoutManager
                    // The full option list is shown through OptionsAdapterNew, separately from the
                    // correct-answer rendering below.
                    val mOptionsAdapter = OptionsAdapterNew(row.options, context)
                    // Nested scrolling is turned off for the inner options list.
                    rvOptionItem.isNestedScrollingEnabled = false
                    rvOptionItem.adapter = mOptionsAdapter

                    val myCorrectOption: MutableList<String> =
                        getArrayOfContent(row.options[row.correct_option - 1])
                    // The answer container is cleared before refilling, for the same recycling
                    // reason as the question body.
                    llCorrectText.removeAllViews()
                    myCorrectOption.let {
                        myCorrectOption.forEachIndexed { index, element ->
                            if (element.trim() == "") {
                                return@forEachIndexed
                            }
                            // As with the question text, a line needs both an "<image" tag and an
                            // http URL to take the image path here.
                            if (element.contains("<image") && element.contains("http")) {

                                // It contains image url
                                val imageUrl = getUrl(myCorrectOption[index])

                                //add layout using layout inflater
                                val mv = inflater.inflate(R.layout.image_layout, null)
                                val iv = mv.findViewById<ImageView>(R.id.ivImage)

                                Glide.with(context).load(
                                    imageUrl
                                ).into(iv)

                                llCorrectText.addView(mv)
                            }
                            else if (element.contains("$")) {
                                try {
                                    // Math lines of the correct answer use the gray option layout
                                    // instead of the question's row layout.
                                    val mv = inflater.inflate(R.layout.row_option_gray, null)
                                    val view = mv.findViewById<KatexView>(R.id.mvMathView2)
                                    view.setText(myCorrectOption[index])
                                    llCorrectText.addView(mv)
                                } catch (e: Exception) {

                                }
                            }else {

                                val mv = inflater.inflate(
                                    R.layout.options_textview_egg_plant_light,
                                    null
                                )
                                val tvMathText = mv.findViewById<TextView>(R.id.tvMathtext)
                                // Plain-text lines of the correct answer are recoloured with
                                // R.color.text_spinner after inflation.
                                tvMathText.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.text_spinner
                                    )
                                )
                                tvMathText.text = myCorrectOption[index]

                                llCorrectText.addView(mv)
                            }

                        }
                    }

                    // getLetter turns the 1-based index into a capital letter, so correct_option 3
                    // shows "C".
                    val option = getLetter(row.correct_option)
                    tvAlphabet.text = option.toString()

                } else {
                    // Removing the adapter keeps a recycled row from showing the previous
                    // question's options when the answer index is out of range.
                    rvOptionItem.adapter = null
                    flCorrectText.visibility = View.GONE
                    tvCorrectAns.visibility = View.GONE
                }

            } else {
                rvOptionItem.adapter = null
                flCorrectText.visibility = View.GONE
                tvCorrectAns.visibility = View.GONE
            }


            // The solution panel is shown if there is a non-empty solution, a non-empty video
            // link, or any options.
            if ((row.solution != null && row.solution != "") || (row.solution_video != null && row.solution_video != "") || row.options.isNotEmpty()) {
                vSolution.visibility = View.VISIBLE
                rlSolution.visibility = View.VISIBLE

                when {
                    // Branches are checked in order, so a row with both a solution and options
                    // gets the combined tag rather than "Solution".
                    row.solution != null && row.solution != "" && row.options.isNotEmpty() -> {
                        tvSolnTag.text = "Options & Solution"
                    }

                    row.solution != null && row.solution != "" -> {
                        tvSolnTag.text = "Solution"
                    }

                    row.options.isNotEmpty() -> {
                        tvSolnTag.text = "Options"
                    }

                    row.type == "CASE_STUDY" -> {
                        tvSolnTag.text = "Questions"
                    }

                }
                var url: String? = null
                if (row.solution != null) {
                    url = row.solution
                } else if (row.solution_video != null) {
                    url = row.solution_video
                }
            } else {
                llOptionItem.visibility = View.GONE
                vSolution.visibility = View.GONE
                rlSolution.visibility = View.GONE
            }

            // Every bind starts with the panel collapsed and the down arrow shown, whatever state
            // the recycled holder was in.
            llWebView.visibility = View.GONE
            llOptionItem.visibility = View.GONE
            ivYoutube.visibility = View.GONE
            flYoutube.visibility = View.GONE
            ivArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_arrow_down_eggplant
                )
            )

            ivArrow.setOnClickListener {


                // Either section being visible counts as expanded, so one tap collapses both.
                if (llWebView.visibility == View.VISIBLE || llOptionItem.visibility == View.VISIBLE) {
                    llWebView.visibility = View.GONE
                    ivArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_arrow_down_eggplant
                        )
                    )
                    llOptionItem.visibility = View.GONE
                } else {
                    llWebView.visibility = View.VISIBLE
                    llOptionItem.visibility = View.VISIBLE

                    ivArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_arrow_up_eggplant
                        )
                    )
                    // The solution WebView is loaded only on expansion and with a wide viewport,
                    // unlike the question WebView, which has it turned off.
                    if (row.solution != null && row.solution != "") {
                        val html = row.solution
                        vWebView.settings.useWideViewPort = true
                        vWebView.isVerticalScrollBarEnabled = false


                        vWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
                        vWebView.visibility = View.VISIBLE
                    } else {
                        vWebView.visibility = View.GONE
                    }


                    if (row.solution_video != null && row.solution_video != "") {

                        val myList: List<String> = row.solution_video!!.split("/")
                        val url = "https://img.youtube.com/vi/" + myList[myList.size - 1] + "/0.jpg"

                        Picasso.get().load(url).into(ivYoutube)
                        ivYoutube.visibility = View.VISIBLE
                        flYoutube.visibility = View.VISIBLE
                    } else {
                        ivYoutube.visibility = View.GONE
                        flYoutube.visibility = View.GONE
                    }
                }

            }

            ivYoutube.setOnClickListener {
                // A null solution_video ends the click without launching anything.
                val linkArray = row.solution_video?.split("/") ?: return@setOnClickListener
                goToYouTubeActivity(linkArray)
            }
        }

        /**
         * Starts YtPlayerQB with the last segment of the split link as the "link" extra and a
         * fixed "via" extra naming the caller screen.
         */
        private fun goToYouTubeActivity(linkArray: List<String>) {
            val intent = Intent(context, YtPlayerQB::class.java)
            intent.putExtra("link", linkArray[linkArray.size - 1])
            intent.putExtra("via", "final_questions_screen")
            context.startActivity(intent)
        }

        /**
         * Splits text on newlines and drops trailing empty entries; for "a\nb\n\n" the split gives
         * ["a", "b", "", ""] and the result is ["a", "b"]. It returns a new mutable list so
         * callers can insert the "Q. n" label.
         */
        private fun getArrayOfContent(questions: String): MutableList<String> {

            val myList: MutableList<String> = ArrayList<String>()
            myList.clear()
            val questions: List<String> = questions.split("\n")
            val quesList = questions.dropLastWhile { it.isEmpty() }
            myList.addAll(quesList)

            return myList

        }

        private fun getUrl(url: String): String {

            return "http" + url.split("http")[1].replace("\">", "").replace(">", "")
                .replace(",", "").replace("\"", "").trim()
        }

        /**
         * Adds 64 to map 1 to 'A' (code 65), 2 to 'B', and so on.
         */
        private fun getLetter(i: Int): Char {
            return (i + 64).toChar()
        }
    }
}
