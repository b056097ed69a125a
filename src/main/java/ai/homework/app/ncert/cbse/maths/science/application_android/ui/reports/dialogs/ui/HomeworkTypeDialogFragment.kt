/*
 * Shows a centered dialog of five homework-type options with Save and Cancel, and reports the
 * chosen option label to a DialogPickerActionListener. newInstance supplies the listener and any
 * earlier choice, and onViewCreated restores that choice and wires each option to select().
 * select() and unSelect() share the selected and prevSelected labels, so the last chosen option is
 * drawn bold and the one before it is unbolded. getTextView() turns a label back into its view.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces.DialogPickerActionListener

import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import kotlin.jvm.JvmStatic

class HomeworkTypeDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Set only through newInstance, so the isInitialized checks below cover a dialog created any
     * other way.
     */
    private lateinit var listener: DialogPickerActionListener
    /**
     * Label of the option currently drawn bold, or on entry the value passed to newInstance; empty
     * means nothing is chosen yet.
     */
    private var prevSelected: String = ""
    /**
     * Label last tapped; Save does nothing while it is empty.
     */
    private var selected: String = "";

    companion object {

        /**
         * The earlier choice may be an option label or the key "pdf_assignment"; both resolve
         * through getTextView().
         */
        @JvmStatic
        fun newInstance(
            prevSelected: String,
            listener: DialogPickerActionListener
        ) =
            HomeworkTypeDialogFragment().apply {
                this.listener = listener
                this.prevSelected = prevSelected
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_homework_type_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system re-creates (rotation, process restore) has no listener to take the
        // choice, so it closes instead.
        if (!::listener.isInitialized) dismiss()

        // Restores the earlier choice by its option label, so the stored key "pdf_assignment"
        // becomes "PDF Assignment". Here selected equals prevSelected, so select() unbolds nothing.
        if (!prevSelected.equals("")) {
            // An unrecognised stored value falls back to the All view here, so "xyz" is restored
            // as "All".
            prevSelected = getTextView(prevSelected).text.toString();
            selected = prevSelected;
            select(getTextView(selected));
        }
        view.findViewById<TextView>(R.id.tvAll).setOnClickListener {
            select(requireView().findViewById<TextView>(R.id.tvAll)!!);
        }
        view.findViewById<TextView>(R.id.tvQuiz).setOnClickListener {
            select(requireView().findViewById<TextView>(R.id.tvQuiz)!!);
        }
        view.findViewById<TextView>(R.id.tvHomework).setOnClickListener {
            select(requireView().findViewById<TextView>(R.id.tvHomework)!!);
        }
        view.findViewById<TextView>(R.id.tvWorkSheet).setOnClickListener {
            select(requireView().findViewById<TextView>(R.id.tvWorkSheet)!!);
        }
        view.findViewById<TextView>(R.id.tvPDFAssignment).setOnClickListener {
            select(requireView().findViewById<TextView>(R.id.tvPDFAssignment)!!);
        }


        // With nothing chosen, the tap neither reports nor closes.
        view.findViewById<TextView>(R.id.tvSave).setOnClickListener {
            if (selected.length > 0) {
                if (::listener.isInitialized) listener.onDataSaved(selected);
                this.dialog?.dismiss();
            }
        }


        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (::listener.isInitialized) listener.onCancel()
            this.dialog?.dismiss();

        }
    }

    /**
     * Bolds the tapped option, gives Save the eggplant background and records the label. The first
     * choice only seeds prevSelected. A later, different choice unbolds the old option through
     * unSelect(): Quiz then Homework unbolds Quiz, while tapping Homework again leaves it bold.
     */
    private fun select(textView: TextView) {
        requireView().findViewById<TextView>(R.id.tvSave)!!
            .setBackground(requireContext().getDrawable(R.drawable.eggplant_box))
        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
        selected = textView.text.toString();
        if (prevSelected.equals("")) {
            prevSelected = selected;
        } else if (!prevSelected.equals(selected)) {
            unSelect(getTextView(prevSelected));
        }
    }

    /**
     * The PDF option matches both the stored key "pdf_assignment" and its own displayed text. Any
     * other unknown string falls back to All.
     */
    private fun getTextView(string: String): TextView {
        return when (string) {
            "All" -> requireView().findViewById(R.id.tvAll)!!
            "Quiz" -> requireView().findViewById(R.id.tvQuiz)!!
            "Homework" -> requireView().findViewById(R.id.tvHomework)!!
            "Worksheet" -> requireView().findViewById(R.id.tvWorkSheet)!!
            "pdf_assignment", requireView().findViewById<TextView>(R.id.tvPDFAssignment)!!.text.toString() -> requireView().findViewById(R.id.tvPDFAssignment)!!
            else -> requireView().findViewById(R.id.tvAll)!!
        }
    }

    /**
     * Advances prevSelected to the new choice before unbolding, so the next select() compares
     * against the option that is now bold.
     */
    private fun unSelect(textView: TextView) {
        prevSelected = selected;
        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
    }


    /**
     * Sizes the window to 85% of the display's real width, with the height wrapping the content;
     * for example, 1080 px gives 918. If styling the window fails, super.onResume() still runs.
     */
    override fun onResume() {
        try {
            val window: Window? = dialog?.window
            window?.setBackgroundDrawableResource(R.drawable.white_background_rounded)
            val size = Point()
            val display: Display? = window?.windowManager?.defaultDisplay
            display?.getRealSize(size)
            val width = size.x
            window?.setLayout(0.85.times(width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
            super.onResume()
        } catch (e: Exception) {
            super.onResume()
        }
    }

    /**
     * Routes a click by view id to select(). Ids outside the five options are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAll -> select(requireView().findViewById<TextView>(R.id.tvAll)!!)
            R.id.tvQuiz -> select(requireView().findViewById<TextView>(R.id.tvQuiz)!!)
            R.id.tvHomework -> select(requireView().findViewById<TextView>(R.id.tvHomework)!!)
            R.id.tvWorkSheet -> select(requireView().findViewById<TextView>(R.id.tvWorkSheet)!!)
            R.id.tvPDFAssignment -> select(requireView().findViewById<TextView>(R.id.tvPDFAssignment)!!)
        }
    }
}
