/*
 * Holds a sample QuestionCardFooter with two tags, MCQ selected, and callbacks that do nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsQuestionCardFooterKt {
  @JvmField
  public val `lambda-1`: @Composable
  () -> Unit = {
    QuestionCardFooter(showSavedMark = "- Remove", tags =	listOf("MCQ","SUBJECTIVE"), onSavedMarkClick = {}, onTagSelected = {}, selectedTag = "MCQ")
  }
}
