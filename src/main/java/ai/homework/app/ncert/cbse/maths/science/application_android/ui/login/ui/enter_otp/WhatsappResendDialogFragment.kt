/*
 * Shows a dialog whose OTP button reports the `selected` value to a listener and closes, but only
 * once a checkbox is ticked. newInstance sets the listener before the dialog is shown.
 * onViewCreated wires the checkbox to enable or disable the button, and onResume sizes the window.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces.DialogPickerActionListener
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic

class WhatsappResendDialogFragment : DialogFragment(), View.OnClickListener {

    private lateinit var listener: DialogPickerActionListener
    private var prevSelected: Boolean = false
    /**
     * This is the string passed to listener.onDataSaved when the enabled button is clicked, and it
     * starts empty.
     */
    private var selected: String = ""

    companion object {
        @JvmStatic
        fun newInstance(
            prevSelected: Boolean,
            listener: DialogPickerActionListener
        ): WhatsappResendDialogFragment {
            val dialog = WhatsappResendDialogFragment()
            // The listener and flag are set on fields rather than in arguments, so a re-created
            // instance loses them, which the check in onViewCreated handles.
            dialog.listener = listener
            dialog.prevSelected = prevSelected
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_whatsapp_resend_dialog, container, false)
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // A dialog the system re-creates (rotation, process restore) has no listener to take the
         // choice, so it closes instead.
         if (!::listener.isInitialized) dismiss()
         // This lookup uses the fragment's view, which is already set by the time onViewCreated
         // runs, so the `!!` inside succeeds here.
         setOTPWhatsappBtn()
         view.findViewById<Button>(R.id.getOtpBtn).setOnClickListener{
             // The button only acts once the checkbox has enabled it
             if(this.view?.findViewById<AppCompatCheckBox>(R.id.cbCheckBoxUpdates)!!.isChecked){
                 listener.onDataSaved(selected)
                 dialog?.dismiss()
             }
         }
    }

    /**
     * It is left empty because the button uses its own lambda set in onViewCreated.
     */
    override fun onClick(v: View) {}

    override fun onResume() {
        // Whatever fails in the window setup, super.onResume still runs, since Fragment requires
        // it.
        try {
            dialog?.window?.setBackgroundDrawableResource(R.drawable.white_background_rounded)

            val size = Point()

            // This is the full display size, including system bars: a 1080 px wide display gives a
            // 918 px wide dialog.
            dialog?.window?.windowManager?.defaultDisplay?.getRealSize(size)

            dialog?.window?.setLayout(
                (size.x * .85).toInt(), // width = 85% of screen width
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            dialog?.window?.setGravity(Gravity.CENTER)

            super.onResume()
        } catch (e: Exception) {
            super.onResume()
        }
    }

     private fun setOTPWhatsappBtn() {
        // Every check change re-applies the button state, so unticking disables it again.
        view?.findViewById<AppCompatCheckBox>(R.id.cbCheckBoxUpdates)!!.setOnCheckedChangeListener { compoundButton, isChecked ->
            toggleContinueBtn(isChecked)
        }
    }

     private fun toggleContinueBtn(status: Boolean) {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
        val drawableDisabled =
            ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_disabled_bg)
        view?.findViewById<Button>(R.id.getOtpBtn)!!.apply {
            // The click handler checks the checkbox state before notifying the listener.
            isClickable = status
            background = if (status) drawable else drawableDisabled
        }
    }


}
