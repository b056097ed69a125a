/*
 * Maps a raw type string to ExploreSectionAccordionChildType, and JvmName fixes the Java class
 * name to DocumentsResponseKt.
 */
@file:JvmName("DocumentsResponseKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

fun String.toExploreSectionAccordionChildType(): ExploreSectionAccordionChildType {
    // Matching is exact and case-sensitive, so "Card" becomes UnSupported.
    return when (this) {
        "accordion" -> ExploreSectionAccordionChildType.Accordion
        "card" -> ExploreSectionAccordionChildType.Card
        else -> ExploreSectionAccordionChildType.UnSupported
    }
}
