/*
 * Shows one question bank question full screen: a close button, the question content, a sticky tab
 * row over a horizontal pager of tab pages, and a footer for adding or removing the question and
 * picking its type. Input arrives as a State<UIState<Question>>, and nothing is drawn until its
 * data is non-null. Selection is read from the view model's selectedQuestionLiveData. Tabs and
 * TabsContent share one PagerState, so tapping a tab scrolls the pager and the current page drives
 * the tab highlight and indicator.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.QuestionCardFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.QuestionContentView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionDetailsTabItems
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState

import android.annotation.SuppressLint
import android.util.Log

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun QuestionDetailScreen(
    questionId: String,
    chapterId: String,
    questionDetailsState: State<UIState<Question>>,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController,
    modifier: Modifier = Modifier
) {
    // This runs on every recomposition, so the log line repeats each time the screen redraws.
    Log.d("hwTypeDbug", "flow_type: ${questionBankViewModel.flowType} hwName: ${questionBankViewModel.homeworkName} hwType: ${questionBankViewModel.homeworkType}")

    // The loading spinner further down sits inside this let, so while data is null nothing is
    // shown at all, not even the spinner.
    questionDetailsState.value.data?.let { questionData ->
        val scrollState = rememberScrollState()

        val selectedQuestionCollections = questionBankViewModel.selectedQuestionLiveData.observeAsState()
        val recomposeQuestionCardState = questionBankViewModel.recomposeQuestionCardState
        val listOfQuestionType = QuestionBankConstants.getListOfQuestionType(questionData.questionType, questionBankViewModel.flowType)
        var isQuestionSelected = false
        // The selection check runs only when this value is zero or more. A negative value leaves
        // isQuestionSelected false, and the footer then shows "+ Add".
        if (recomposeQuestionCardState.value >= 0) {
            isQuestionSelected = QuestionBankConstants.checkIfQuestionIsSelected(selectedQuestionCollections.value, questionData.questionId)
        }

        // Case-study questions are always treated as "MCQ". Otherwise a selected entry's own type
        // wins, falling back to the question's default when that entry's type is null.
        val selectedQuestionType = if (questionData.isCaseStudyQuestion) {
            "MCQ"
        } else {
            if (isQuestionSelected) {
                // The !! assumes that a true result from checkIfQuestionIsSelected means the map
                // holds this questionId. If the map lacks it, this line throws.
                selectedQuestionCollections.value?.get(questionData.questionId)!!.selectedQuestionType
                    ?: questionData.selectedQuestionType
            } else {
                questionData.selectedQuestionType
            }
        }

        // The list is rebuilt on each recomposition in the fixed order Questions, Choices,
        // Solutions, and that order sets the page indices. For example, a non-case-study MCQ with
        // options and a solution gets [Choices, Solutions], so page 0 is Choices.
        val detailsTab = mutableListOf<QuestionDetailsTabItems>()
        // Tabs shown depend on the question's type, options and solution
        if (questionData.questionType == "CASE_STUDY") {
            detailsTab.add(QuestionDetailsTabItems.Questions)
        }

        // A "SUBJECTIVE" type hides the Choices tab even when options exist. Null or empty options
        // also leave it out.
        if (selectedQuestionType != "SUBJECTIVE") {
            questionData.options?.let {
                if (it.isNotEmpty())
                    detailsTab.add(QuestionDetailsTabItems.Choices)
            }
        }

        // Either a text solution or a solution video is enough to add the Solutions tab.
        if (questionData.solution.isNotBlank() || questionData.solutionVideo.isNotBlank()) {
            detailsTab.add(QuestionDetailsTabItems.Solutions)
        }

        val tabState = rememberPagerState()

        // These are assigned again on every recomposition. rememberLazyListState returns the same
        // instance each time within this composition, so the view model keeps stable references.
        questionBankViewModel.choicesLazyListState = rememberLazyListState()
        questionBankViewModel.questionsLazyListState = rememberLazyListState()
        questionBankViewModel.solutionLazyListState = rememberLazyListState()

        // The loading overlay is added to the composition after this Box, so it draws on top of
        // the content.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Back navigation is handled here. CloseButton is passed the same action, since its
                // own clickable receives the tap.
                IconButton(
                    onClick = {
                        navHostController.popBackStack()
                    },
                    modifier = Modifier
                        .align(alignment = Alignment.Start)
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    content = { CloseButton(onClick = { navHostController.popBackStack() }) }
                )

                // weight(1f) gives the list the space left between the close button and the
                // footer, which keeps the footer pinned at the bottom.
                LazyColumn(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .weight(1.0f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Marks are hidden in the "homework" flow, and difficulty is shown only when
                    // isInteractiveQuizFlow is true for the flow type.
                    item {
                        QuestionContentView(
                            questionType = questionData.questionType,
                            questionFormat = questionData.questionFormat,
                            questionText = questionData.text,
                            tags = questionData.tags,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp),
                            showQuestionNumber = false,
                            showQuestionMarks = questionBankViewModel.flowType != "homework",
                            showQuestionType = false,
                            showCaseStudyTag = questionData.questionType == "CASE_STUDY",
                            questionNumber = 0,
                            marks = questionData.marks,
                            showQuestionDifficulty = QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType),
                            difficulty = questionData.difficulty,
                            addContentReport = {
                                questionBankViewModel.addContentReport(questionData.questionId)
                            },
                        )
                        Spacer(Modifier.height(20.dp))

                    }
                    // With no tabs, neither the header nor the pager is added, so the pager is
                    // never built with a count of zero.
                    if (detailsTab.isNotEmpty()) {
                        // stickyHeader needs the ExperimentalFoundationApi opt-in. It keeps the
                        // tab row pinned at the top while the list scrolls past the question
                        // content.
                        stickyHeader {
                            Tabs(tabs = detailsTab, pagerState = tabState, modifier = Modifier.fillMaxWidth())
                        }

                        item {
                            // The whole pager is one list item. Content reports from any tab
                            // forward the reported id to the view model.
                            TabsContent(detailsTab, tabState, questionDetailsState, questionBankViewModel.flowType){
                                questionBankViewModel.addContentReport(it)
                            }
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.smoke_grey)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label follows isQuestionSelected, so it flips only when the selection
                    // check above is recomputed.
                    val addOrRemoveQuestionText =
                        if (isQuestionSelected) "- Remove" else "+ Add"
                    // Both callbacks capture isQuestionSelected and questionData from this
                    // composition. The footer's selectedType comes straight from questionData, not
                    // from the selectedQuestionType value computed above.
                    QuestionCardFooter(
                        buttonText = addOrRemoveQuestionText,
                        listOfRadioItems = listOfQuestionType,
                        onButtonClick = {
                            if (isQuestionSelected) {
                                questionBankViewModel.removeQuestionIfExist(questionData)
                            } else {
                                questionBankViewModel.addOrUpdateQuestion(questionData)
                            }
                        },
                        onOptionSelected = { questionType ->
                            if (listOfQuestionType.size > 1) {
                                // A type change is passed on only when there is more than one type
                                // to choose from. With a single radio item, selecting it does
                                // nothing.
                                questionBankViewModel.updateSelectedQuestionType(
                                    questionId = questionData.questionId, questionType
                                )
                            }
                        },
                        selectedType = if (questionData.isCaseStudyQuestion) "MCQ" else questionData.selectedQuestionType,
                    )
                }
            }
        }

        if (questionDetailsState.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The spinner is centred over the whole screen while isLoading is true, but only
                // once data is non-null.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

    }
}

/**
 * Draws a 14dp cross icon padded 10dp inside a Box that is also padded 10dp. The clickable sits
 * between the two paddings, so taps anywhere on the icon's padded area call onClick.
 */
@Composable
private fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(10.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_cross_eggplant),
            contentDescription = "Close",
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .padding(10.dp)
                .size(size = 14.dp)
        )
    }
}

/**
 * Preview of the tab row alone with two tabs, using a fresh pager state that starts on page 0.
 */
@OptIn(ExperimentalPagerApi::class)
@Preview(showBackground = true)
@Composable
private fun TabsPreview() {
    val detailsTab = listOf(QuestionDetailsTabItems.Questions, QuestionDetailsTabItems.Solutions)
    Surface {
        Tabs(
            tabs = detailsTab,
            pagerState = rememberPagerState(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        )
    }
}

/**
 * Renders one Tab per entry, in list order. Selection and bold text both follow
 * pagerState.currentPage. The indicator is placed with pagerTabIndicatorOffset, so it moves along
 * with the pager's position. Tapping a tab launches animateScrollToPage in a scope tied to this
 * composable, so the animation is cancelled if the tab row leaves the composition.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun Tabs(
    tabs: List<QuestionDetailsTabItems>,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // An edgePadding of 0.dp puts the first tab flush with the row's start edge.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier,
            backgroundColor = Color.White,
            contentColor = colorResource(R.color.eggplant),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = colorResource(id = R.color.eggplant)
                )
            },
        ) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = tab.tabName,
                            fontSize = 14.sp,
                            fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Light,
                            lineHeight = 14.sp
                        )
                    },
                )
            }
        }
    }
}

/**
 * Builds one pager page per tab and renders each with that tab's screen function, passing the
 * shared question state, flow type and report callback. It must get the same list and PagerState
 * as Tabs so page indices line up with tab indices.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun TabsContent(
    tabs: List<QuestionDetailsTabItems>,
    pagerState: PagerState,
    questionState: State<UIState<Question>>,
    flowType: String,
    addContentReport: (String) -> Unit
) {
    // The page count equals tabs.size, so tabs[page] is always in range.
    HorizontalPager(count = tabs.size, state = pagerState) { page ->
        tabs[page].screen(questionState, flowType, addContentReport)
    }
}
