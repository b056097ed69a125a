/*
 * Declares a callback that receives a chapter id, a subtopic and a position.
 */
package ai.homework.app.ncert.cbse.maths.science

interface FetchQuestions {
    fun onQuestionsFetched(chapter_id : String,subTopic : String,position : Int)
}
