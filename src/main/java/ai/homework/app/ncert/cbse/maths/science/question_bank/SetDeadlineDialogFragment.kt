/*
 * Shows a dialog for picking a deadline: a spinner of eight consecutive days starting today, and
 * three number pickers for a 12-hour clock (hour, minute, AM/PM). The pickers and spinner are
 * filled from a given SelectedDeadlineData, or from the current clock when none is given. Each
 * choice is stored both as a display string and as a zero-based position, which is what gets
 * saved. On Save, the time is turned into 24-hour form. It is checked against the clock only when
 * the day is "Today". If the check passes, a new SelectedDeadlineData goes to the listener and the
 * dialog closes.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.DateItem
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData
import ai.homework.app.ncert.cbse.maths.science.question_preview.DropDownDateCheckAdapter
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.shawnlin.numberpicker.NumberPicker
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar

class SetDeadlineDialogFragment : DialogFragment() {

    /**
     * Preset passed in through newInstance; null means start from the current time. saveDeadline
     * replaces it with the result.
     */
    private var selectedDeadlineData: SelectedDeadlineData? = null
    /**
     * Must be assigned before Save is tapped, because saveDeadline and validateTime call it.
     * newInstance does this, and a lateinit read before assignment throws.
     */
    lateinit var listener: OnDeadlineSelectedListener
    lateinit var clSelectedDate: ConstraintLayout
    lateinit var tvSelectedDate: TextView
    lateinit var daySpinner: Spinner

    /**
     * Zero-based indexes into the hour, minute and AM/PM label lists built in setUpWidgets. The
     * pickers count from 1, so these are shifted by one in each direction.
     */
    private var positionHour = 0
    private var positionMinutes = 0
    private var positionAmPm = 0

    /**
     * The default of 1 picks the second spinner entry, "Tomorrow", when no preset is given.
     */
    var positionSelectedDay = 1
    /**
     * validateTime compares against the clock only while this equals "Today".
     */
    var dateSelectedStr = ""
    /**
     * The yyyy-MM-dd string of the chosen day; it is stored in the saved data.
     */
    var valueDate = ""
    var valueDateStr = ""

    companion object {
        @JvmStatic
        fun newInstance(selectedDeadline: SelectedDeadlineData?, listener: OnDeadlineSelectedListener) =
            SetDeadlineDialogFragment().apply {
                this.listener = listener
                this.selectedDeadlineData = selectedDeadline
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.date_time_picker_layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWidgets(view)
    }

    /**
     * Display strings of the current picker choices, joined into time on save.
     */
    private var hour: String = "00"
    private var minutes: String = "00"
    private var ampm: String = "am"
    var time: String = ""

    private fun setUpWidgets(view: View) {
        val npHour: NumberPicker = view.findViewById(R.id.npHour)
        val npMinutes: NumberPicker = view.findViewById(R.id.npMinutes)
        val npAmPm: NumberPicker = view.findViewById(R.id.npAMPM)
        val tvCancel: TextView = view.findViewById(R.id.tvCancel)
        val tvSave: TextView = view.findViewById(R.id.tvSave)
        clSelectedDate = view.findViewById(R.id.clSelectedDate)
        tvSelectedDate = view.findViewById(R.id.tvSelectedDate)
        daySpinner = view.findViewById(R.id.daySpinner)

        if (selectedDeadlineData != null) {
            positionHour = selectedDeadlineData!!.positionHour
            positionAmPm = selectedDeadlineData!!.positionAmPm
            positionMinutes = selectedDeadlineData!!.positionMinutes
            positionSelectedDay = selectedDeadlineData!!.positionSelectedDay
            valueDate = selectedDeadlineData!!.value
            valueDateStr = selectedDeadlineData!!.text
        }

        // Calendar.HOUR runs 0–11, which matches the label list where index 0 is "12". At 3:07 PM
        // this gives positionHour 3 ("03"), positionMinutes 7 and positionAmPm 1 ("PM").
        // positionSelectedDay keeps its default here.
        if (selectedDeadlineData == null) {
            val cal: Calendar = Calendar.getInstance()
            val hour = cal.get(Calendar.HOUR)
            val minute = cal.get(Calendar.MINUTE)
            val ampm = cal.get(Calendar.AM_PM)
            positionAmPm = ampm
            positionHour = hour
            positionMinutes = minute
        }

        val hour: MutableList<String> = mutableListOf("12", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11")
        val minutes: MutableList<String> = mutableListOf()

        val amPm: MutableList<String> = mutableListOf("AM", "PM")

        // Builds zero-padded labels "00" to "59", so each index equals its minute value.
        for (i: Int in 0..59) {
            if (i < 10) {
                minutes.add("0$i")
            } else {
                minutes.add("$i")
            }
        }

        tvCancel.setOnClickListener {
            dialog?.dismiss()
        }

        tvSave.setOnClickListener {
            saveDeadline()
        }
        tvSelectedDate.setOnClickListener {
            daySpinner.performClick()
        }

        clSelectedDate.setOnClickListener {
            daySpinner.performClick()
        }

        // Picker values 1..12 map to list indexes 0..11, hence the +1 here and the -1 in the
        // change listeners. Only the hour wheel wraps around.
        with(npHour) {
            minValue = 1
            maxValue = hour.size
            displayedValues = hour.toTypedArray()
            wrapSelectorWheel = true
            value = positionHour + 1
            isFadingEdgeEnabled = true
            isScrollerEnabled = true
            selectedTextSize = resources.getDimension(R.dimen.sp_18)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        }

        with(npMinutes) {
            minValue = 1
            maxValue = minutes.size
            displayedValues = minutes.toTypedArray()
            wrapSelectorWheel = false
            value = positionMinutes + 1
            isFadingEdgeEnabled = true
            isScrollerEnabled = true
            selectedTextSize = resources.getDimension(R.dimen.sp_18)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        }

        with(npAmPm) {
            minValue = 1
            maxValue = amPm.size
            displayedValues = amPm.toTypedArray()
            wrapSelectorWheel = false
            value = positionAmPm + 1
            isFadingEdgeEnabled = true
            isScrollerEnabled = true
            selectedTextSize = resources.getDimension(R.dimen.sp_18)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        }

        // The local lists shadow the fields, so this. targets the fields. Seeding them lets Save
        // work even if no picker is touched.
        ampm = amPm[positionAmPm]
        this.hour = hour[positionHour]
        this.minutes = minutes[positionMinutes]

        // Keeps the label and its index in step, since saveDeadline uses both.
        npHour.setOnValueChangedListener { picker, oldVal, newVal ->
            this.hour = hour[newVal - 1]
            positionHour = newVal - 1
        }

        npMinutes.setOnValueChangedListener { picker, oldVal, newVal ->
            this.minutes = minutes[newVal - 1]
            positionMinutes = newVal - 1
        }

        npAmPm.setOnValueChangedListener { picker, oldVal, newVal ->
            this.ampm = amPm[newVal - 1]
            positionAmPm = newVal - 1
        }

        // Must run after tvSelectedDate and daySpinner are found and positionSelectedDay is set,
        // because it reads all three.
        handleSpinner()
    }

    private fun saveDeadline() {
        // For example "03:07 PM" becomes "03:07 pm".
        time = "$hour:$minutes $ampm".lowercase()
        if (positionSelectedDay == 0) {
            dateSelectedStr = "Today"
        }
        // "12" stands for hour 0 of the half day
        var hour = hour.toInt() % 12

        // The comparison uses the uppercase label from the list. "12" AM gives 0, "12" PM gives
        // 12, and "03" PM gives 15.
        if (ampm == "PM")
            hour += 12
        // If the check fails, nothing is delivered and the dialog stays open.
        if (validateTime(hour, minutes.toInt())) {
            selectedDeadlineData = SelectedDeadlineData(
                tvSelectedDate.text.toString(), valueDate, time,
                positionHour, positionMinutes, positionAmPm, positionSelectedDay
            )
            listener.onSelected(selectedDeadlineData!!)
            dialog?.dismiss()
        }

    }

    /**
     * Given to the spinner adapter. It copies the chosen day's label, index and date value into
     * the fields, then closes the dropdown.
     */
    private val dateSelectedListener: DateSelected = object : DateSelected {
        override fun onDateSelected(position: Int, text: String, value: String, flag: String) {
            tvSelectedDate.text = text
            positionSelectedDay = position
            valueDate = value
            dateSelectedStr = text
            handleHiding(daySpinner)
        }
    }

    /**
     * Advances one Calendar a day per pass, covering today plus seven days. Each DateItem keeps
     * the yyyy-MM-dd date in text and the shown label in value.
     */
    private fun handleSpinner() {
        val datesArrayList = ArrayList<DateItem>()
        val dayOfTheWeek = ArrayList<String>()
        val sdf = SimpleDateFormat("EEE, dd MMM yy")
        val sdfValue = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        for (i in 0..7) {
            when (i) {
                0 -> {
                    dayOfTheWeek.add("Today")
                    datesArrayList.add(
                        DateItem(
                            isChecked = getBoolean(positionSelectedDay, i),
                            text = sdfValue.format(cal.time),
                            value = "Today"
                        )
                    )
                    dateSelectedStr = "Today"
                }

                1 -> {
                    dayOfTheWeek.add("Tomorrow")
                    datesArrayList.add(
                        DateItem(
                            isChecked = getBoolean(positionSelectedDay, i),
                            text = sdfValue.format(cal.time),
                            value = "Tomorrow"
                        )
                    )
                    dateSelectedStr = "Tomorrow"
                }

                2 -> {
                    dayOfTheWeek.add("Day after")
                    datesArrayList.add(
                        DateItem(
                            isChecked = getBoolean(positionSelectedDay, i),
                            text = sdfValue.format(cal.time),
                            value = "Day after"
                        )
                    )
                }

                else -> {
                    // Days beyond the third are labelled with the pattern EEE, dd MMM yy.
                    val strDate = sdf.format(cal.time)
                    dayOfTheWeek.add("$strDate")
                    datesArrayList.add(
                        DateItem(
                            isChecked = getBoolean(positionSelectedDay, i),
                            text = sdfValue.format(cal.time),
                            value = sdf.format(cal.time)
                        )
                    )
                }
            }
            cal.add(Calendar.DATE, 1)
        }
        // After the loop, dateSelectedStr holds "Tomorrow", the last label assigned; saveDeadline
        // sets it to "Today" only for position 0. positionSelectedDay must be 0..7, or the
        // indexing throws.
        tvSelectedDate.text = datesArrayList[positionSelectedDay].value
        valueDate = datesArrayList[positionSelectedDay].text
        valueDateStr = datesArrayList[positionSelectedDay].value

        val daySpinnerAdapter = DropDownDateCheckAdapter(
            requireContext(),
            0,
            datesArrayList,
            dateSelectedListener,
            "hw"
        )
        daySpinnerAdapter.setDropDownViewResource(R.layout.checkedtextview)

        daySpinner.adapter = daySpinnerAdapter
    }

    /**
     * Marks only the entry at the preset day position as checked.
     */
    private fun getBoolean(positionSelectedDay: Int, i: Int): Boolean {
        return positionSelectedDay == i
    }

    /**
     * For a "Today" deadline at 14:30, a choice of 14:45 passes. A choice of 14:30 or 13:59
     * reports "getTime" and fails, so a time equal to now is rejected.
     */
    private fun validateTime(hours: Int, minutes: Int): Boolean {
        try {
            if (dateSelectedStr != "Today") return true

            // Get the current calendar instance
            val currentCal = Calendar.getInstance()

            val currentHour = currentCal.get(Calendar.HOUR_OF_DAY)
            val currentMinute = currentCal.get(Calendar.MINUTE)

            if (currentHour < hours) {
                return true
            } else if (currentHour == hours) {
                if (currentMinute < minutes) {
                    return true
                } else {
                    listener.onValidationError("getTime")
                    return false
                }
            } else {
                listener.onValidationError("getTime")
                return false
            }
        } catch (e: java.lang.Exception) {

        }
        // Reached only when the block above throws.
        return false
    }

    /**
     * Gives the dialog a rounded white background, a width of 85% of the real screen width and
     * centred placement. A 1080-pixel-wide display gives 918.
     */
    override fun onResume() {
        try {
            val window = dialog?.window
            window?.setBackgroundDrawableResource(R.drawable.white_background_rounded)
            val size = Point()
            // From API 30 the display comes from the activity; before that it comes from the
            // window manager's default display.
            val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().display
            } else window?.windowManager?.defaultDisplay
            display?.getRealSize(size)
            window?.setLayout((size.x * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
            super.onResume()
        } catch (e: Exception) {

        }
    }

    private fun handleHiding(spinnerShare: Spinner) {
        // Waits 500 ms on the calling thread's looper before closing the dropdown. This requires a
        // thread with a looper, such as the main thread that runs the date callback.
        Handler(Looper.myLooper()!!).postDelayed({
            daySpinner?.run {
                try {
                    // Closes the open dropdown through the hidden Spinner method
                    val method: Method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    method.isAccessible = true
                    method.invoke(this)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)
    }

    /**
     * onValidationError receives "getTime" when a time for today is not later than now. onSelected
     * receives the saved deadline.
     */
    interface OnDeadlineSelectedListener {
        fun onValidationError(tag: String)
        fun onSelected(selectedDeadline: SelectedDeadlineData)
    }
}
