/*
 * Shows a sort menu for a report list, with options for name, score and attempted questions, and
 * reports each tap to an OptionSelectedListener. Tapping the dimmed root around the options calls
 * onCancel instead. Two string keys move through the taps: before each selection, the outgoing key
 * is copied into previouslySelectedOption, and selectOption then restyles both the new and the old
 * option. The score option is shown only when homeworkType is exactly "quiz". Instances must come
 * from newInstance so that the listener is assigned before any tap.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class ReportSortingDialogFragment : Fragment() {

    /**
     * Seeded by newInstance; on each tap it is overwritten with the outgoing key so selectOption
     * can reset that option's style.
     */
    private var previouslySelectedOption = ""
    /**
     * Assigned only in newInstance; a lateinit read before assignment throws, so any tap on a
     * fragment built otherwise fails.
     */
    lateinit var listener: OptionSelectedListener
    /**
     * Holds "name", "score" or "attempted_q" once chosen, or stays empty until a previous choice
     * or a tap sets it.
     */
    private var currentSelected = ""
    private var homeworkType = ""

    companion object {
        @JvmStatic
        fun newInstance(
            prevSelected: String,
            homeworkType: String,
            listener: OptionSelectedListener
        ) =
            ReportSortingDialogFragment()
                .apply {
                    // Fields are set on the new instance before it is attached, so onViewCreated
                    // already sees them.
                    this.previouslySelectedOption = prevSelected
                    this.listener = listener
                    this.homeworkType = homeworkType
                }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_report_sorting_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The one-argument setTextAppearance exists only from API 23, so on older devices the
        // initial highlight is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (previouslySelectedOption.isNotEmpty()) {
                currentSelected = previouslySelectedOption
                // The initial highlight is SemiBold with no colour change, while a tap gives Bold
                // in eggplant.
                getTextView(currentSelected).setTextAppearance(R.style.TextView_XSmall_SemiBold)
            }
        }
        // "Quiz".lowercase() is "quiz", and the comparison is case-sensitive, so a type of "Quiz"
        // also hides the score row.
        if(homeworkType != "Quiz".lowercase()){
            requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clScore).visibility = View.GONE
        }
        setupViews(view)
    }

    private fun setupViews(view: View) {
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clSortingRoot)
            .setOnClickListener {
                listener.onCancel()
            }

        requireView().findViewById<TextView>(R.id.tvName).setOnClickListener {
            // Tapping the option that is already selected makes both keys equal, so selectOption's
            // second step wins and leaves it Regular and grey.
            previouslySelectedOption = currentSelected
            currentSelected = "name"
            selectOption()
            listener.onOptionSelected(currentSelected)

        }
        requireView().findViewById<TextView>(R.id.tvScore).setOnClickListener {
            previouslySelectedOption = currentSelected
            currentSelected = "score"
            selectOption()
            listener.onOptionSelected(currentSelected)
        }
        requireView().findViewById<TextView>(R.id.tvAttempted).setOnClickListener {
            previouslySelectedOption = currentSelected
            currentSelected = "attempted_q"
            selectOption()
            listener.onOptionSelected(currentSelected)
        }

        // Consumes clicks on the options panel so they don't reach the root, which cancels
        requireView().findViewById<LinearLayout>(R.id.llOptions).setOnClickListener {}
    }

    /**
     * Styles the new option first and the old one second, so the order decides the result when
     * both map to the same view; below API 23 nothing is restyled.
     */
    private fun selectOption() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getTextView(currentSelected).apply {
                setTextAppearance(R.style.TextView_XSmall_Bold)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.eggplant))
            }
            // An empty previous key maps to tvName, so the first tap resets the name option to
            // Regular even if it was never highlighted.
            getTextView(previouslySelectedOption).apply {
                setTextAppearance(R.style.TextView_XSmall_Regular)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_333333))
            }
        }
    }

    /**
     * Maps a sort key to its option view; any unknown key, including an empty one, falls back to
     * tvName.
     */
    private fun getTextView(text: String): TextView {
        val textView: TextView
        when (text) {
            "score" -> {
                textView = requireView().findViewById<TextView>(R.id.tvScore)
            }
            "attempted_q" -> {
                textView = requireView().findViewById<TextView>(R.id.tvAttempted)
            }
            "name" -> {
                textView = requireView().findViewById<TextView>(R.id.tvName)
            }
            else -> {
                textView = requireView().findViewById<TextView>(R.id.tvName)
            }
        }
        return textView
    }

}
