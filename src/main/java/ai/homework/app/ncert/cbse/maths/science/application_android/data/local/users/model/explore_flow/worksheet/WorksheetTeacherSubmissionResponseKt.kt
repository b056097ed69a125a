/*
 * Turns a submitted worksheet into the general explore accordion card, and fixes the JVM class
 * name for these extensions.
 */
@file:JvmName("WorksheetTeacherSubmissionResponseKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard

/**
 * Arguments are positional: id and banner fill the first two slots, the four middle text slots get
 * empty strings, and the last slot is 0.
 */
fun WorksheetTeacherSubmissionWorksheet.toExploreSectionAccordionChildCard():
        ExploreSectionAccordionChildCard = ExploreSectionAccordionChildCard(
    id,
    banner,
    "",
    "",
    "",
    "",
    title,
    subTitle,
    0
)
