/*
 * Identity mapper that returns each title string unchanged as a CharSequence.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

private val WorksheetReviewScreenTitleMapper: (String) -> CharSequence = { it }
