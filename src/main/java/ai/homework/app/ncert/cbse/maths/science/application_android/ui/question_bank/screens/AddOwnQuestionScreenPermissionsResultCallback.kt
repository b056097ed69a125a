package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

/**
 * A stateless singleton, so granting or denying leaves the screen state as it was.
 */
internal object AddOwnQuestionScreenPermissionsResultCallback : Function1<Map<String, Boolean>, Unit> {
    override fun invoke(map: Map<String, Boolean>) {
        // The permission results are not handled here
    }
}
