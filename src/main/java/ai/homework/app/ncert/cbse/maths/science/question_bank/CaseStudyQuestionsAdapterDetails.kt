/*
 * Renders a list of case-study sub-questions in a RecyclerView, one row per item, where each row
 * shows the question body and, when the answer index is valid, the option list plus the correct
 * answer's text and letter. onBindViewHolder passes each item to the holder's bindViews, which
 * clears and rebuilds the row's dynamic containers on every bind because rows are recycled.
 * Question text is either loaded whole into a WebView when text_type is "HTML", or split into
 * lines and each line shown as a Glide image, a KaTeX view when it contains "$", or a plain
 * TextView. The correct answer text goes through the same per-line routing into its own container.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.QuestionDataForResponse
import ai.homework.app.ncert.cbse.maths.science.question_preview.OptionsAdapterNew

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.judemanutd.katexview.KatexView

/**
 * startIndex is added to each row's position to build its label, so with startIndex 3 the first
 * row reads "Q. 4" and numbering can continue from an earlier list.
 */
class CaseStudyQuestionsAdapterDetails(private val context: Context, private var subQuestions: List<QuestionDataForResponse>,private val startIndex: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * Every row uses the same layout, so viewType is ignored and a QuestionViewHolder is always
     * returned, which keeps the cast in onBindViewHolder valid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_question_case_study_preview, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val response = subQuestions[position]

        (holder as QuestionViewHolder).bindViews(position,response)

    }

    override fun getItemCount(): Int {
        return subQuestions.size
    }
    inner class QuestionViewHolder(itemView: View)  : RecyclerView.ViewHolder(itemView)
    {
        /**
         * Container rebuilt from scratch for the question body on every bind.
         */
        private val llLayout: LinearLayout = itemView.findViewById(R.id.ll_question_content)
        private val vSubjective: View = itemView.findViewById(R.id.v_subjective)
        private val rvOptionItem: RecyclerView = itemView.findViewById(R.id.rv_options)
        private val llCorrectText: LinearLayout = itemView.findViewById(R.id.ll_correct)
        private val llOptionItem: LinearLayout = itemView.findViewById(R.id.ll_options)
        private val flCorrectText: LinearLayout = itemView.findViewById(R.id.ll_correct_text)
        private val tvCorrectAns: TextView = itemView.findViewById(R.id.tv_correct_answer)
        private val tvAlphabet: TextView = itemView.findViewById(R.id.tv_alphabet)


        /**
         * position is the adapter position, used only for the displayed question number.
         */
        fun bindViews(position: Int, row: QuestionDataForResponse) {



                // The subjective marker is hidden for every row, whatever the question type.
                vSubjective.visibility = View.GONE

                // Rows are recycled, so without this clear the previous question's views would
                // stay and the new ones would be appended after them.
                llLayout.removeAllViews()

                val inflater = LayoutInflater.from(context)

                // Only the exact value "HTML" takes this path; null, empty or any other text_type
                // is treated as line-based content.
                if (row.text_type != null && row.text_type != "" && row.text_type == "HTML") {

                    val htmlLayout: View = inflater.inflate(R.layout.html_layout, null)
                    val cellLayout: WebView = htmlLayout.findViewById(R.id.vwWebView)

                    val settings: WebSettings = cellLayout.getSettings()
                    settings.setUseWideViewPort(false)
                    cellLayout.setVerticalScrollBarEnabled(false)
                    cellLayout.setHorizontalScrollBarEnabled(false)

                    cellLayout.setBackgroundColor(Color.TRANSPARENT)

                    val htmlData = row.text

                    cellLayout.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "")
                    llLayout.addView(cellLayout)
                }

                else {

                    // When HomeWorkApp.isRefreshed is true this whole block is skipped, so
                    // llLayout stays empty after the clear above.
                    if (HomeWorkApp.isRefreshed == false) {
                        var content = getArrayOfContent(row.text)

                        // Question number heads the content lines
                        content.add(0, "Q. ${position + 1 + startIndex}")

                        var dataLength = content.size
                        if (dataLength > 0) {
                            for (i in content.indices) {
                                // Blank and whitespace-only lines are skipped, while non-blank
                                // lines are later rendered from the untrimmed content[i].
                                var value = content[i].trim()
                                if (value != "" && value != null) {

                                    // A line counts as an image only if it contains both "<image"
                                    // and "http", which also guarantees getUrl finds an "http"
                                    // segment.
                                    if (content[i].contains("<image") && content[i].contains("http")) {
                                        val url: String = getUrl(content[i])
                                        val cellLayout: View? = inflater?.inflate(R.layout.image_layout, null)

                                        val imageView: ImageView = cellLayout!!.findViewById(R.id.svgImageView)
                                        llLayout.addView(cellLayout)

                                        Glide.with(context).load(url).into(imageView)
                                    }

                                    else {
                                        var cellLayout: View? = null
                                        // A "$" anywhere in the line sends it to KaTeX; any
                                        // exception while inflating or setting the math text is
                                        // swallowed, so that line is dropped instead of failing
                                        // the bind.
                                        if (value.contains("$")) {
                                            try {
                                                cellLayout = inflater?.inflate(R.layout.row, null)
                                                val mathView: KatexView = cellLayout!!.findViewById(R.id.mvMathView2)
                                                mathView.setText(content[i])
                                                llLayout.addView(cellLayout)
                                            } catch (e: Exception) {

                                            }
                                        }

                                        else {
                                            val cellLayout: View? = inflater?.inflate(R.layout.row_textview, null)
                                            val mathView: TextView = cellLayout!!.findViewById(R.id.tvMathtext)
                                            mathView.text = content.get(i)
                                            llLayout.addView(cellLayout)
                                        }
                                    }
                                }
                            }


                        }
                    }
                }






            // correct_option is 1-based. When the options list is empty or correct_option - 1
            // falls outside it, the option views are hidden and cleared on this bind.
            if (row.options.isNotEmpty() && row.correct_option-1 < row.options.size && row.correct_option-1 >= 0) {
                // The options part uses its own inflater from the system service, separate from
                // the one used for the question body.
                val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rvOptionItem.setLayoutManager(layoutManager)
                // A new OptionsAdapterNew over all options is attached on every bind, replacing
                // whatever the recycled row held.
                val oan = OptionsAdapterNew(row.options,context)
                rvOptionItem.isNestedScrollingEnabled = false
                rvOptionItem.adapter = oan

                llOptionItem.visibility = View.VISIBLE

                // correct_option is 1-based, so correct_option 2 selects options[1]; the check
                // above keeps this index in range.
                var content = getArrayOfContent(row.options[row.correct_option-1])

                // Cleared before refilling, for the same recycling reason as llLayout.
                llCorrectText.removeAllViews()
                val dataLength = content.size
                if (dataLength > 0) {
                    for (i in content.indices) {

                        val value = content[i].trim()
                        if (value != "" && value != null) {


                            if (content[i].contains("<image") && content[i].contains("http")) {
                                val url: String = getUrl(content[i])
                                val cellLayout: View = inflater?.inflate(R.layout.image_layout, null)!!
                                val imageView: ImageView = cellLayout.findViewById(R.id.svgImageView)
                                Glide.with(context).load(url).into(imageView)
                                llCorrectText.addView(cellLayout)
                            }

                            else {
                                if (value.contains("$")) {
                                    try {
                                        // Math in the correct answer uses the gray option row
                                        // rather than the question's math row, and render errors
                                        // again drop only that line.
                                        val cellLayout: View? = inflater?.inflate(R.layout.row_option_gray, null)
                                        val mathView: KatexView = cellLayout!!.findViewById(R.id.mvMathView2)
                                        mathView.setText(content[i])
                                        llCorrectText.addView(cellLayout)
                                    } catch (e: Exception) {

                                    }
                                } else {
                                    val cellLayout: View? = inflater?.inflate(R.layout.options_textview_egg_plant_light, null)
                                    val mathView: TextView = cellLayout!!.findViewById(R.id.tvMathtext)
                                    // The text colour is applied in code here on each bind.
                                    mathView.setTextColor(ContextCompat.getColor(context, R.color.text_spinner))
                                    mathView.text = content.get(i)
                                    llCorrectText.addView(cellLayout)
                                }
                            }

                        }

                    }
                }
                // Uses the same 1-based value, so correct_option 3 shows "C".
                val correctAlphabet = getLetter(row.correct_option)
                tvAlphabet.text = correctAlphabet.toString()

            } else {
                // Clearing the adapter, the answer views and the letter keeps a recycled row from
                // showing the previous question's options.
                rvOptionItem.adapter = null
                llCorrectText.removeAllViews()
                tvAlphabet.text = ""
                llOptionItem.visibility = View.GONE
            }

        }

        /**
         * Splits on "\n" and removes only trailing empty strings, so "a\n\nb\n\n" gives ["a", "",
         * "b"]; interior empty lines stay and are skipped by the callers. A fresh mutable list is
         * returned so the caller can insert the question number at index 0. Empty input gives an
         * empty list.
         */
        private fun getArrayOfContent(questions: String): MutableList<String> {
            val content: MutableList<String> = ArrayList()
            content.clear()

            val array = questions.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()

            val arrayText = array.toList().dropLastWhile { it.isEmpty() }

            content.addAll(arrayText)

            return content
        }

        private fun getUrl(urls: String): String {
            val containsImageUrl: Array<String> = urls.split("http").toTypedArray()
            val urlFormId: String = containsImageUrl[1]
            return "http" + urlFormId.replace("\">", "")
                .replace(">", "").replace(",", "")
                .replace("\"", "").trim()
        }

        // 1 -> 'A', 2 -> 'B', ...
        private fun getLetter(i: Int): Char {
            // Adds 64 to reach the ASCII capitals, so only values 1 to 26 map to letters; the
            // caller only passes values of at least 1.
            return (i + 64).toChar()
        }
    }

}
