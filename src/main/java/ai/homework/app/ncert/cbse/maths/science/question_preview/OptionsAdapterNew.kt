/*
 * Shows each option string of a multiple-choice question as a row labelled A to H by position.
 * Each option is split into lines, and every non-blank line becomes an image loaded by Glide, a
 * KaTeX formula or a plain text view, added in order to the row's container, which is emptied
 * first on every bind.
 */
package ai.homework.app.ncert.cbse.maths.science.question_preview

import ai.homework.app.ncert.cbse.maths.science.R

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.judemanutd.katexview.KatexView

/**
 * ctx supplies the layout inflater for the child views and is the context handed to Glide.
 */
class OptionsAdapterNew(private var answerList: List<String>, context: Context) :
    RecyclerView.Adapter<OptionsAdapterNew.ViewHolder>() {
    val ctx = context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llLayout: LinearLayout = itemView.findViewById(R.id.llLayout)
        val tvAlphabet: TextView = itemView.findViewById(R.id.tvAlphabets)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.final_options_new, parent, false)
        return ViewHolder(view)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Child views are inflated without a parent and then added to llLayout one by one.
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentList = getArrayOfContent(answerList[position])
        // Emptied on every bind so a recycled row does not keep the previous option's views.
        holder.llLayout.removeAllViews()

        val len = contentList.size

        // k walks from 0 to len - 1; both branches advance it and stop once it reaches len, so
        // every line is visited once. Lines ["x", "", "$y$"] give a text view, nothing, then a
        // KaTeX view.
        var k = 0
        if (len > 0) {
            while (true) {
                val langObj = contentList[k].trim().toString()
                if (langObj != "" && langObj != null) {
                    // The untrimmed line is checked for "<image" and "http", and the URL is taken
                    // from it.
                    if (contentList[k].contains("<image") && contentList[k].contains("http")) {
                        val imageUrl = getUrl(contentList[k])
                        val customView: View = inflater.inflate(R.layout.image_layout, null)

                        val image = customView.findViewById<ImageView>(R.id.mFloImageView)
                        Glide.with(ctx).load(imageUrl).into(image)
                        holder.llLayout.addView(customView)
                    } else if (langObj.contains("$")) {
                        // A failure while inflating or setting the formula is dropped, so that
                        // line simply does not appear.
                        try {
                            val customView: View = inflater.inflate(
                                R.layout.row_option_light_egg_plant,
                                null
                            )
                            val mathTextLayout = customView.findViewById<View>(
                                R.id.mvMathView2
                            ) as KatexView
                            mathTextLayout.setText(contentList[k])

                            holder.llLayout.addView(customView)
                        } catch (e: Exception) {
                        }
                    } else {
                        val customView: View = inflater.inflate(
                            R.layout.options_textview_egg_plant_light,
                            null
                        )

                        val textview = customView.findViewById<TextView>(R.id.tvMathtext)
                        textview.text = contentList[k]
                        holder.llLayout.addView(customView)
                    }
                    if (++k >= len) {
                        break
                    }
                } else {
                    if (++k >= len) {
                        break
                    }
                }
            }
        }
        // Positions 0 to 7 get the letters A to H; the when has no other branch, so higher
        // positions keep whatever text the label already had.
        when (position) {
            0 -> {
                holder.tvAlphabet.text = "A"
            }

            1 -> {
                holder.tvAlphabet.text = "B"
            }

            2 -> {
                holder.tvAlphabet.text = "C"
            }

            3 -> {
                holder.tvAlphabet.text = "D"
            }

            4 -> {
                holder.tvAlphabet.text = "E"
            }

            5 -> {
                holder.tvAlphabet.text = "F"
            }

            6 -> {
                holder.tvAlphabet.text = "G"
            }

            7 -> {
                holder.tvAlphabet.text = "H"
            }


        }
    }

    /**
     * Splits on "\n" and drops only trailing empty strings: "a\n\nb\n\n" splits to ["a", "", "b",
     * "", ""] and returns ["a", "", "b"].
     */
    private fun getArrayOfContent(questions: String): MutableList<String>
    {

        val list = mutableListOf<String>()
        list.clear()

        val input = questions
        val regex = Regex("\n")
        val result = input.split(regex).reversed().dropWhile { it.isEmpty() }.reversed()
        list.addAll(result.toMutableList())

        return list
    }

    override fun getItemCount(): Int {
        return answerList.size
    }

    /**
     * Keeps the text after the first "http", puts "http" back and removes quotes, ">" and commas;
     * a second "http" cuts the URL there. Callers pass only lines containing "http", so split[1]
     * exists.
     */
    private fun getUrl(urls: String): String {
        val split = urls.split("http")
        return ("http" + split[1].replace("\">", "")
            .replace(">".toRegex(), "")
            .replace(",".toRegex(), "")
            .replace("\"", "").trim())
    }
}
