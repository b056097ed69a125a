/*
 * Tracks, per fixed id, a class name, frequency, counter and mutable show-survey flag.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class SurveyCounter(
    val id: Int,
    var className: String,
    var frequency: Int,
    var counter: Int,
    var showSurvey: Boolean
)
