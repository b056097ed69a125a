/*
 * Renders the sub-questions of a case study as read-only rows in a RecyclerView. Each row shows
 * the question body, either as an HTML WebView or split into lines that become image, KaTeX or
 * text views after a "Q. n" label. A list of options follows when the correct option number is
 * valid. Numbering starts from startIndex, so the adapter can continue a count begun elsewhere.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.question_preview.OptionsAdapterNew
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.judemanutd.katexview.KatexView

/**
 * startIndex is added to the row position for the label: with startIndex 3, the first row reads
 * "Q. 3" and the second "Q. 4".
 */
class CaseStudyAdapterForPreview(
    private val context: Context,
    private var subQuestions: List<QuestionModel>,
    private val startIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //set view first
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_question_case_study_preview, parent, false

        )
        return QuestionViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only creates QuestionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val test: QuestionModel = subQuestions[position]
        (holder as QuestionViewHolder).bindViews(position,test)
    }

    override fun getItemCount(): Int {
        return subQuestions.size
    }


    inner class QuestionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        //find views and controls
        private var llLayout: LinearLayout = itemView.findViewById(R.id.ll_question_content)
        private var vSubjective: View = itemView.findViewById(R.id.v_subjective)
        private var rvOptionItem: RecyclerView = itemView.findViewById(R.id.rv_options)
        private var llOptionItem: LinearLayout = itemView.findViewById(R.id.ll_options)
        private var llCorrectText: LinearLayout = itemView.findViewById(R.id.ll_correct)
        private var flCorrectText: LinearLayout = itemView.findViewById(R.id.ll_correct_text)
        private var tvCorrectAns: TextView = itemView.findViewById(R.id.tv_correct_answer)
        private var tvAlphabet: TextView = itemView.findViewById(R.id.tv_alphabet)


        /**
         * The views are cleared first because holders are recycled and would otherwise keep the
         * previous row's content.
         */
        fun bindViews(position: Int, row: QuestionModel) {


            vSubjective.visibility = View.GONE
            llLayout.removeAllViews()
            val inflater = LayoutInflater.from(context)
            if (row.text_type != null && row.text_type != "" && row.text_type == "HTML") {
                val v: View = inflater.inflate(R.layout.html_layout, null)
                val webView: WebView = v.findViewById(R.id.vwWebView)
                webView.settings.useWideViewPort = false
                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false
                webView.setBackgroundColor(Color.TRANSPARENT)

                webView.loadDataWithBaseURL("", row.text, "text/html", "UTF-8", "")
                llLayout.addView(webView)
            } else  {
                // While HomeWorkApp.isRefreshed is true, the non-HTML body is not rendered at all,
                // which leaves the row with only its options.
                if (!HomeWorkApp.isRefreshed) {
                    //with math view / images
                    var contentType = getArrayOfContent(row.text)
                    //the first element is always Questions n.
                    contentType.add(0, "Q. ${position + startIndex}")
                    contentType.let {
                        val size = it.size - 1
                        if (size >= 0) {
                            for (i: Int in 0..size) {
                                if (it[i].trim() != "") {
                                    // A line counts as an image only when it has both "<image" and
                                    // "http". Otherwise a "$" anywhere in it selects KaTeX, and
                                    // anything else is shown as plain text. Blank lines are
                                    // skipped, and errors while inflating or setting math are
                                    // ignored, which drops that line.
                                    if (it[i].contains("<image") && it[i].contains("http")) {
                                        val urlImage: String = getUrl(it[i])
                                        val vi: View = inflater.inflate(R.layout.image_layout, null)
                                        val ivQuestionImage: ImageView =
                                            vi.findViewById(R.id.iv_image)
                                        llLayout.addView(vi)
                                        Glide.with(context).load(urlImage).into(ivQuestionImage)
                                    } else if (it[i].trim().contains("$")) {
                                    try {
                                        val mView: View = inflater.inflate(R.layout.row, null)
                                        val mathView: KatexView = mView.findViewById(R.id.mvMathView2)
                                            mathView.text = "${it[i]}"

                                        llLayout.addView(mView)
                                    }catch (e:Exception){}
                                    } else {
                                        // without math view
                                        val mView: View = inflater.inflate(R.layout.row_textview, null)
                                        val mathView: TextView =
                                            mView.findViewById(R.id.tvMathtext)

                                        mathView.text = it[i]
                                        llLayout.addView(mView)
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // correct_option is one-based: with four options, the values 1 to 4 show the list,
            // while 0 or 5 hide it. When the list is shown, every correct-answer view stays
            // hidden.
            if (row.options.isNotEmpty() && row.correct_option - 1 < row.options.size && row.correct_option - 1 >= 0) {

                val inflater2 =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val adapter = OptionsAdapterNew(row.options, context)
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rvOptionItem.layoutManager = layoutManager
                rvOptionItem.isNestedScrollingEnabled = false
                rvOptionItem.adapter = adapter
                llOptionItem.visibility = View.VISIBLE
                llCorrectText.visibility = View.GONE
                flCorrectText.visibility = View.GONE
                tvCorrectAns.visibility = View.GONE
                tvAlphabet.visibility = View.GONE
            } else {
                // Clearing the adapter stops a recycled row from showing the previous question's
                // options.
                rvOptionItem.adapter = null
                llOptionItem.visibility = View.GONE
            }
        }

        /**
         * Splits on newline and drops only the trailing empty entries: "a\n\nb\n\n" gives ["a",
         * "", "b"]. The inner empty entry is skipped later by the blank check in bindViews.
         */
        private fun getArrayOfContent(questions: String): MutableList<String> {
            val content: MutableList<String> = arrayListOf()
            content.clear()
            val regex = Regex("\n")
            // trailing empty lines are dropped
            val array = regex.split(questions).dropLastWhile { it.isEmpty() }.toTypedArray()

            content.addAll(ArrayList(mutableListOf(*array)))
            return content
        }

        /**
         * Keeps the text between the first and second "http", removes quote, comma and closing
         * angle bracket characters, trims it and puts "http" back in front. Anything after a
         * second "http" is lost.
         */
        private fun getUrl(urls: String): String {
            val url = "http" + urls.split("http")[1]
                .replace("\">", "")
                .replace(">", "")
                .replace(",", "")
                .replace("\"", "")
                .trim()
            return url
        }

        /**
         * Maps 1 to 'A', 2 to 'B' and so on, since 65 is the code of 'A'.
         */
        private fun getLetter(i: Int): Char {
            return (i + 64).toChar()
        }
    }
}
