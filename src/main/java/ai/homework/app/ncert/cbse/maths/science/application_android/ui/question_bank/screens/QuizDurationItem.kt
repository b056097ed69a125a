/*
 * Draws a labelled card that shows the current quiz duration and a dropdown listing every option
 * in quizDuration. Tapping the text opens the menu through quizDurationExpanded. Choosing an entry
 * writes its position to selectedDurationIndex and closes the menu. The displayed text is looked
 * up from that index on each recomposition, so the caller's states are where the choice is kept.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Lazy list item with the "Duration" label and the card holding the quiz duration picker.
 */
class QuizDurationItem(private val quizDurationExpanded: MutableState<Boolean>, private val selectedDurationIndex: MutableState<Int>, private val questionBankViewModel: QuestionBankViewModel, private val quizDuration: MutableState<List<String>>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(
            text = "Duration",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        )
        Spacer(modifier = Modifier.height(height = 4.dp))
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp),
            shape = RoundedCornerShape(size = 8.dp),
            elevation = 8.dp,
            content = {
                Box {
                    // getOrElse falls back to an empty string when the index is outside the list,
                    // so a stale index shows a blank field instead of throwing. For example, index
                    // 0 on an empty list or index 3 with two options both show blank. Because
                    // clickable comes before padding, the 16.dp padding is part of the tap target.
                    Text(
                        text = quizDuration.value.getOrElse(selectedDurationIndex.value) { "" },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { quizDurationExpanded.value = true }
                            .padding(16.dp)
                    )
                    // The menu sits in the same Box as the text, so it anchors there. Tapping
                    // outside the menu sets the flag back to false.
                    DropdownMenu(
                        expanded = quizDurationExpanded.value,
                        onDismissRequest = { quizDurationExpanded.value = false }
                    ) {
                        // Each item closes the menu in the same click that records its index, so
                        // the menu does not stay open after a choice.
                        quizDuration.value.forEachIndexed { index, duration ->
                            DropdownMenuItem(onClick = {
                                selectedDurationIndex.value = index
                                quizDurationExpanded.value = false
                            }) {
                                Text(text = duration)
                            }
                        }
                    }
                }
            }
        )
        Spacer(modifier = Modifier.height(height = 20.dp))
    }
}
