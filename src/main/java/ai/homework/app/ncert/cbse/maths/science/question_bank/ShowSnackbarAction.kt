/*
 * A no-argument function object that shows the event's value as a long Snackbar on the root view
 * of a NestedExpandableActivity's window.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.SnackBarUtils

import com.google.android.material.snackbar.Snackbar

class ShowSnackbarAction(val activity: NestedExpandableActivity, val event: ConsumableEvent) :
    () -> Unit {
    override fun invoke() {
        try {
            // A value that is not a String fails the cast; that failure and any error while
            // showing only print a stack trace.
            SnackBarUtils.showSnackBar(
                activity.window.decorView.rootView,
                event.value as String, Snackbar.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
