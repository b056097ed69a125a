/*
 * Shared constants: a default ordering of homework option keys, a page size of 10, classroom
 * status strings and type tags.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

object ClassDetailConstants {
    /**
     * The list position of each key gives its default place in the order.
     */
    val DEFAULT_HOMEWORK_OPTION_ORDER = listOf(
        "homework",
        "quiz",
        "worksheet",
        "quiz_manual",
        "pdf_assignment",
        "interactive_rapid_quiz",
        "worksheet_homework"
    )
    const val DEFAULT_PAGINATION_LIMIT = 10

    const val CLASSROOM_STATUS_ACTIVE = "active"
    const val CLASSROOM_STATUS_ARCHIVED = "archived"
    const val CLASSROOM_STATUS_DELETED = "deleted"

    /**
     * These hold the same "active" string as CLASSROOM_STATUS_ACTIVE but are separate constants.
     */
    const val TYPE_ACTIVE = "active"
    const val TYPE_INACTIVE = "inactive"
    const val TYPE_UPDATE_STATUS_TO_ARCHIVE = "typeUpdateStatusToArchive"
    const val TYPE_UPDATE_STUDENT_COUNT = "typeUpdateStudentCount"
}
