/*
 * Reports the type string of the card the user tapped.
 */
package ai.homework.app.ncert.cbse.maths.science.home

fun interface CardCliked {
    fun onCardClicked(type: String)
}
