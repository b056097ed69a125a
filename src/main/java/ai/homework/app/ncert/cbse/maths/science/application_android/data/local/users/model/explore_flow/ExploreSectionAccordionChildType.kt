/*
 * Lists the kinds of accordion child, each tied to a string value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

enum class ExploreSectionAccordionChildType(val value: String) {
    Accordion("accordion"), Card("card"),UnSupported("")
}
