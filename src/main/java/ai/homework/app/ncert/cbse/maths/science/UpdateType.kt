package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel

/**
 * Declares one callback taking a question, its id string and a type string.
 */
interface UpdateType {
    fun updateType(question: QuestionModel, questionId:String, type:String)
}
