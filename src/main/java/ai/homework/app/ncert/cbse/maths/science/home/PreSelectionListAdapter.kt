/*
 * Shows PreSelection cards in a RecyclerView, each inflated from preselection_item and styled
 * entirely from its item's data: the text, the call-to-action, their colours, the background
 * colour and an optional image loaded with Glide. A tap anywhere on a card passes the item's type
 * to the CardCliked callback, and the host decides what happens next. The adapter keeps the list
 * it was given at construction, and getItemCount reads that list's size directly.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.PreSelection
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class PreSelectionListAdapter(private var preSelectionList: List<PreSelection>,
                              context: Context, cardCliked1: CardCliked) :
    RecyclerView.Adapter<PreSelectionListAdapter.ViewHolder>() {
    private val ctx: Context = context
    private val cardCliked: CardCliked = cardCliked1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvText : TextView = itemView.findViewById(R.id.tvText)
        val ivImageBook : ImageView = itemView.findViewById(R.id.ivImageBook)
        val tvCta : TextView = itemView.findViewById(R.id.tvCta)
        val rlLayout : ConstraintLayout = itemView.findViewById(R.id.rlLayout)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.preselection_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvText.text=preSelectionList[position].text
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names; any other value
        // throws IllegalArgumentException during binding, so all three colour fields must be well
        // formed.
        holder.tvText.setTextColor(Color.parseColor(preSelectionList[position].title_colour))
        holder.tvCta.text=preSelectionList[position].cta
        holder.tvCta.setTextColor(Color.parseColor(preSelectionList[position].cta_colour))
        holder.rlLayout.setBackgroundColor(Color.parseColor(preSelectionList[position].bg_colcour))
        // An empty image_url skips the Glide load, so the ImageView is cleared for that item.
        if(preSelectionList[position].image_url!=""){
            Glide.with(ctx).load(preSelectionList[position].image_url).into(holder.ivImageBook)
        } else {
            Glide.with(ctx).clear(holder.ivImageBook)
            holder.ivImageBook.setImageDrawable(null)
        }
        // The whole card is the tap target, and the callback receives the item's type rather than
        // its position.
        holder.rlLayout.setOnClickListener {
            cardCliked.onCardClicked(preSelectionList[position].type)
        }
    }

    override fun getItemCount(): Int {
        return preSelectionList.size
    }
}
