/*
 * Mutable holder of text, value and time strings plus four integer position fields.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class SelectedDeadlineData(
    var text: String,
    var value: String,
    var time: String,
    var positionHour: Int,
    var positionMinutes: Int,
    var positionAmPm: Int,
    var positionSelectedDay: Int,


)
