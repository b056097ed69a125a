/*
 * Six distinct bottom-sheet kinds, ranging from share and delete to archive, nudge and open.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

enum class BottomSheetType {
    BOTTOM_SHEET_SHARE, BOTTOM_SHEET_DELETE,
    BOTTOM_SHEET_EDIT, BOTTOM_SHEET_ARCHIVE,
    BOTTOM_SHEET_NUDGE_ARCHIVE, BOTTOM_SHEET_OPEN
}
