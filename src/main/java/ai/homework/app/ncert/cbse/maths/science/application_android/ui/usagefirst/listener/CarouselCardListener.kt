/*
 * Callback contract for reacting to a tapped carousel card, identified by an integer card type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.listener

interface CarouselCardListener {
    fun onCarouselCardClicked(cardType: Int)
}
