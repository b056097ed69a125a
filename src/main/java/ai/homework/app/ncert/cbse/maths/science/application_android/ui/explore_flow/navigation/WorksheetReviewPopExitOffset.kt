package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

// Fixed vertical offset of 300px
internal object WorksheetReviewPopExitOffset : Function1<Int, Int> {
    /**
     * fullHeight is ignored, so the exit ends at y = +300 for every height.
     */
    override fun invoke(fullHeight: Int): Int = 300
}
