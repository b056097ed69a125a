/*
 * Renders question-bank questions as Compose cards. QuestionsLoadingViewLazy builds a scrolling
 * list of a header slot, one entry per question made by QuestionsLoadingItemContent, and a bottom
 * gap. QuestionCard stacks the question content, option lists, case-study sub-questions, detail
 * buttons, an add/remove footer and a not-attempted banner, each switched on by boolean flags and
 * string type codes such as "MCQ", "RE_ORDER" and "CASE_STUDY". The option views turn 1-based
 * correctOption and selectedOption numbers into per-option flags. The footer and detail buttons
 * only forward clicks to callbacks supplied by the caller.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Mcq
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SubQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkYellow
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.SubQuestionLoader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

/**
 * Shows nothing at all, not even the header, when questions is empty. The caller's modifier is
 * handed to the header and to each item, while the LazyColumn itself uses a fresh full-width
 * Modifier.
 */
@Composable
fun QuestionsLoadingViewLazy(
    modifier: Modifier = Modifier,
    questions: List<Question>,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController,
    questionsMap: HashMap<String, Question>?,
    showDetails: Boolean = true,
    headerContent: @Composable (modifier: Modifier) -> Unit,
    showQuestionType: Boolean,
    showQuestionMarks: Boolean,
    showQuestionNumber: Boolean,
    showOptions: Boolean = false,
    showSubTopicOptions: Boolean = false,
    showSubQuestions: Boolean = false,
    showCorrectOption: Boolean = true,
    showQuestionDifficulty: Boolean
) {
    if (questions.isNotEmpty()) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            item {
                headerContent(modifier)
            }
            // QuestionsLoadingItemContent is called with the whole list and every flag, and the
            // value it returns is invoked with the item scope and the index. The index is what
            // selects the question for this row.
            items(questions.size) { index ->
                QuestionsLoadingItemContent(
                    questions,
                    questionsMap,
                    questionBankViewModel,
                    modifier,
                    showDetails,
                    showQuestionNumber,
                    showQuestionType,
                    showQuestionMarks,
                    showQuestionDifficulty,
                    showOptions,
                    showSubQuestions,
                    showSubTopicOptions,
                    showCorrectOption,
                    navHostController
                )(this, index)
            }
            // Adds a 50dp gap after the last question so that it can scroll clear of the bottom
            // edge.
            item {
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }

}


/**
 * selectedQuestionType decides which option view appears and whether the Choices button can show,
 * while questionType drives the case-study tag, the sub-questions, the Questions button and the
 * re-order exception in the banner. Both are compared against literal strings, so any other
 * spelling matches no branch.
 */
@Composable
fun QuestionCard(
    modifier: Modifier = Modifier,
    isQuestionSelected : Boolean,
    showDetails: Boolean = true,
    questionNumber: Int,
    flowType : String,
    selectedQuestionType: String,
    marks: Float,
    tags: List<String>,
    questionFormant: String,
    questionType: String,
    questionText: String,
    showQuestionDetails : () -> Unit,
    options: List<String>,
    solution: String,
    solutionVideo: String,
    onButtonClick: () -> Unit,
    onOptionSelected : (String) -> Unit,
    showQuestionNumber: Boolean,
    showQuestionType: Boolean,
    showQuestionMarks: Boolean,
    difficulty: String,
    showQuestionDifficulty : Boolean,
    showOptions: Boolean = false,
    correctOption: Int = -1,
    showSubQuestions: Boolean = false,
    subQuestions: List<SubQuestion> = emptyList(),
    showSubTopicOptions: Boolean = false,
    cardElevation: Dp = 16.dp,
    showCorrectOption: Boolean = true,
    addContentReport : (String) -> Unit,
    showContentReportingButton: Boolean = true,
    isShowSelected : Boolean = false,
    selectedOption : Int = -1,
    studentName : String = "",
    mcq : Mcq? = null,
    status : String = "",
    showCaseStudyTag : Boolean = true,
    showQuestionTypeName: Boolean = false,
    isCaseStudyMcq : Boolean = false,


    ) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = cardElevation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The case-study tag is shown only when showCaseStudyTag is set and questionType is
            // "CASE_STUDY". The report callback given here always calls addContentReport with an
            // empty string.
            QuestionContentView(
                selectedQuestionType,
                questionFormant,
                questionText,
                tags,
                Modifier.padding(horizontal = 16.dp),
                showQuestionNumber,
                showQuestionMarks,
                showQuestionType,
                showCaseStudyTag && questionType == "CASE_STUDY",
                questionNumber,
                marks,
                showQuestionDifficulty,
                difficulty,
                { addContentReport("") },
                showContentReportingButton,
                showQuestionTypeName,
                isCaseStudyMcq
            )
            Spacer(modifier = Modifier.height(10.dp))

            // && binds tighter than ||, so this reads showOptions && (MCQ || (!isShowSelected &&
            // RE_ORDER)). MCQ options always use the plain list, and re-order questions use it
            // only when the student's answer is not being shown.
            if (showOptions && (selectedQuestionType == "MCQ" || !isShowSelected && selectedQuestionType == "RE_ORDER")) {
                OptionsView(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    options,
                    correctOption,
                    showCorrectOption,
                    isShowSelected,
                    selectedOption,
                    studentName
                )
            }

            // This is the complement of the re-order case above, so a re-order question gets
            // exactly one of the two views when showOptions is on. The literal true makes the card
            // always render in the student-answer mode.
            if (showOptions && isShowSelected && selectedQuestionType == "RE_ORDER") {
                ReOrderOptionsView(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    showCorrectOption,
                    true,
                    studentName,
                    mcq,
                    status
                )
            }

            // Sub-questions need all three conditions. For example, a "CASE_STUDY" question with
            // an empty subQuestions list shows none.
            if (showSubQuestions && subQuestions.isNotEmpty() && questionType == "CASE_STUDY") {
                SubQuestionLoader(
                    Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                    subQuestions,
                    showSubTopicOptions,
                    showQuestionMarks,
                    showCorrectOption,
                    addContentReport,
                    showContentReportingButton
                )
            }

            // The detail buttons and the add/remove footer appear or disappear together under
            // showDetails.
            if (showDetails) {
                QuestionDetailsButtons(
                    questionType = questionType,
                    showQuestionDetails = { showQuestionDetails() },
                    options = options,
                    solution = solution,
                    solutionVideo = solutionVideo,
                    canShowOptionsButton = selectedQuestionType != "SUBJECTIVE"
                )
                QuestionTypeSelectionPanel(
                    questionType = questionType,
                    flowType = flowType,
                    onButtonClick = { onButtonClick() },
                    isQuestionSelected = isQuestionSelected,
                    onOptionSelected = { onOptionSelected(it) },
                    selectedType = selectedQuestionType
                )
            }

            // Banner shown when the student has not attempted the question
            if (isShowSelected && (selectedOption == -1 && questionType != "RE_ORDER" && status != "not_attempted" || status == "not_attempted")) {
                // Reached when status is "not_attempted", or when no option was picked
                // (selectedOption -1) on a question whose questionType is not "RE_ORDER" and whose
                // status is something else. For example, an MCQ with selectedOption -1 and status
                // "" shows the banner, while a RE_ORDER question with status "" does not. Either
                // way, isShowSelected must be true.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(DarkYellow),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.question_issue),
                        contentDescription = "question issue",
                        modifier = Modifier
                            .padding(start = 22.dp, top = 8.dp, end = 10.dp)
                            .background(DarkYellow)
                            .size(20.dp)
                    )
                    Text(
                        "Not attempted",
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .background(DarkYellow),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

/**
 * correctOption and selectedOption count from 1, while optionNumber gets the 0-based index. With
 * correctOption 2, only the second option (index 1) is marked correct, and only if
 * showCorrectOption is set. With -1, nothing is marked. The same modifier is applied to the column
 * and to each OptionCard.
 */
@Composable
fun OptionsView(
    modifier: Modifier = Modifier,
    options: List<String>,
    correctOption: Int,
    showCorrectOption: Boolean = true,
    isShowSelected : Boolean = false,
    selectedOption : Int = -1,
    studentName : String = ""

) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each option is followed by an 8dp gap, and a 10dp gap closes the list.
        options.forEachIndexed { index, option ->
            OptionCard(
                modifier,
                isCorrect = index + 1 == correctOption && showCorrectOption,
                optionNumber = index,
                text = option,
                isShowSelected, index+1==selectedOption, studentName
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * When showCorrectOption is false, the status is replaced by an empty string before it reaches
 * ReOrderOptionsCard, so the card gets no status to display.
 */
@Composable
fun ReOrderOptionsView(
    modifier: Modifier = Modifier,
    showCorrectOption: Boolean = true,
    isShowSelected: Boolean = false,
    studentName: String = "",
    mcq: Mcq? = null,
    status: String = ""
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ReOrderOptionsCard(
            modifier,
            isShowSelected, studentName, mcq, if (showCorrectOption) status else ""
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}


/**
 * The footer label flips between "- Remove" and "+ Add" on isQuestionSelected. The selectable
 * types come from QuestionBankConstants for this questionType and flowType pair, and the current
 * choice is passed through as selectedType.
 */
@Composable
private fun QuestionTypeSelectionPanel(
    modifier: Modifier = Modifier,
    questionType: String,
    flowType: String,
    onButtonClick: () -> Unit,
    isQuestionSelected: Boolean,
    onOptionSelected : (String) -> Unit,
    selectedType : String
){
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(R.color.smoke_grey),
        elevation = 8.dp
    ) {
        // The type list is recomputed from questionType and flowType on each recomposition of this
        // card.
        val listOfQuestionType = QuestionBankConstants.getListOfQuestionType(questionType,flowType)
        QuestionCardFooter(
            Modifier.fillMaxWidth(),
            if (isQuestionSelected) "- Remove" else "+ Add",
            listOfQuestionType,
            { onButtonClick() },
            { selectedType -> onOptionSelected(selectedType) },
            selectedType
        )
    }
}

/**
 * All three buttons call the same showQuestionDetails callback, so their labels differ but the
 * action is shared. Dividers are drawn above and below each button that is shown.
 */
@Composable
private fun QuestionDetailsButtons(
    modifier: Modifier = Modifier,
    questionType: String,
    showQuestionDetails: () -> Unit,
    options: List<String>,
    solution: String,
    solutionVideo: String,
    canShowOptionsButton: Boolean,
){
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        //case study button
        if (questionType == "CASE_STUDY") {
            Divider(color = colorResource(R.color.smoke_grey))
            // The Questions button is tied only to questionType "CASE_STUDY" and is independent of
            // the options and solution inputs.
            QuestionDetailButton(
                buttonText = "Questions",
                onClick = { showQuestionDetails() }
            )
            Divider(color = colorResource(R.color.smoke_grey))
        }

        //options button
        if (canShowOptionsButton && options.isNullOrEmpty().not()) {
            // Choices needs a non-empty options list and canShowOptionsButton. The caller sets
            // that flag to false when the selected type is "SUBJECTIVE", so subjective questions
            // never show this button even if they have options.
            Divider(color = colorResource(R.color.smoke_grey))
            QuestionDetailButton(
                buttonText = "Choices",
                onClick = { showQuestionDetails() }
            )
            Divider(color = colorResource(R.color.smoke_grey))

        }

        if ((canShowOptionsButton && options.isNullOrEmpty().not()) || solution.isNotBlank() || solutionVideo.isNotBlank()) {
            // Adds a divider whenever either the Choices or the Solutions button will appear below
            // the earlier sections.
            Divider(color = colorResource(R.color.smoke_grey))
        }

        //solution button
        if (solution.isNotBlank() || solutionVideo.isNotBlank()) {
            // Solutions appears if either the solution text or the video value is non-blank.
            // Whitespace-only strings count as blank.
            QuestionDetailButton(
                buttonText = "Solutions",
                onClick = { showQuestionDetails() }
            )
            Divider(color = colorResource(R.color.smoke_grey))

        }

        // A 20dp gap separates the buttons from the footer card that follows.
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Draws only an empty Surface and takes no inputs.
 */
@Composable
private fun QuestionCardPreview() {
    Surface {
    }
}
