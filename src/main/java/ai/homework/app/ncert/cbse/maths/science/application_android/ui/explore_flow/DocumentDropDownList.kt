/*
 * Enum whose value holds the dropdown item's display label.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow

enum class DocumentDropDownList(val value: String) {
    DownloadPdf("Download PDF"),
    ReportIssue("Report Issue"),
    None("")
}
