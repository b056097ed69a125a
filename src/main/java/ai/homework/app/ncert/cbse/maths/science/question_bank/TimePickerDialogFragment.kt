/*
 * Shows a dialog with three wheel pickers for a 12-hour clock time (hour, minute, AM/PM) and
 * reports the choice through TimeSelectedListener. The deadline data and listener are set by
 * newInstance before the dialog is shown. setUpWidgets then places the wheels at the deadline's
 * saved positions, or at the current time when there is no deadline, and each wheel's change
 * listener keeps a display string and a zero-based position in step. Saving builds the time text,
 * checks it against the deadline's day, writes the result into the same SelectedDeadlineData
 * object and passes it to the listener.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.shawnlin.numberpicker.NumberPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Keys read from the arguments bundle in onCreate; newInstance puts neither, so param1 and param2
 * stay null for instances it builds.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TimePickerDialogFragment : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * saveDeadline calls this without a check, so tapping save before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: TimeSelectedListener
    private var selectedDeadlineData: SelectedDeadlineData? = null
    /**
     * Zero-based indexes into the hour, minute and AM/PM lists; the pickers count from 1, so each
     * picker value is its position plus one.
     */
    private var positionHour = 0
    private var positionAmPm = 0
    private var positionMinutes = 0
    private var hour = "00"
    private var minutes = "00"
    private var ampm = "am"
    /**
     * Lowercased "hh:mm am" text that saveDeadline builds, for example "07:05 pm".
     */
    var time = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Restored by the system, the picker has neither its deadline nor its listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_time_picker_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWidgets(view)
    }

    /**
     * Must run after the view is inflated, because it looks up the pickers and buttons and both
     * reads and writes the position fields.
     */
    fun setUpWidgets(view: View) {

        val npHour = view.findViewById<NumberPicker>(R.id.npHour)
        val npMinutes = view.findViewById<NumberPicker>(R.id.npMinutes)
        val npAMPM = view.findViewById<NumberPicker>(R.id.npAMPM)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvSave = view.findViewById<TextView>(R.id.tvSave)

        selectedDeadlineData?.let {
            positionHour = it.positionHour
            positionAmPm = it.positionAmPm
            positionMinutes = it.positionMinutes
        }

        if (selectedDeadlineData == null) {
            val currentHour = Calendar.getInstance()
            // Calendar.HOUR is 0..11, which matches the index into arrayHour below; at 12:30 PM
            // this gives 0, which shows "12", and AM_PM gives 1, which shows "PM".
            val currentHourIn24Format = currentHour[Calendar.HOUR]
            val currentMinutes = currentHour[Calendar.MINUTE]
            val ampm = currentHour[Calendar.AM_PM]
            positionAmPm = ampm
            positionHour = currentHourIn24Format
            positionMinutes = currentMinutes
        }

        // "12" comes first so that index 0 shows as 12 o'clock; index 3 is "03".
        val arrayHour = listOf<String>("12", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11")
        val arrayMinutes = mutableListOf<String>()
        val arrayAmPm = listOf<String>("AM", "PM")

        // Builds "00".."59", so each index equals its minute.
        for (pos in 0..59) {
            if (pos < 10)
                arrayMinutes.add("0" + pos)
            else
                arrayMinutes.add(pos.toString())
        }

        tvCancel.setOnClickListener {
            this.dialog?.dismiss()
        }

        tvSave.setOnClickListener {
            saveDeadline()
        }

        // Values run 1..12. Only the hour wheel wraps from 12 back to 01; the minute and AM/PM
        // wheels stop at their ends.
        npHour.apply {
            minValue = 1
            maxValue = arrayHour.size
            displayedValues = arrayHour.toTypedArray()
            value = positionHour + 1
            isFadingEdgeEnabled = true
            isScrollerEnabled = true
            wrapSelectorWheel = true
            selectedTextSize = this.resources.getDimension(R.dimen.sp_18)
            typeface = ResourcesCompat.getFont(this.context, R.font.montserrat_bold)
        }

        npMinutes.apply {
            minValue = 1
            maxValue = arrayMinutes.size
            displayedValues = arrayMinutes.toTypedArray()
            value = positionMinutes + 1
            isFadingEdgeEnabled = true
            isScrollerEnabled = true
            wrapSelectorWheel = false
            selectedTextSize = this.resources.getDimension(R.dimen.sp_18)
            typeface = ResourcesCompat.getFont(this.context, R.font.montserrat_bold)
        }

        npAMPM.apply {
            minValue = 1
            maxValue = arrayAmPm.size
            displayedValues = arrayAmPm.toTypedArray()
            value = positionAmPm + 1
            isFadingEdgeEnabled = true
            isScrollerEnabled = true
            wrapSelectorWheel = false
            selectedTextSize = this.resources.getDimension(R.dimen.sp_18)
            typeface = ResourcesCompat.getFont(this.context, R.font.montserrat_bold)
        }

        // Seeds the strings from the starting positions, so saving without moving a wheel still
        // gives a full time.
        ampm = arrayAmPm[positionAmPm]
        hour = arrayHour[positionHour]
        minutes = arrayMinutes[positionMinutes]

        // Converts the 1-based picker value back to a list index; newVal 1 gives "12".
        npHour.setOnValueChangedListener { picker, oldVal, newVal ->
            val position = newVal - 1
            hour = arrayHour[position]
            positionHour = position
        }
        npMinutes.setOnValueChangedListener { picker, oldVal, newVal ->
            val position = newVal - 1
            minutes = arrayMinutes[position]
            positionMinutes = position
        }

        npAMPM.setOnValueChangedListener { picker, oldVal, newVal ->
            val position = newVal - 1
            ampm = arrayAmPm[position]
            positionAmPm = position
        }
    }

    private fun saveDeadline() {
        // Hour "12", minutes "05" and "PM" give "12:05 PM", then "12:05 pm" after lowercasing.
        time = hour + ":" + minutes + " " + ampm
        time = time.lowercase()

        // "12" parses to 12, which validateTime reduces to 0 for Calendar.HOUR.
        val valid = validateTime(hour.toInt(), minutes.toInt(), positionAmPm)

        if (!valid) {
            listener.onVaidationError()
            return
        } else {
            // This changes the caller's own object in place, because newInstance stores the
            // reference it was given.
            selectedDeadlineData?.apply {
                this.time = this@TimePickerDialogFragment.time
                this.positionHour = this@TimePickerDialogFragment.positionHour
                this.positionMinutes = this@TimePickerDialogFragment.positionMinutes
                this.positionAmPm = this@TimePickerDialogFragment.positionAmPm
            }

            // Without a deadline there is nothing to put the time on.
            selectedDeadlineData?.let { listener.onTimeSelected(it) }
        }

        // Reached only after a valid time; a validation error returns early and leaves the dialog
        // open.
        this.dialog?.dismiss()
    }

    private fun validateTime(hour: Int, minutes: Int, amPm: Int): Boolean {
        val cal = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // The date comes from value in yyyy-MM-dd form, so the parsed time starts at midnight with
        // zero seconds and milliseconds. Without a deadline there is no day to check against.
        val date = simpleDateFormat.parse(selectedDeadlineData?.value ?: return true)
        cal.time = date
        // Calendar.HOUR runs 0..11, so the displayed "12" maps to 0
        cal.set(Calendar.HOUR, hour % 12)
        cal.set(Calendar.MINUTE, minutes)
        cal.set(Calendar.AM_PM, amPm)

        // Only a deadline whose text is "Today" is compared with the present moment; any time is
        // accepted on other days.
        if (selectedDeadlineData?.text == "Today") {
            val currentTime: Calendar = Calendar.getInstance()
            // With the clock at 10:15 AM, a choice of 10:10 AM fails and 10:20 AM passes.
            if (cal.before(currentTime) || cal == currentTime) return false
        }
        return true
    }


    /**
     * Sets the window to 85% of the real display width, so a 1080 px display gives 918 px, and
     * centers it. Any exception falls through to a plain super.onResume, which keeps the default
     * window size.
     */
    override fun onResume() {
        try {
            dialog?.window?.setBackgroundDrawableResource(R.drawable.white_background_rounded)
            val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.requireActivity().display
            } else dialog?.window?.windowManager?.defaultDisplay
            val size = Point()

            display?.getRealSize(size)
            val width = size.x
            dialog?.window?.setLayout((width * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setGravity(Gravity.CENTER)

            super.onResume()
        } catch (e: Exception) {
            super.onResume()
        }
    }

    /**
     * onTimeSelected receives the updated deadline; onVaidationError fires when a time for today
     * is not later than now.
     */
    interface TimeSelectedListener {
        fun onTimeSelected(dateSelectedDeadlineData: SelectedDeadlineData)
        fun onVaidationError()
    }

    companion object {
        /**
         * The deadline and listener are kept in fields, not in the arguments bundle, so a
         * recreated fragment does not get them back.
         */
        @JvmStatic
        fun newInstance(dateSelectedDeadlineData: SelectedDeadlineData?, listener: TimeSelectedListener) =
            TimePickerDialogFragment().apply {
                selectedDeadlineData = dateSelectedDeadlineData
                this.listener = listener
            }
    }
}
