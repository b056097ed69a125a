/*
 * A dialog fragment that inflates a fixed layout and wires both close controls to dismiss. It
 * takes no arguments and keeps no state of its own.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.ui

import ai.homework.app.ncert.cbse.maths.science.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Error dialog of the class report ("assignment not found"); the cross and the OK button close it.
 */
class ErrorDialogFragment : DialogFragment() {

    /**
     * A factory with no arguments, exposed as a static method for Java callers.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ErrorDialogFragment()
    }

    /**
     * attachToRoot is false because the dialog fragment adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_error_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivCross).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnOk).setOnClickListener { dismiss() }
    }
}
