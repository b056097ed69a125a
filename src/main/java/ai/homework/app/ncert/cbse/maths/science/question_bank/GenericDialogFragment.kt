/*
 * Shows a fixed two-button dialog and reports the chosen button to a DialogActionListener.
 * newInstance sets the title, body, button texts and listener as properties. onCreateView inflates
 * dialog_generic, onViewCreated fills the views through setupView, and onResume sizes the window.
 * Either button first calls onButtonClicked with CLICK_POSITIVE or CLICK_NEGATIVE and then
 * dismisses the dialog.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.R

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

class GenericDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(
            title: String,
            body: String,
            positiveText: String,
            negativeText: String,
            listener: DialogActionListener
        ) : GenericDialogFragment {
            // Texts and listener live only in fields, not in arguments. Build it through
            // newInstance so they are set before onViewCreated reads the lateinit properties; a
            // dialog the system re-creates (rotation, process restore) has none, so it closes.
            return GenericDialogFragment().apply {
                this.title = title
                this.body = body
                this.textPositive = positiveText
                this.textNegative = negativeText
                this.listener = listener
            }
        }
    }

    lateinit var listener : DialogActionListener
    lateinit var title : String
    lateinit var body : String
    lateinit var textPositive : String
    lateinit var textNegative : String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only listener is checked; if it is set but a text property is not, setupView throws when
        // it reads that property.
        if (::listener.isInitialized) setupView(view) else dismiss()
    }

    fun setupView(view: View) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvBody: TextView = view.findViewById(R.id.tvBody)
        val btnPositive: TextView = view.findViewById(R.id.btnPositive)
        val btnNegative: TextView = view.findViewById(R.id.btnNegative)
        tvTitle.text = title
        tvBody.text = body
        btnPositive.text = textPositive
        btnNegative.text = textNegative
        // The dialog is not cancelable, so back presses and outside taps do not close it; only the
        // two buttons do.
        isCancelable = false
        btnNegative.setOnClickListener {
            listener.onButtonClicked(CLICK_NEGATIVE)
            dialog?.dismiss()
        }
        btnPositive.setOnClickListener {
            listener.onButtonClicked(CLICK_POSITIVE)
            dialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_generic, container, false)
    }

    override fun onResume() {
        try {
            dialog?.window?.setBackgroundDrawableResource(R.drawable.white_background_rounded)
            val width: Int

            // From API level R the activity's display is used; older levels fall back to the
            // window manager's deprecated defaultDisplay.
            val display: Display? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    requireActivity().display
                }
                else -> {
                    @Suppress("DEPRECATION")
                    dialog?.window?.windowManager?.defaultDisplay
                }
            }

            val size = Point()
            display?.getRealSize(size)
            width = size.x

            // The window takes 85% of the real screen width and wraps its content in height; for
            // example, a width of 1080 pixels gives 918.
            dialog?.window?.setLayout(
                (width * 0.85).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog?.window?.setGravity(Gravity.CENTER)
            super.onResume()
        } catch (e: Exception) {
            super.onResume()
        }
    }

    /**
     * Receives either CLICK_POSITIVE or CLICK_NEGATIVE from the buttons wired in setupView.
     */
    interface DialogActionListener {
        fun onButtonClicked(type: String)
    }
}
