/*
 * Singleton five-argument function that matches a menu-select callback's shape, ignores every
 * argument and returns Unit.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

internal object PreviewNoOpMenuSelectAction : (Int, String, Int, Boolean, String) -> Unit {
    override fun invoke(
        index: Int,
        chapterQuizId: String,
        marks: Int,
        show10Qs: Boolean,
        slugId: String
    ) = Unit
}
