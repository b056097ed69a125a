package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object SetDetailExitOffset : (Int) -> Int {
    /**
     * 300 px left, ignoring fullWidth. Same value as SetsHomeworkCreatedExitOffset.
     */
    override fun invoke(fullWidth: Int): Int = -300
}
