/*
 * Binds a carousel list to a RecyclerView, one row_header_carousel row per item, with
 * CarouselViewHolder drawing each card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.viewholder.CarouselViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CarouselAdapter(
    private val carouselList: ArrayList<Carousel>
) : RecyclerView.Adapter<CarouselViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_header_carousel, parent, false)
        return CarouselViewHolder(view)
    }

    /**
     * Position maps to the same index in the list, which is held by reference, so changes to it
     * need a notify call before rows update.
     */
    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = carouselList[position]
        holder.bindCards(item)
    }

    /**
     * The row count equals the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return carouselList.size
    }
}
