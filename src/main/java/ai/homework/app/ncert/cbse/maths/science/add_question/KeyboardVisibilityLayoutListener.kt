/*
 * Detects whether the soft keyboard is showing. On each global layout pass it compares the root
 * view's height with the visible window frame. It must be added to a ViewTreeObserver to receive
 * those passes. It reports only changes of state, and since it starts as closed, a hidden keyboard
 * on the first pass reports nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityLayoutListener(
    private val parentView: View,
    private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener) : ViewTreeObserver.OnGlobalLayoutListener {
    private val defaultKeyboardHeightDP = 100
    private val EstimatedKeyboardDP =
        defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
    private val rect = Rect()

    private var alreadyOpen = false

    override fun onGlobalLayout() {

        val estimatedKeyboardHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            EstimatedKeyboardDP.toFloat(),
            parentView.resources.displayMetrics
        ).toInt()

        parentView
            .getWindowVisibleDisplayFrame(rect)

        // Example: a 2400 px root with a 1500 px visible frame gives 900. At density 3 the 148 dp
        // threshold is 444 px, so the keyboard counts as shown.
        val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
        val isShown = heightDiff >= estimatedKeyboardHeight

        if (isShown == alreadyOpen) {
            Log.i("Keyboard state", "Ignoring global layout change...")
            return
        }
        alreadyOpen = isShown
        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
    }

}
