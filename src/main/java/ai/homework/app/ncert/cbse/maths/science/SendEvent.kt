/*
 * Declares one callback carrying a question, an action string and a chapter string.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel

interface SendEvent {
    fun sendEvent(question: QuestionModel, action:String, chapter:String)
}
