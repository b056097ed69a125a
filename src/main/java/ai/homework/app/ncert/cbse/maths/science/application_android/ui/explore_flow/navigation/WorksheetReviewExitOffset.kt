package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

// Fixed horizontal offset of 300px to the left
internal object WorksheetReviewExitOffset : Function1<Int, Int> {
    /**
     * fullWidth is ignored, so every screen width gives x = -300.
     */
    override fun invoke(fullWidth: Int): Int = -300
}
