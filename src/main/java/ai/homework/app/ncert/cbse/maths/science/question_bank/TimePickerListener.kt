/*
 * Writes a time chosen in TimePickerDialogFragment into a NestedExpandableActivity, with tag
 * choosing start or end. A selection clears the error and stores the data. It shows the time
 * uppercased in that side's spinner text and keeps the uppercased text as a flag, then runs that
 * side's check. A validation error asks the activity to show the picker again.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData

import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.Locale

class TimePickerListener(
    val tag: String,
    val activity: NestedExpandableActivity,
    val data: SelectedDeadlineData
) :
    TimePickerDialogFragment.TimeSelectedListener {
    override fun onTimeSelected(dateSelectedDeadlineData: SelectedDeadlineData) {
        // Only TAG_START_TIME selects the start branch; TAG_END_TIME, TAG_EXTEND_DEADLINE_TIME and
        // any other tag update the end time.
        if (tag == TAG_START_TIME) {
            activity.setError(false)
            activity.startTimeData = dateSelectedDeadlineData
            // The !! cannot fail here because startTimeData was just set from the non-null
            // parameter.
            activity.initStartTime = activity.startTimeData!!.time
            // A time string such as 10:30 am is shown and stored as 10:30 AM.
            activity.findViewById<TextView>(R.id.tvSpinnerStartTime).text = activity.initStartTime.uppercase(
                Locale.getDefault())
            activity.initStartFlag = activity.initStartTime.uppercase(Locale.getDefault())
            activity.findViewById<TextView>(R.id.tvSpinnerStartTime)
                .setTextColor(ContextCompat.getColor(activity, R.color.text_spinner))
            activity.checkAndValidate()
        } else {
            activity.setError(false)
            activity.endTimeData = dateSelectedDeadlineData
            activity.initEndTime = activity.endTimeData!!.time
            activity.findViewById<TextView>(R.id.tvSpinnerEndTime).text = activity.initEndTime.uppercase(Locale.getDefault())
            activity.initEndFlag = activity.initEndTime.uppercase(Locale.getDefault())
            activity.findViewById<TextView>(R.id.tvSpinnerEndTime)
                .setTextColor(ContextCompat.getColor(activity, R.color.text_spinner))
            activity.setError(false)
            activity.checkAndValidateRev()
        }
    }

    override fun onVaidationError() {
        if (tag == TAG_START_TIME) {
            activity.showDialogHere("getStartTime")
            // Only the start branch restores its data, to the value given at construction;
            // endTimeData keeps the last selection.
            activity.startTimeData = data
        } else {
            activity.showDialogHere("getEndTime")
        }
    }
}
