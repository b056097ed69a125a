/*
 * Listens for SMS Retriever broadcasts and hands the listener set by initOTPListener either the
 * code taken from a received SMS or a timeout signal. The listener has to be set before the
 * broadcast arrives; if it is unset, a successful message is dropped. Any exception raised while
 * the intent is read is caught and ignored.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver() {
    private var otpReceiver: OTPReceiveListener? = null
    fun initOTPListener(receiver: OTPReceiveListener) {
        otpReceiver = receiver
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // Assumes the broadcast carries extras with a Status; a missing bundle or a wrong
                // type throws and ends up in the empty catch.
                val status = extras!![SmsRetriever.EXTRA_STATUS] as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        val messageText =
                            extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                        if (otpReceiver != null) {

                            // Removes the fixed greeting prefix and keeps the first word, e.g.
                            // "<#> Hi, Your ... code is 482913 xYz" gives "482913".
                            val otp = messageText.replace("<#> Hi, Your HomeworkApp verification code is ", "").split(" ")[0]
                            otpReceiver!!.onOTPReceived(otp)

                        }
                    }
                    CommonStatusCodes.TIMEOUT -> otpReceiver!!.onOTPTimeOut()
                }
            }
        } catch (e: Exception) {
        }
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }
}
