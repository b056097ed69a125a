package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen


/**
 * Passed as the card's help click handler, so tapping help does nothing.
 */
internal object ReportCardsNoOpFirst : Function0<Unit> {
    override fun invoke() {}
}
