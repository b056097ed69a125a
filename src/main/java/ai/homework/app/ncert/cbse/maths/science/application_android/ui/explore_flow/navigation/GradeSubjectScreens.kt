/*
 * Names the explore flow's destinations as route strings and builds routes that carry path
 * arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

/**
 * Because the class is sealed, a when over these screens can cover every object without an else
 * branch.
 */
sealed class GradeSubjectScreens(val route: String) {

    object GradeSubjectDetailsScreen : GradeSubjectScreens("gradeSubjectDetailsScreen")
    object DocumentScreen : GradeSubjectScreens("documentScreen")
    object WorksheetScreen : GradeSubjectScreens("WorksheetScreen")
    object WorksheetReviewScreen : GradeSubjectScreens("WorksheetReviewScreen")
    object WorksheetDetailsScreen : GradeSubjectScreens("WorksheetDetailsScreen")
    object WorksheetShareScreen : GradeSubjectScreens("WorksheetShareScreen")
    object WorksheetStudentSubmissionScreen :
        GradeSubjectScreens("WorksheetStudentSubmissionScreen")

    object WorksheetBooksScreen :
        GradeSubjectScreens("WorksheetBooksScreen")


    //Function to add with arguments for navigation.
    fun withArgs(vararg args: String): String {
        /**
         * For example, DocumentScreen.withArgs("7", "maths") gives "documentScreen/7/maths", and
         * with no arguments the route is returned unchanged.
         */
        return buildString {
            append(route)
            args.forEach {
                append("/$it")
            }
        }
    }
}
