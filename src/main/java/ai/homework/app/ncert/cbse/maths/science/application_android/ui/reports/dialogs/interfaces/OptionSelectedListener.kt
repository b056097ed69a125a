/*
 * Callback that reports a chosen option string, or that choosing was cancelled.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces

interface OptionSelectedListener {
    fun onOptionSelected(option: String)
    fun onCancel()
}
