package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

// Fixed horizontal offset of 300px to the left
internal object FixedLeftSlideOffset : Function1<Int, Int> {
    /**
     * fullWidth is ignored, so the result is x = -300 for every width.
     */
    override fun invoke(fullWidth: Int): Int = -300
}
