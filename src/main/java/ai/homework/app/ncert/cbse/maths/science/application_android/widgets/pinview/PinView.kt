/*
 * Checks the text length on every change and calls the listener when it equals the configured
 * digit count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A one-time-password field: once as many digits as its length (android:maxLength, else 4) are
 * entered, the listener gets the code.
 */
class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    private var otpCompletionListener: OnOtpCompletionListener? = null

    /**
     * Read on every change, so filters set later take effect.
     */
    private val itemCount: Int
        get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 4

    fun setOtpCompletionListener(listener: OnOtpCompletionListener?) {
        otpCompletionListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Fires on each change that reaches full length, so deleting and retyping one digit of a
        // full code fires again.
        if (text != null && text.length == itemCount) otpCompletionListener?.onOtpCompleted(text.toString())
    }
}
