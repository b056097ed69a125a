package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen


/**
 * Passed as the card's share click handler, so tapping share does nothing.
 */
internal object ReportCardsNoOpSecond : Function0<Unit> {
    override fun invoke() {}
}
