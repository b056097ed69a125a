/*
 * Holds one callback, fired when a subject card is tapped, carrying the class and subject names.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.listener

interface QuizClickListener {
    fun onQuizClickListener(className : String, subjectName : String)
}
