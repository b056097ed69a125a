/*
 * Lists the kinds that WorksheetBlock.type can hold, each carrying a string in its value property.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

enum class WorksheetBlockType(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    TEXT("text"),
    SUBJECTIVE("subjective"),
    MCQ("mcq"),
    CASE_STUDY("caseStudy"),
    UnSupported("")
}
