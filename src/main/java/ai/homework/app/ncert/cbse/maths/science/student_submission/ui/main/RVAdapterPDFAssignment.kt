/*
 * Shows a PDF assignment submission using the same card layout as the subjective questions. Each
 * bind hides the question header, tags, type and question text, shows the first answer page
 * through Glide, labels the check button by the corrected flag and, when there are more pages,
 * fills a nested ImageRVAdapter with the remaining pages, collapsed at first. Taps on the check
 * button and collapses of the page list go to the OnCardClickListener with the position given to
 * bind.
 */
package ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.Submission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class RVAdapterPDFAssignment(private val context: Context, private val list: List<Submission>, private val listener: OnCardClickListener) : RecyclerView.Adapter<RVAdapterPDFAssignment.StudentSubmissionViewHolder>(){

    /**
     * onCheckAnswerClicked fires on every tap of the check button; onExpandLayoutClicked fires
     * only when an open page list is collapsed, not when it is opened.
     */
    interface OnCardClickListener {
        fun onCheckAnswerClicked(position: Int)
        fun onExpandLayoutClicked(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentSubmissionViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.student_subjective_details_new,parent,false)
        return StudentSubmissionViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: StudentSubmissionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class StudentSubmissionViewHolder(itemView: View, private val listener: OnCardClickListener) : RecyclerView.ViewHolder(itemView) {

        private val llLayout: LinearLayout = itemView.findViewById(R.id.llQuestion)
        private val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        private val ivFirst: ImageView = itemView.findViewById(R.id.ivFirst)
        private val expandLayout: LinearLayout = itemView.findViewById(R.id.expandLayout)
        private val checkThisAnswer: TextView = itemView.findViewById(R.id.checkThisAnswer)
        private val rvImages: RecyclerView = itemView.findViewById(R.id.rvImages)
        private val tvImagesCount: TextView = itemView.findViewById(R.id.tvImagesCount)
        private val type: TextView = itemView.findViewById(R.id.type)
        private val tvAllQuestions: TextView = itemView.findViewById(R.id.tvAllQuestions)
        private val rlHeader: RelativeLayout = itemView.findViewById(R.id.rlItemHeader)
        private val rvTags: RecyclerView = itemView.findViewById(R.id.rvTags)

        fun bind(position: Int) {
            rlHeader.visibility = View.GONE
            tvAllQuestions.visibility = View.VISIBLE
            rvTags.visibility = View.GONE
            type.visibility = View.GONE
            tvQuestion.visibility = View.GONE
            // The first page prefers correctedUrl over originalUrl. When the submission has no
            // pages at all, the first image and the check button are hidden.
            if(list[position].answerImages.isNotEmpty()) {
                if (list[position].answerImages[0].correctedUrl != "") {
                    Glide.with(context)
                        .load(list[position].answerImages[0].correctedUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.gray_placeholder)
                        .into(ivFirst)
                } else if (list[position].answerImages[0].originalUrl != "") {
                    Glide.with(context)
                        .load(list[position].answerImages[0].originalUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.gray_placeholder)
                        .into(ivFirst)
                } else {
                    // Unlike ImageRVAdapter, a first page with neither URL gets the placeholder
                    // drawable set directly after the pending load is cleared.
                    Glide.with(context).clear(ivFirst)
                    ivFirst.setImageResource(R.drawable.gray_placeholder)
                }

                checkThisAnswer.visibility = View.VISIBLE
                ivFirst.visibility = View.VISIBLE
            } else {
                ivFirst.visibility = View.GONE
                checkThisAnswer.visibility = View.GONE
            }


            if(list[position].corrected){
                checkThisAnswer.text = "Re-check"
                checkThisAnswer.setBackgroundResource(R.drawable.button_green)
                checkThisAnswer.setTextColor(ContextCompat.getColor(context, R.color.correct_ans))
            }else {
                checkThisAnswer.text = "Check this answer"
                checkThisAnswer.setBackgroundResource(R.drawable.button_blue_bg_3)
                checkThisAnswer.setTextColor(ContextCompat.getColor(context, R.color.card_bg2))
            }

            // With 4 pages the count reads "+ 3 more pages" and the nested list holds pages 2 to
            // 4.
            if(list[position].answerImages.isNotEmpty() && list[position].answerImages.size>1){
                expandLayout.visibility = View.VISIBLE
                rvImages.visibility = View.VISIBLE
                val size = list[position].answerImages.size-1
                tvImagesCount.text = "+ $size more pages"
                rvImages.layoutManager = LinearLayoutManager(context)
                // The first page is already shown in ivFirst
                val images = list[position].answerImages.toMutableList()
                images.removeAt(0)
                val imageRVAdapter = ImageRVAdapter(context, images)
                rvImages.isNestedScrollingEnabled= false
                rvImages.adapter = imageRVAdapter
                // Made visible above and hidden here, so the nested list starts collapsed while
                // the expand row is shown.
                rvImages.visibility = View.GONE
            }else {
                expandLayout.visibility = View.GONE
                rvImages.visibility = View.GONE
            }

            // Both click handlers capture the position passed to bind, not the holder's current
            // adapter position.
            checkThisAnswer.setOnClickListener {
                listener.onCheckAnswerClicked(position)
            }

            // Opening clears the count text; collapsing restores "+ n more pages" and then
            // notifies the listener.
            expandLayout.setOnClickListener {
                if(rvImages.visibility == View.VISIBLE) {
                    rvImages.visibility = View.GONE
                    val size = list[position].answerImages.size-1
                    tvImagesCount.text = "+ $size more pages"
                    listener.onExpandLayoutClicked(position)
                } else {
                    tvImagesCount.text = ""
                    rvImages.visibility = View.VISIBLE
                }
            }

        }

    }
}
