/*
 * A date-picker dialog that reports one day as an unpadded "yyyy-M-d" string to a
 * DialogPickerActionListener. newInstance supplies the starting date string and the listener.
 * onViewCreated then runs setupView, which stops the calendar at today, shows the earlier date or
 * today, and updates selectedDateStr on each tap. Save sends selectedDateStr to the listener and
 * closes the dialog, while Cancel calls onCancel. onResume sizes the window to 85% of the display
 * width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces.DialogPickerActionListener
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalenderDialogFragment : DialogFragment() {

    private var prevSelectedDateString: String = ""
    lateinit var listener: DialogPickerActionListener

    /**
     * A single M and d give no zero padding, which matches the string the change listener builds.
     * For example, month index 2 and day 5 end in "-3-5".
     */
    private val dateFormatter = SimpleDateFormat("yyyy-M-d",Locale.ENGLISH)
    private var selectedDateStr : String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_calendar_layout, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system re-creates (rotation, process restore) has no listener to take the
        // date, so it closes instead.
        if (::listener.isInitialized) setupView() else dismiss()
    }


    fun setupView(){
        // customer starts at the current time. It is first used as the upper bound and then moved
        // to the date the calendar shows.
        val customer = Calendar.getInstance()
        // The limit is set before the shown date, so no day after today can be picked.
        requireView().findViewById<CalendarView>(R.id.calendarView).maxDate = customer.timeInMillis
        // A non-empty earlier date reopens the calendar on that day and becomes the default
        // result, so pressing Save without tapping returns the same string.
        if(prevSelectedDateString.isNotEmpty()){
            val previousDate = dateFormatter.parse(prevSelectedDateString)
            customer.time = previousDate
            selectedDateStr = prevSelectedDateString
        }else {
            selectedDateStr = dateFormatter.format(customer.time)
        }
        requireView().findViewById<CalendarView>(R.id.calendarView).date = customer.timeInMillis


        // CalendarView months start at zero, hence the +1. The string is built by hand in the same
        // unpadded form as dateFormatter.
        requireView().findViewById<CalendarView>(R.id.calendarView).setOnDateChangeListener { _, year, month, dayOfMonth ->
            selectedDateStr = year.toString()+"-"+(month+1).toString()+"-"+dayOfMonth.toString()
        }

        // Save works even with no tap, because selectedDateStr was already set above to the
        // earlier date or today.
        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener {
            listener.onDataSaved(selectedDateStr)
            dialog?.dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            listener.onCancel()
            dialog?.dismiss()
        }
    }


    /**
     * The width is 85% of the real display width: a 1080 px display gives 918 px. From API R the
     * display comes from the activity, and on older versions from the window manager. Any
     * exception is swallowed, and super.onResume still runs.
     */
    override fun onResume() {
        try {
            val window = dialog?.window
            window?.setBackgroundDrawableResource(R.drawable.white_background_rounded)
            val size = Point()
            val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().display
            } else window?.windowManager?.defaultDisplay
            display?.getRealSize(size)
            val width: Int = size.x
            window?.setLayout((width * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
            super.onResume()
        }catch (e : Exception){
            super.onResume()
        }
    }

    /**
     * The fields are set on the instance rather than through fragment arguments, and onViewCreated
     * relies on listener being set here.
     */
    companion object {
        @JvmStatic
        fun newInstance(prevSelectedDate : String, listener: DialogPickerActionListener): CalenderDialogFragment = CalenderDialogFragment().apply {
            this.prevSelectedDateString = prevSelectedDate
            this.listener = listener
        }
    }
}
