package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

/**
 * Callback that does nothing, used as onExcelRequested for the difficult-questions card.
 */
internal object NoOpCallbackSecond : () -> Unit {
    override fun invoke() = Unit
}
