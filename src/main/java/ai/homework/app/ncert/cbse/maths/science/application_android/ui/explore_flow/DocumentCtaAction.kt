/*
 * Enum whose value string names the document call-to-action.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow

enum class DocumentCtaAction(val value: String) {
    Download("download"),
    Share("share"),
    None("")
}
