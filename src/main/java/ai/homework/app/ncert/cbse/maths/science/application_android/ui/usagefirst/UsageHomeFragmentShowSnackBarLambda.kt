/*
 * Adapts a no-argument action to Function0; invoke runs it and returns Unit.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

private class UsageHomeFragmentShowSnackBarLambda(private val action: () -> (Unit)) :
    Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
