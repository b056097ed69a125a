/*
 * Distinct integer codes 0 through 9 held as const vals, so each use compiles to the literal
 * value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

object HomeConstants {

    const val BROWSER_LINK = 0

    const val HOMEWORK_TYPE_QUIZ = 1

    const val HOMEWORK_TYPE_PDF = 2
    const val TEST_SERIES = 3
    const val CLASSROOM_CREATION = 4

    const val HOMEWORK_TYPE_WORKSHEET = 5

    const val INTERACTIVE_RAPID_QUIZ = 6
    const val INTERACTIVE_QUIZ = 7
    const val REFERRAL = 8
    const val SEARCH = 9
}
