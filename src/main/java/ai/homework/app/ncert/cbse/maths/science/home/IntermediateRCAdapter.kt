/*
 * Shows a list of HomeworkType cards in a RecyclerView. ListAdapter diffs each submitted list with
 * the given callback, onCreateViewHolder inflates a card, and onBindViewHolder fills it from the
 * current list by position. Taps on a card's layout go back to the caller through
 * OnCardClickListener, along with the item under that card.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.HomeworkType
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class IntermediateRCAdapter(diffUtil: DiffUtil.ItemCallback<HomeworkType>,
                            private val onCardClickListener: OnCardClickListener) : ListAdapter<HomeworkType, IntermediateRCAdapter.HomeworkTypeViewHolder>(diffUtil) {

    /**
     * Declared inner so the holder can call the adapter's getItem for both binding and clicks.
     */
    inner class HomeworkTypeViewHolder(itemView: View, val onCardClickListener: OnCardClickListener) : RecyclerView.ViewHolder(itemView) {
        val tvCta = itemView.findViewById<TextView>(R.id.tv_createHW)
        val tvTitle = itemView.findViewById<TextView>(R.id.textView_title)
        val imageView = itemView.findViewById<ImageView>(R.id.imageView_item)
        val layout = itemView.findViewById<ConstraintLayout>(R.id.cl_item)

        fun bindViews(position: Int) {
            val hwType = getItem(position)
            tvCta.text = hwType.cta
            // Color.parseColor throws on a string it cannot parse, so every color field must be in
            // a form like "#FF5722".
            tvCta.setTextColor(Color.parseColor(hwType.ctaColor))
            tvTitle.text = hwType.titleText
            tvTitle.setTextColor(Color.parseColor(hwType.titleTextColor))
            layout.setBackgroundColor(Color.parseColor(hwType.bgColor))
            // Glide loads the image asynchronously into imageView, and a new load into a reused
            // holder replaces the earlier request.
            Glide.with(itemView)
                .load(hwType.image)
                .into(imageView)
        }


        /**
         * The listener is attached once per holder rather than on every bind. It reads
         * adapterPosition at tap time, so the reported item matches the card's current slot after
         * list updates.
         */
        init {
            layout.setOnClickListener {
                // NO_POSITION (-1) means the holder has been removed or its position is not yet
                // known, and getItem(-1) would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val hwItem = getItem(adapterPosition)
                    onCardClickListener.onClick(hwItem)
                }
            }
        }
    }
    interface OnCardClickListener {
        fun onClick(homeworkType: HomeworkType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeworkTypeViewHolder {
        return HomeworkTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.intermediate_rc_item,parent,false), onCardClickListener)
    }

    override fun onBindViewHolder(holder: HomeworkTypeViewHolder, position: Int) {
        holder.bindViews(position)
    }
}
