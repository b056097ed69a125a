/*
 * Shows place predictions in a RecyclerView and reports taps on them. ListAdapter compares each
 * submitted list with the given diff callback. Each row shows a model's primary and secondary
 * text. A tap looks up the row's current item again before passing it to the OnTapListener.
 */
package ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces

import ai.homework.app.ncert.cbse.maths.science.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class PlacesAutoCompleteAdapter(
    diffCallback: DiffUtil.ItemCallback<PlacesModel>,
    tapListener: OnTapListener
) : ListAdapter<PlacesModel, PlacesAutoCompleteAdapter.PlacesViewHolder>(
    diffCallback
) {

    var listener: OnTapListener

    init {
        listener = tapListener
    }

    interface OnTapListener {
        fun onTap(model: PlacesModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesViewHolder {
        return PlacesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_places_suggetions, parent, false), listener
        )
    }

    override fun onBindViewHolder(holder: PlacesViewHolder, position: Int) {
        holder.bindData(position)
    }

    /**
     * Declared inner so that it can call the adapter's getItem.
     */
    inner class PlacesViewHolder(itemView: View, tapListener: OnTapListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var tvSchoolName: TextView
        var tvPlaceName: TextView
        var listener: OnTapListener

        init {
            tvSchoolName = itemView.findViewById(R.id.tvSchoolNameItemView)
            tvPlaceName = itemView.findViewById(R.id.tvPlaceNameItemView)
            listener = tapListener
        }


        fun bindData(position: Int) {
            // The holder is its own click listener, so rebinding it to another position needs no
            // new listener. The item is read when the click happens, not when the row is bound.
            itemView.setOnClickListener(this)
            tvSchoolName.text = getItem(position)?.primaryText

            tvPlaceName.text = getItem(position)?.secondaryText
        }

        override fun onClick(v: View?) {
            // -1 is RecyclerView.NO_POSITION, which is returned while a row is being removed or is
            // waiting for layout. Taps in that state are ignored.
            if (adapterPosition != -1) {
                getItem(adapterPosition)?.let { listener.onTap(model = it) }
            }
        }
    }

}
