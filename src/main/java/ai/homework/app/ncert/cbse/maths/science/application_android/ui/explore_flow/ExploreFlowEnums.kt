/*
 * Converts strings to and from the explore-flow enums, mapping any unrecognised string to None
 * instead of failing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow

/**
 * Matching is exact and case-sensitive, so "download pdf" yields None.
 */
fun String.toDocumentDropDownList() = when (this) {
    "Download PDF" -> DocumentDropDownList.DownloadPdf
    "Report Issue" -> DocumentDropDownList.ReportIssue
    else -> DocumentDropDownList.None
}

fun DocumentCtaAction.toString() = when (this) {
    DocumentCtaAction.Share -> "share"
    DocumentCtaAction.Download -> "download"
    else -> ""
}

/**
 * Reverses the value field: "share" gives Share, and anything else, including "", gives None.
 */
fun String.toDocumentCtaAction() = when (this) {
    "download" -> DocumentCtaAction.Download
    "share" -> DocumentCtaAction.Share
    else -> DocumentCtaAction.None
}
