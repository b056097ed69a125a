/*
 * Returns -300 px for every fullWidth passed in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object SetsHomeworkCreatedExitOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -300
}
