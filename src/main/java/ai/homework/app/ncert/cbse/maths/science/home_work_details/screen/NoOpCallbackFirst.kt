package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

/**
 * Callback that does nothing, used as onDownloadClicked for the difficult-questions card.
 */
internal object NoOpCallbackFirst : () -> Unit {
    override fun invoke() = Unit
}
