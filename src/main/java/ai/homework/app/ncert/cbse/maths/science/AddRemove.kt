/*
 * Declares a callback that receives a nullable question, action, chapter and book id.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel

interface AddRemove {
    fun onAddRemove(question: QuestionModel?, action: String?, chapter: String?,bookId:String?)
}
