/*
 * Fills a carousel card row with a Carousel item's title, description and image, and makes the
 * whole row tappable. A tap does not call a listener directly. It publishes the bound Carousel on
 * EventBus, so whoever subscribes to that topic handles the click.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.viewholder

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home.Carousel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.ImageLoadingUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class CarouselViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindCards(cardData: Carousel) {
        itemView.findViewById<TextView>(R.id.tvItemTitle).text = cardData.itemTitle
        itemView.findViewById<AppCompatTextView>(R.id.tvItemDescription).text = cardData.itemDescription

        ImageLoadingUtils.loadImage(
            itemView.findViewById<AspectImageView>(R.id.ivCardImage),
            cardData.itemImage,
            itemView.context
        )

        // The listener is set again on every bind, so a recycled row always reports the item it
        // shows now.
        itemView.setOnClickListener {
            onCarouselCardClick(cardData)
        }
    }

    private fun onCarouselCardClick(cardData: Carousel) {
        // Wraps the item in ConsumableEvent under the "carousel_card_click" topic, so subscribers
        // must listen on exactly this string.
        EventBus.publish("carousel_card_click", ConsumableEvent(value = cardData))
    }

}
