/*
 * An offset function that returns 300 for any input, such as a full width.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation

internal object ConstantOffset300 : (Int) -> Int {
    override fun invoke(ignored: Int) = 300
}
