/*
 * Renders one sub-question as a white, elevated card. QuestionContentView draws the question text,
 * tags and marks first. When showOptions is true, each option then follows in list order as an
 * OptionCard. addContentReport and showContentReportingButton are handed straight to
 * QuestionContentView, so reporting behaviour is decided there.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SubQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.OptionCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.QuestionContentView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SubQuestionCard(
    modifier: Modifier = Modifier,
    subQuestion:SubQuestion,
    questionNumber:Int,
    showOptions:Boolean = true,
    showMarks: Boolean = false,
    showCorrectOption:Boolean=true,
    addContentReport: () -> Unit,
    showContentReportingButton: Boolean = true
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 8.dp
    ) {
        // The caller's modifier is reused here and on every child, so any size or padding it
        // carries is applied at each level, not only on the Card.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Arguments are passed by position, so their order must match QuestionContentView's
            // parameter list exactly.
            QuestionContentView(
                subQuestion.questionType,
                "",
                subQuestion.questionText,
                subQuestion.tags,
                modifier,
                true,
                showMarks,
                false,
                false,
                questionNumber,
                subQuestion.marks,
                false,
                "",
                addContentReport,
                showContentReportingButton
            )

            // When false, neither the options nor the spacer above them are drawn.
            if(showOptions) {
                Spacer(modifier = Modifier.height(20.dp))
                for (i in subQuestion.options.indices) {
                    // correctOption is 1-based while i is 0-based. With correctOption 2, only
                    // index 1 is marked correct, and no option is marked when showCorrectOption is
                    // false.
                    OptionCard(
                        modifier = modifier,
                        isCorrect = subQuestion.correctOption - 1 == i && showCorrectOption,
                        text = subQuestion.options[i],
                        optionNumber = i
                    )
                    // The 4dp gap follows every option, including the last.
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }

        }
    }
}
