/*
 * Turns a key function taking index and item into one taking only a position, fetching the item
 * from the list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

internal class ItemKeyLambda(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(position: Int): Any {
        return key(position, items[position])
    }
}
