/*
 * Declares the callback a list uses to report a tapped book or chapter entry.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

import ai.homework.app.ncert.cbse.maths.science.model.AutoCompleteBooks

interface AddChatperClicked {
    fun onItemClicked(position: Int,aCompleteObj: AutoCompleteBooks,isChapter: Boolean)
}
