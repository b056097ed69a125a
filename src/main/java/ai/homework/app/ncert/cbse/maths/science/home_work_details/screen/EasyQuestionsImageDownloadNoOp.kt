package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen


/**
 * Passed as the card's image download click handler, so tapping it does nothing.
 */
internal object EasyQuestionsImageDownloadNoOp : Function0<Unit> {
    override fun invoke() {}
}
