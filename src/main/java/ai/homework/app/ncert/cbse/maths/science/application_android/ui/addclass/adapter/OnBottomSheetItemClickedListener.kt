/*
 * Callback through which a bottom-sheet row reports the tapped option string to its host.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.adapter

interface OnBottomSheetItemClickedListener {
    fun onClicked(option: String)
}
