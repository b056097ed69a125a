/*
 * Receives OTPs from the SMS receiver and types them into the fragment's PinView, and ignores
 * timeouts.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview.PinView
import ai.homework.app.ncert.cbse.maths.science.login.SMSBroadcastReceiver

class OtpListener internal constructor(private val fragment: HomeworkEnterOTPFragment) : SMSBroadcastReceiver.OTPReceiveListener {
    override fun onOTPReceived(otp: String) {
        // Drops OTPs that arrive after the fragment has left its activity; the safe calls also
        // skip the update when rootView is null or has no PinView.
        if (fragment.isAdded && fragment.activity != null) {
            fragment.rootView?.findViewById<PinView>(R.id.pinView)?.setText(otp)
        }
    }

    override fun onOTPTimeOut() {
    }
}
