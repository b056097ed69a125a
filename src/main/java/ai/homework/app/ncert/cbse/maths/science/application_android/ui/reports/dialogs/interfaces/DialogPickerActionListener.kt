/*
 * Callback a picker dialog uses to return a saved string, or a cancel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.dialogs.interfaces

interface DialogPickerActionListener {
    fun onDataSaved(selectedData: String)
    fun onCancel()
}
