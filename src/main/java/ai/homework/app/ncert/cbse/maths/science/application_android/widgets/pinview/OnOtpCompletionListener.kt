/*
 * Receives the complete code once a PinView is full.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview

interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String?)
}
