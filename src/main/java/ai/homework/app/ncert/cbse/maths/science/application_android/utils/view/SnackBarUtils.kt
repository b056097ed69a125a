/*
 * Shows Material snackbars, either plain or with an action, and turns a NetworkError into one.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.view

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackBarUtils {
    fun showSnackBar(view: View, message: String, duration: Int): Snackbar =
        Snackbar.make(view, message, duration).apply { show() }

    /**
     * Without an action lambda, tapping the action just dismisses the snackbar.
     */
    fun showSnackBar(view: View, message: String, actionText: String, duration: Int, action: () -> Unit = {}): Snackbar =
        Snackbar.make(view, message, duration).setAction(actionText) { action() }.apply { show() }

    /** Shows the error's message; with a callBack the snackbar stays and offers Retry. */
    fun handleErrorWithSnackBar(networkError: NetworkError?, view: View, callBack: (() -> Unit)? = null) {
        // A null error, or a null message, falls back to the default message of a new
        // NetworkError.
        val message = networkError?.message ?: NetworkError().message
        // Without a retry, the snackbar shows long and goes away by itself.
        if (callBack == null) showSnackBar(view, message, Snackbar.LENGTH_LONG)
        else showSnackBar(view, message, "Retry", Snackbar.LENGTH_INDEFINITE, callBack)
    }
}
