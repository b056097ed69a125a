/*
 * Derives a lazy-list key by passing an index and items[index] to key; an out-of-range index
 * throws.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

internal class ExploreBySubjectGradeItemKey(
    private val key: (Any, Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    public override fun invoke(index: Int): Any = key(index, items[index])
}
