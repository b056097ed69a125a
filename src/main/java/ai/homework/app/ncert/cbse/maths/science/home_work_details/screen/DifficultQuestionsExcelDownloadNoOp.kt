package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

/**
 * Callback that does nothing, used as onExcelDownloadClicked for the difficult-questions card.
 */
internal object DifficultQuestionsExcelDownloadNoOp : () -> Unit {
    override fun invoke() = Unit
}
