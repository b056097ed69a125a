package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

// Fixed vertical offset of 300px
internal object WorksheetReviewEnterOffset : Function1<Int, Int> {
    /**
     * fullHeight is ignored, so every screen height starts at y = +300.
     */
    override fun invoke(fullHeight: Int): Int = 300
}
