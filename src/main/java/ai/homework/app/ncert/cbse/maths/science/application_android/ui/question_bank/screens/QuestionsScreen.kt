/*
 * Renders a question's sub-questions as a vertical list of cards. QuestionsScreen reads the UI
 * state and, only when it holds data, passes the sub-question list to SubQuestionLoader, which
 * draws one card per item. Content reports flow back through addContentReport with the reported
 * item's questionId.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SubQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.SubQuestionCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows the sub-questions of the loaded question; marks are hidden in the homework flow.
 */
@Composable
fun QuestionsScreen(
    questionState: State<UIState<Question>>, modifier: Modifier = Modifier,flowtype: String,addContentReport: (String) -> Unit
) {
    // With null data nothing is drawn, spacers included; reading value inside composition makes
    // this recompose when the state changes.
    questionState.value.data?.let {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(smokeGrey)
                .padding(horizontal = 10.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(Modifier.height(20.dp))

            // Only an exact "homework" hides marks, so any other string shows them; the correct
            // option and report button keep SubQuestionLoader's defaults of true.
            SubQuestionLoader(list = it.subQuestions, showOptions = true, showMarks = (flowtype != "homework"), addContentReport = addContentReport)

            Spacer(Modifier.height(20.dp))

        }
    }
}


/**
 * Defaults show options, the correct option and the report button but hide marks.
 */
@Composable
fun SubQuestionLoader(modifier : Modifier = Modifier,list: List<SubQuestion>, showOptions : Boolean = true, showMarks : Boolean = false, showCorrectOption : Boolean = true,addContentReport: (String) -> Unit,showContentReportingButton : Boolean =true) {
    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Each card gets index plus one, so the third item receives 3, and a lambda that already
        // holds that item's questionId.
        list.forEachIndexed { currentIndex, item->
            SubQuestionCard(modifier,item,currentIndex+1, showOptions = showOptions, showMarks = showMarks, showCorrectOption = showCorrectOption, addContentReport ={ addContentReport(item.questionId) }, showContentReportingButton = showContentReportingButton )
            // The gap follows every card, the last one too, so the list ends with 16dp of space.
            Spacer(Modifier.height(16.dp))
        }
    }
}
