/*
 * Callback the options adapter uses to request an image for a row.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

interface ImageClicked {
    fun onImageClicked(position:Int)
}
