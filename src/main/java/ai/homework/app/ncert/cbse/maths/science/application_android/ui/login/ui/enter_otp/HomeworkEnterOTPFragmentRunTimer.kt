/*
 * Counts down sixty seconds in one-second ticks, showing the whole seconds left in the tvTimer
 * label of the given view, then passes that same view to the fragment's stopTimer when time runs
 * out.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import ai.homework.app.ncert.cbse.maths.science.R
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

class HomeworkEnterOTPFragmentRunTimer(
    private val view: View,
    private val fragment: HomeworkEnterOTPFragment
) : CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, padded to two digits: 5,400 ms left shows "in 0:05".
        view.findViewById<TextView>(R.id.tvTimer).text = "in 0:%02d".format(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        fragment.stopTimer(view)
    }
}
