/*
 * Shows two report formats, PDF and Excel, in a plain Fragment and reports each tap to an
 * OptionSelectedListener. newInstance hands over the earlier choice and the listener, then
 * onViewCreated restyles that choice and setupViews() wires the clicks. Each option tap moves the
 * current label into previouslySelectedOption before selectOption() restyles both. A tap on the
 * root outside the options cancels.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces.OptionSelectedListener

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import kotlin.jvm.JvmStatic

class ReportDownloadDialogFragment : Fragment() {

    /**
     * Label of the option chosen before the current one; empty when nothing was chosen.
     */
    private var previouslySelectedOption = ""
    private var currentSelected = ""
    /**
     * Must be set before the view is created, since every click handler calls it directly.
     */
    lateinit var listener: OptionSelectedListener


    companion object {

        @JvmStatic
        fun newInstance(prevSelected: String, listener: OptionSelectedListener) =
            ReportDownloadDialogFragment().apply {
                this.previouslySelectedOption = prevSelected
                this.listener = listener
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_report_download_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setTextAppearance(int) needs API 23, so older devices skip all restyling and only the
        // callbacks run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (previouslySelectedOption.isNotEmpty()) {
                currentSelected = previouslySelectedOption
                getTextView(currentSelected).setTextAppearance(R.style.TextView_XSmall_SemiBold)
            }
        }

        setupViews(view)
    }

    private fun setupViews(view: View) = view.apply {
        findViewById<ConstraintLayout>(R.id.clDownloadRoot).setOnClickListener {
            listener.onCancel()
        }
        findViewById<TextView>(R.id.tvPDFReport).setOnClickListener {
            // The old label must be saved before currentSelected changes, or selectOption() could
            // not find the option to restyle back.
            previouslySelectedOption = currentSelected
            currentSelected = "PDF Report"
            selectOption()
            listener.onOptionSelected("PDF Report")
        }
        findViewById<TextView>(R.id.tvExcelReport).setOnClickListener {
            previouslySelectedOption = currentSelected
            currentSelected = "Excel Report"
            selectOption()
            listener.onOptionSelected("Excel Report")
        }
        // Consumes clicks on the options so they don't reach the root, which cancels
        findViewById<LinearLayout>(R.id.llOptions).setOnClickListener {

        }
    }

    /**
     * Draws the current option bold in eggplant and the previous one regular in grey. For example,
     * after PDF Report then Excel Report, Excel turns bold and PDF reverts.
     */
    private fun selectOption() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val selectedTextView = getTextView(currentSelected)
            selectedTextView.setTextAppearance(R.style.TextView_XSmall_Bold)
            selectedTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.eggplant))
            val prevSelectedTextView = getTextView(previouslySelectedOption)
            prevSelectedTextView.setTextAppearance(R.style.TextView_XSmall_Regular)
            prevSelectedTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_333333
                )
            )
        }
    }

    /**
     * Any label other than the two formats, including an empty one, resolves to the PDF option.
     */
    private fun getTextView(text: String): TextView {
        return when (text) {
            "PDF Report" -> requireView().findViewById(R.id.tvPDFReport)
            "Excel Report" -> requireView().findViewById(R.id.tvExcelReport)
            else -> requireView().findViewById(R.id.tvPDFReport)
        }
    }

}
