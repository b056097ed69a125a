package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

/**
 * Returns a fixed -300, equal to SlideOutToLeftOffset, ignoring size.
 */
object SlideOutToLeftAltOffset : (Int) -> Int {
    override fun invoke(fullSize: Int): Int {
        return -300
    }
}
