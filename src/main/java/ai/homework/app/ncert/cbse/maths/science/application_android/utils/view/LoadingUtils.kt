/*
 * Shows a spinner in a transparent dialog and dismisses it on request.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * One progress dialog at a time; showLoader replaces a shown one.
 */
object LoadingUtils {
    /**
     * Holds a Dialog, and with it its Context, until hideLoader clears it.
     */
    private var loader: Dialog? = null

    fun showLoader(context: Context, cancelable: Boolean, tag: String) {
        // Dismisses any earlier dialog first, so one never stays orphaned on screen.
        hideLoader()
        loader = Dialog(context).apply {
            setContentView(ProgressBar(context).apply { this.tag = tag })
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(cancelable)
            show()
        }
    }

    fun hideLoader() {
        // Only a showing dialog is dismissed; the reference is cleared either way.
        loader?.takeIf { it.isShowing }?.dismiss()
        loader = null
    }
}
