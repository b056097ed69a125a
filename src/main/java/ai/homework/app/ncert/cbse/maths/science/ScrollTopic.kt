/*
 * Declares one callback that receives an integer id to scroll to.
 */
package ai.homework.app.ncert.cbse.maths.science

interface ScrollTopic {
    fun scrollToPosition(id:Int)
}
