package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

/**
 * Callback that does nothing, used as onImageDownloadClicked for the difficult-questions card.
 */
internal object DifficultQuestionsImageDownloadNoOp : () -> Unit {
    override fun invoke() = Unit
}
