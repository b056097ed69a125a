/*
 * Declares a single callback that receives a chapter's id string.
 */
package ai.homework.app.ncert.cbse.maths.science

interface AddChapterNotification {
        fun addChapterNotification(chapterId : String)
}
