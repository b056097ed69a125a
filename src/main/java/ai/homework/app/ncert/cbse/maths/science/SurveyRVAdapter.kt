/*
 * Shows a list of option strings as lettered cards in a RecyclerView and keeps a single-choice
 * highlight. A tap on a card passes its string to the OnCardTouch callback, stores that row as
 * selected and redraws both the old and new rows. bind then paints each row grey or highlighted by
 * comparing its position with the selected index.
 */
package ai.homework.app.ncert.cbse.maths.science

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SurveyRVAdapter(
    val onCardTouch: OnCardTouch,
    val list: List<String>): RecyclerView.Adapter<SurveyRVAdapter.SurveyViewHolder>() {

    /**
     * Index of the chosen row, or -1 while nothing has been chosen.
     */
    var selected:Int = -1
    /**
     * Row that was chosen before the last tap, kept so its highlight can be cleared on redraw; -1
     * when unset.
     */
    var previouslySelected = -1
    inner class SurveyViewHolder(itemView:View, val onCardTouch: OnCardTouch): RecyclerView.ViewHolder(itemView) {
        val tvOptions: TextView = itemView.findViewById(R.id.options)
        val tvAlphabets: TextView = itemView.findViewById(R.id.tvAlphabets)
        val layout: LinearLayout = itemView.findViewById(R.id.flCorrectText)



        init{

            layout.setOnClickListener {
                // Ignores taps on a row that is being removed or not yet laid out, whose position
                // would not index list.
                if ( adapterPosition != RecyclerView.NO_POSITION ) {
                    onCardTouch.onTouch(list[adapterPosition])
                    previouslySelected = selected
                    selected = adapterPosition

                    // Both rows are redrawn, the old one to lose its highlight and the new one to
                    // gain it; tapping the same row again redraws that one row twice.
                    notifyItemChanged(previouslySelected)
                    notifyItemChanged(selected)

                }
            }

        }


        fun bind(position: Int) {

            val tempString = list[position]
            tvOptions.text = tempString

            tvAlphabets.text = getOptionNumber(position).toString()

            // Every row other than the chosen one is painted grey, so a recycled row drops an old highlight.
            if ( position != selected ) {
                // Once the previously chosen row has been repainted grey, its stored index is no
                // longer needed and is reset.
                if ( position == previouslySelected ) previouslySelected = -1
                tvOptions.setTextColor(Color.parseColor("#555353"))
                tvAlphabets.setBackgroundColor(Color.parseColor("#ffffff"))
                tvAlphabets.setBackgroundResource(R.drawable.option_inner_box_grey)
                tvAlphabets.setTextColor(Color.parseColor("#555353"))
                layout.setBackgroundResource(R.drawable.options_box_grey)
            }
            if ( selected>-1 && position == selected ) {
                tvOptions.setTextColor(Color.parseColor("#270f36"))
                tvAlphabets.setBackgroundColor(Color.parseColor("#270f36"))
                tvAlphabets.setTextColor(Color.parseColor("#f2f2f2"))
                layout.setBackgroundResource(R.drawable.options_box_selected)
            }
        }

        /**
         * Maps positions 0 to 6 to the letters A to G; any other position, including 7 and above,
         * gets H.
         */
        public fun getOptionNumber(position: Int) :Char {
            when(position){
                0 -> return 'A'
                1 -> return 'B'
                2 -> return 'C'
                3 -> return 'D'
                4 -> return 'E'
                5 -> return 'F'
                6 -> return 'G'
                else -> return 'H'
            }
        }



    }



    interface OnCardTouch{
        fun onTouch(option:String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.survey_rv_item, parent, false)
        return SurveyViewHolder(view, onCardTouch)
    }

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = list.size
}
