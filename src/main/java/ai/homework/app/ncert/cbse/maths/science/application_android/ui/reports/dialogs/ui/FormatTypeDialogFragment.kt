/*
 * A format picker dialog whose shown code wires only the tvExcel entry. It reports the chosen
 * label's text to a DialogPickerActionListener. onViewCreated marks any earlier choice again, then
 * wires the entry, Save and Cancel. select makes the tapped entry bold, restyles Save, stores the
 * label in selected and updates prevSelected so that unSelect can turn the earlier entry back to
 * regular. Save does nothing until selected is non-empty.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces.DialogPickerActionListener
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

/**
 * listener and prevSelected are set only by newInstance. Created any other way (re-created by the
 * system), listener is uninitialised and the dialog closes.
 */
class FormatTypeDialogFragment : DialogFragment(), View.OnClickListener {
    private lateinit var listener: DialogPickerActionListener
    /**
     * This is the label text of the current choice. An empty value means nothing is chosen and
     * blocks Save.
     */
    private var selected: String = ""
    /**
     * This starts as the caller's earlier choice. After that it tracks the last label chosen,
     * which select compares against.
     */
    private var prevSelected: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_format_type_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system re-creates (rotation, process restore) has no listener to take the
        // choice, so it closes instead.
        if (!::listener.isInitialized) dismiss()

        // Here selected already equals prevSelected, so select only makes the entry bold and
        // restyles Save, with nothing turned back to regular.
        if (prevSelected != "") {
            selected = prevSelected
            select(getTextView(selected))
        }

        requireView().findViewById<TextView>(R.id.tvExcel).setOnClickListener {
            select(requireView().findViewById<TextView>(R.id.tvExcel))
        }


        view.findViewById<TextView>(R.id.tvSave).setOnClickListener {
            if (selected.isNotEmpty()) {
                if (::listener.isInitialized) listener.onDataSaved(selected)
                dialog?.dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (::listener.isInitialized) listener.onCancel()
            dialog?.dismiss()
        }
    }

    /**
     * On the first pick with an empty prevSelected, the label is simply recorded. On later picks,
     * a label different from prevSelected calls unSelect on the old entry's view. Picking the same
     * label again, for example "Excel" after "Excel", leaves everything bold.
     */
    private fun select(textView: TextView) {
        requireView().findViewById<TextView>(R.id.tvSave).background =
            requireContext().getDrawable(R.drawable.eggplant_box)
        textView.typeface =
            ResourcesCompat.getFont(requireContext(),
                R.font.montserrat_bold)

        selected = textView.text.toString()
        if (prevSelected == "") {
            prevSelected = selected
        } else {
            if (prevSelected != selected) {
                unSelect(getTextView(prevSelected))
            }
        }
    }

    private fun getTextView(string: String): TextView =
        if (string == "Excel")
            view!!.findViewById(R.id.tvExcel)
        else requireView().findViewById(R.id.tvExcel)

    /**
     * The new choice is recorded as prevSelected before the old view returns to regular, so the
     * next select compares against the latest choice.
     */
    private fun unSelect(textView: TextView) {
        prevSelected = selected
        textView.typeface =
            ResourcesCompat.getFont(requireContext(),
                R.font.montserrat_regular)
    }

    /**
     * The sizing is the same as the calendar dialog, but it always uses the window manager's
     * default display. Errors are swallowed and resume continues.
     */
    override fun onResume() {
        try {
            val window = dialog?.window
            window?.setBackgroundDrawableResource(R.drawable.white_background_rounded)
            val size = Point()
            window?.windowManager?.defaultDisplay?.getRealSize(size)
            val width: Int = size.x
            window?.setLayout((width * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
            super.onResume()
        }catch (e: Exception){
            super.onResume()
        }
    }

    /**
     * Assigns the fields directly on the new instance. onViewCreated relies on listener being set
     * here.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            prevSelected: String,
            listener: DialogPickerActionListener
        ): FormatTypeDialogFragment {
            val fft = FormatTypeDialogFragment()
            fft.listener = listener
            fft.prevSelected = prevSelected
            return fft
        }
    }

    /**
     * Handles tvExcel the same way as the click listener set in onViewCreated, and ignores any
     * other view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvExcel -> {
                select(requireView().findViewById<TextView>(R.id.tvExcel))
            }
        }
    }
}
