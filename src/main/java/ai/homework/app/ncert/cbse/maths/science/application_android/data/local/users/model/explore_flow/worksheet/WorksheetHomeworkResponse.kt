/*
 * Holds a list of homework worksheets and turns one worksheet into an explore accordion child card
 * for display.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard

data class WorksheetHomeworkResponse(
    val worksheets : List<WorksheetHomeworkWorksheet>
)

fun WorksheetHomeworkWorksheet.toExploreSectionAccordionChildCard() : ExploreSectionAccordionChildCard {
    /**
     * Arguments are passed by position, so their order must match the card's constructor; the four
     * empty strings and the zero fill slots that a worksheet has no data for.
     */
    return ExploreSectionAccordionChildCard(
        this.id,
        this.banner,
        "",
        "",
        "",
        "",
        this.title,
        this.subTitle,
        0,
        this.versionId
    )
}
