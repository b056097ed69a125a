/*
 * Defines the Interactive Question Bank's navigation destinations as singleton objects, each
 * holding a fixed route string; withArgs turns a route into a concrete path by appending arguments
 * as slash-separated segments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

/** Destinations for the Interactive Question Bank. */
sealed class InteractiveQuestionBankScreens(val route: String) {
    /**
     * Example: StudentSubmissionDetailScreen.withArgs("7", "x") yields
     * "studentSubmissionDetailScreen/7/x"; with no arguments the bare route is returned.
     */
    fun withArgs(vararg args: String) = buildString {
        append(route)
        // Each argument adds one "/"-prefixed segment in call order, so an empty string still adds
        // a trailing "/".
        args.forEach { append("/$it") }
    }

    object InteractiveBooksScreen : InteractiveQuestionBankScreens("interactiveBooks")

    object InteractiveBookScreen : InteractiveQuestionBankScreens("interactiveBookScreen")

    object SetsReviewScreen : InteractiveQuestionBankScreens("interactiveSetReviewScreen")

    object AddHomeworkDetailsScreen : InteractiveQuestionBankScreens("addDetailsScreen")

    object SetsHomeworkCreatedScreen : InteractiveQuestionBankScreens("interactiveSetsCreatedScreen")

    object InteractiveSetDetailScreen :
        InteractiveQuestionBankScreens("setDetailScreen")

    object StudentSubmissionDetailScreen :
        InteractiveQuestionBankScreens("studentSubmissionDetailScreen")

    object StudentSubmissionSetDetailScreen :
        InteractiveQuestionBankScreens("studentSubmissionSetDetailScreen")
}
