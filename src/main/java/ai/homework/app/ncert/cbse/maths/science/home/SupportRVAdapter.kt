/*
 * Shows the FAQ questions through a ListAdapter, where the supplied DiffUtil callback decides how
 * each submitted list is applied, and sends taps back through OnTapListener. Each row shows only
 * the question text, while the listener receives the whole item including the answer.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.HelpQuestions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SupportRVAdapter(
    diffUtilCallback: DiffUtil.ItemCallback<HelpQuestions>,
    val onTapListener: OnTapListener,
) : ListAdapter<HelpQuestions, SupportRVAdapter.SupportViewHolder>(diffUtilCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportViewHolder {
        return SupportViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_support_frag, parent, false),
            onTapListener
        )
    }

    override fun onBindViewHolder(holder: SupportViewHolder, position: Int) {
        holder.bindData(position)
    }

    interface OnTapListener {
        fun onTap(item: HelpQuestions)
    }

    /**
     * An inner class so it can call the adapter's getItem. The click listener is set once per
     * holder, not on every bind.
     */
    inner class SupportViewHolder(
        itemView: View,
        val onTapListener: OnTapListener
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        fun bindData(position: Int) {
            itemView.findViewById<TextView>(R.id.tv_questions).text = getItem(position).question
        }

        /**
         * Uses the holder's position at the moment of the tap, so the tapped item is correct even
         * after the list has changed. NO_POSITION, as during a removal, is ignored.
         */
        override fun onClick(v: View?) {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onTapListener.onTap(getItem(adapterPosition))
            }
        }
    }
}
