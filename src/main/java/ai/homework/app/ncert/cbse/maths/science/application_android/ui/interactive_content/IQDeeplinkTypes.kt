/*
 * Lists the deep link kinds that IQDeeplinkManager can hold, including none.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content

enum class IQDeeplinkTypes {
    SHOW_SETS_DETAILS,
    NO_DEEPLINK,
    STUDENT_SUBMISSION_DETAILS,
    CREATE
}
