/*
 * Declares one callback that receives the text string to scroll to.
 */
package ai.homework.app.ncert.cbse.maths.science

interface ScrollToText {
    fun scrollToText(text:String)
}
