/*
 * Renders the question-bank book screen from QuestionBankViewModel state, which it shows as a
 * loading spinner, the selected book with its chapter, topic and question tree or a sample-paper
 * grid, or a "No Book Found" view. Each tap goes back to the view model (showBookList,
 * useSavedBook, selectChapterAt, selectSubtopicAt, selectSamplePaper) or to the NavHostController.
 * The screen keeps almost no state of its own, only the lazy-list scroll state that the view model
 * can drive through scrollToPosition. BookContentLoadingView lays the selected book out as one
 * LazyColumn: chapters and topics above the open one, its questions, then the remaining topics and
 * chapters. Smaller composables draw the book header card with its dropdown, the totals panel and
 * the add/remove-all row.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.BookEntity
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SamplePaper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ChapterCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.TopicCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InfoSnackbar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.SquareTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import coil.compose.rememberImagePainter

import java.util.HashMap

/**
 * Entry composable for the book step; what it draws depends on selectedBookState (loading, data
 * present, or data null), and it reads view-model state directly so that any change to those State
 * objects recomposes it.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun BookScreen(
    modifier: Modifier = Modifier,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController
) {
    // Keyed on Unit, so the screen-tag call runs once each time BookScreen enters composition, not
    // on every recomposition, and it sends the flow type, class and subject held by the view model
    // at that moment.
    LaunchedEffect(key1 = Unit, block = {
        AttributionUtil.tagScreenOnWebengage(
            screenName = "book_screen",
            hwType = questionBankViewModel.flowType,
            className = questionBankViewModel.className,
            subjectName = questionBankViewModel.subject
        )
    })
    // Read once per composition from the session, so the "Search for another book" button passes
    // the value seen at the last recomposition, not one read at click time.
    val isFlowHandledByDeeplink = SessionManager.isFlowHandledByDeeplink
    val section = questionBankViewModel.section
    val subject = questionBankViewModel.subject
    val className = questionBankViewModel.className
    // Reading .value here subscribes BookScreen to selectedBookState, so a new loading or data
    // state recomposes the whole screen.
    val selectedBookState = questionBankViewModel.selectedBookState.value
    val totalSelectedQuestion = questionBankViewModel.totalSelectedQuestion
    val recomposeCard = questionBankViewModel.recomposeQuestionCardState
    val totalMarksSelected = questionBankViewModel.totalMarksSelected
    // observeAsState yields null until the LiveData has a value, so BookContentLoadingView must
    // accept a nullable map of selected questions.
    val selectedQuestions = questionBankViewModel.selectedQuestionLiveData.observeAsState()
    // The same LazyListState is given to BookContentLoadingView and used by the scroll effect
    // below, which lets the view model move the list by setting scrollToPosition.
    val bookContentListState = rememberLazyListState()
    val scrollToQuestionPos = questionBankViewModel.scrollToPosition
    val context = LocalContext.current
    val mapTopicQuestionCount = questionBankViewModel.mapTopicTotalQuestion
    val contentReportedState = questionBankViewModel.contentReportedState
    // Relaunches whenever scrollToPosition changes, and -1 means "no pending scroll"; for example,
    // setting it to 7 animates the list to item 7, counted across every chapter, topic and
    // question row in BookContentLoadingView.
    LaunchedEffect(key1 = scrollToQuestionPos.value, block = {
        if (scrollToQuestionPos.value != -1) {
            bookContentListState.animateScrollToItem(scrollToQuestionPos.value)
            // Resetting to -1 makes the key change again, so a later request for the same position
            // (7 again) still relaunches the effect; without this the second request would be
            // ignored.
            questionBankViewModel.scrollToPosition.value = -1
        }
    })
    /**
     * if selectedBookState data is available -> there is some book for that class and subject section
     * if is loading -> show loading indicator
     * if selectedBookState data is not available -> no book found for that class and subject section
     */
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = lightPeach), contentAlignment = Alignment.TopStart
    ) {
        val selectedBookTopData = selectedBookState.data
        // Loading is checked before data, so a stale book stays hidden behind the spinner while a
        // new one loads.
        if (selectedBookState.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            // A null book after loading ends means no book exists for this class, section and
            // subject, so the else branch shows the "No Book Found" view.
            if (selectedBookTopData != null) {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val book: BookEntity = selectedBookTopData.book.bookDetails
                    // showBookListState's data is a nullable Boolean, which is why it is compared
                    // with == true below; null counts as a closed dropdown.
                    val showBookList = questionBankViewModel.showBookListState.value.data
                    val selectedBookQuestionState = questionBankViewModel.subTopicQuestionsState.value
                    // The back tap first tries popBackStack; only when nothing is left to pop does
                    // the try block run, first sending a deeplinked flow to the search or home
                    // screen depending on whether the view model's context is "search", and then
                    // separately either clearing to home for a collection flow or calling the
                    // hosting activity's onBackPressed.
                    ScreenHeader(
                        screenHeading = "Next, add question",
                        onBackClick = {
                            if (navHostController.popBackStack().not()) {
                                try {
                                    if (questionBankViewModel.isDeeplink) {
                                        // Clearing the session flag before leaving tells later
                                        // screens that this deeplinked flow is no longer being
                                        // handled.
                                        SessionManager.isFlowHandledByDeeplink = false
                                        if ((questionBankViewModel.context.equals("search"))) {
                                            ActivityLauncher.clearStackAndLaunchScreen(
                                                screenConstant = "searchActivity",
                                                context = context,
                                                bundle = null
                                            )
                                        } else {
                                            ActivityLauncher.clearStackAndLaunchScreen(
                                                screenConstant = "home",
                                                context = context,
                                                bundle = null
                                            )
                                        }
                                    }

                                    // This check runs even after the deeplink branch above, so a
                                    // deeplinked flow that is not a collection also reaches
                                    // onBackPressed.
                                    if (questionBankViewModel.isCollection)
                                        ActivityLauncher.clearStackAndLaunchScreen(
                                            screenConstant = "home",
                                            context = context,
                                            bundle = null
                                        )
                                    else
                                        (context as QuestionBankComposeActivity).onBackPressed()
                                } catch (e: Exception) {
                                    // Any exception here, including a ClassCastException when the
                                    // context is not a QuestionBankComposeActivity, is only
                                    // printed, so the tap then has no other effect.
                                    e.printStackTrace()
                                }
                            }
                        },
                        optionsMenuContent = {
                            Image(
                                painter = painterResource(R.drawable.ic_add_location),
                                contentDescription = "Add New Question",
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .clickable {
                                        // AddOwnQuestionsClickAction returns a function, and the
                                        // trailing () calls it at once inside the click, passing
                                        // the current selected book data.
                                        AddOwnQuestionsClickAction(
                                            navHostController,
                                            questionBankViewModel,
                                            selectedBookTopData
                                        )()
                                    }
                                    .size(24.dp))
                        },
                        paddingStart = 16.dp,
                        minHeight = 70.dp
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // The header card shows the current book and, when showBookList is true, a
                    // dropdown of the other books from getBooksForDropdown, which is given the
                    // current book id.
                    SelectedBookCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        showList = showBookList == true,
                        bookName = book.name.trim().toString(),
                        bookImageUrl = book.photoUrl,
                        numberOfQuestions = book.questionCount,
                        contentCount = book.contentCount,
                        isSamplePaperBook = selectedBookTopData.book.isSamplePaperBooks,
                        dropdownList = questionBankViewModel.getBooksForDropdown(selectedBookId = selectedBookTopData.book.bookDetails.bookId),
                        onClick = {
                            if (showBookList == true) {
                                // Tapping the card toggles the dropdown: open closes it, and
                                // closed or null opens it.
                                questionBankViewModel.showBookList(false)
                            } else questionBankViewModel.showBookList(true)
                        },
                        onBookItemSelected = {
                            questionBankViewModel.showBookList(false)
                            questionBankViewModel.useSavedBook(book = it)
                            questionBankViewModel.getBookWithMappedChapters(
                                bookId = it.bookDetails.bookId,
                                isTeacherQuestionBank = it.isTeacherQuestionBank
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // A sample-paper book never shows chapters or the totals panel; it shows only
                    // a grid of papers, and a tap stores the paper in the view model before
                    // navigating, so the next screen can read it.
                    if (selectedBookTopData.book.isSamplePaperBooks) {
                        val samplePapers = selectedBookTopData.book.listOfSamplePapers
                        // weight(1f) gives the grid all the column height left under the header
                        // card.
                        SamplePaperLoadingView(
                            modifier = Modifier.weight(1f),
                            list = samplePapers,
                            onClick = {
                                questionBankViewModel.selectSamplePaper(it)
                                navHostController.navigate(QuestionBankScreens.SamplePaperScreen.route)
                            }
                        )
                    } else {
                        // A question count of 0 on the book details shows the "No Question Found"
                        // view instead of the chapter list, even if chapter data is present.
                        if (selectedBookTopData.book.bookDetails.questionCount != 0) {
                            val selectedChapterPosition = questionBankViewModel.selectedChapterIndex.value
                            val selectedSubTopicPosition = questionBankViewModel.selectedSubTopicIndex.value
                            // A missing question list becomes an empty list, so the question block
                            // in BookContentLoadingView draws nothing rather than failing.
                            val questionList = selectedBookQuestionState.data?.list ?: emptyList()
                            val isLoadingQuestions = selectedBookQuestionState.isLoading

                            // weight(1f) lets the list take the space between the header card and
                            // the totals card, so the totals card stays pinned at the bottom of
                            // the column.
                            BookContentLoadingView(
                                modifier = modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                listState = bookContentListState,
                                selectedBookData = selectedBookTopData,
                                selectedChapterIndex = selectedChapterPosition,
                                onChapterClick = {
                                    if (questionBankViewModel.selectedChapterIndex.value != it) {
                                        // Opening a different chapter also clears the topic index
                                        // to -1, so no topic's questions show until the user picks
                                        // a topic inside the new chapter.
                                        questionBankViewModel.selectedChapterIndex.value = it
                                        questionBankViewModel.selectedSubTopicIndex.value = -1
                                        questionBankViewModel.selectChapterAt(index = it, alreadySelected = false)
                                    } else {
                                        // Tapping the chapter that is already open closes it: both
                                        // indices become -1, and the view model is told with
                                        // alreadySelected = true.
                                        questionBankViewModel.selectedChapterIndex.value = -1
                                        questionBankViewModel.selectedSubTopicIndex.value = -1
                                        questionBankViewModel.selectChapterAt(index = it, alreadySelected = true)
                                    }
                                },
                                selectedSubTopicIndex = selectedSubTopicPosition,
                                onSubTopicClick = {
                                    if (questionBankViewModel.selectedSubTopicIndex.value != it) {
                                        // Topic taps follow the same toggle as chapters; for
                                        // example, with topic 2 open, tapping topic 2 again sets
                                        // the index to -1 and calls selectSubtopicAt(2, true).
                                        questionBankViewModel.selectedSubTopicIndex.value = it
                                        questionBankViewModel.selectSubtopicAt(index = it, alreadySelected = false)
                                    } else {
                                        questionBankViewModel.selectedSubTopicIndex.value = -1
                                        questionBankViewModel.selectSubtopicAt(index = it, alreadySelected = true)
                                    }

                                },
                                questions = questionList,
                                questionsLoading = isLoadingQuestions,
                                recomposeCard = recomposeCard.value,
                                mapOfSelectedQuestion = selectedQuestions.value,
                                questionBankViewModel = questionBankViewModel,
                                navHostController = navHostController,
                                mapTopicQuestionCount = mapTopicQuestionCount
                            )
                        } else {
                            // Empty-state view for a book whose questionCount is 0, weighted so it
                            // fills the space the list would take.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_no_books),
                                    contentDescription = null,
                                    modifier = Modifier.size(120.dp)
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(
                                    text = "No Question Found!",
                                    color = darkGrey,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                )

                                Spacer(modifier = Modifier.height(10.dp))
                                Text(
                                    text = "Selected Book does not have any questions.\nPlease select another book.",
                                    color = darkGrey,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Light,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }

                    // The running total of selected questions is shown for chapter books only.
                    if (!selectedBookTopData.book.isSamplePaperBooks) {
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            backgroundColor = Color.White,
                            elevation = 4.dp
                        ) {
                            // Tapping the panel runs the handler returned by QuestionReviewAction;
                            // the marks text is shown only when the flow is neither homework nor
                            // interactive quiz, and is built from convertMarksForUIText plus "
                            // marks".
                            TotalQuestionPanel(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(onClick = QuestionReviewAction(questionBankViewModel, navHostController))
                                    .padding(16.dp),
                                count = totalSelectedQuestion.value,
                                showSecondaryInfo = !QuestionBankConstants.isHomeworkFlow(questionBankViewModel.flowType)
                                        && !QuestionBankConstants.isInteractiveQuizFlow(questionBankViewModel.flowType),
                                secondaryInfo = AttributionUtil.convertMarksForUIText(totalMarksSelected.value) + " marks",
                            )
                        }
                    }
                }
            } else {
                // Branch for a finished load with no book; it has its own header titled from
                // class, section and subject and no options menu.
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ScreenHeader(
                        modifier = modifier.fillMaxWidth(),
                        screenHeading = "$className $section $subject",
                        onBackClick = {
                            if (navHostController.popBackStack().not()) {
                                // Same back-navigation sequence as the header in the book branch
                                // above.
                                try {
                                    if (questionBankViewModel.isDeeplink) {
                                        SessionManager.isFlowHandledByDeeplink = false
                                        if ((questionBankViewModel.context.equals("search"))) {
                                            ActivityLauncher.clearStackAndLaunchScreen(
                                                screenConstant = "searchActivity",
                                                context = context,
                                                bundle = null
                                            )
                                        } else {
                                            ActivityLauncher.clearStackAndLaunchScreen(
                                                screenConstant = "home",
                                                context = context,
                                                bundle = null
                                            )
                                        }
                                    }

                                    if (questionBankViewModel.isCollection)
                                        ActivityLauncher.clearStackAndLaunchScreen(
                                            screenConstant = "home",
                                            context = context,
                                            bundle = null
                                        )
                                    else
                                        (context as QuestionBankComposeActivity).onBackPressed()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        },
                        paddingStart = 16.dp,
                        minHeight = 70.dp
                    )
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_no_homework_found),
                            contentDescription = null,
                            modifier = Modifier.size(160.dp)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = "No Book Found!",
                            color = darkGrey,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                        )

                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = "The book you are looking for\n doesn't exist.",
                            color = darkGrey,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Center
                        )
                    }

                    // The bottom button hands off to backHandler with true, the context, the
                    // deeplink flag read at composition, and whether the view model's context
                    // equals "search".
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 22.dp)
                            .padding(bottom = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        /**
                         * No book found
                         */
                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(CornerSize(8.dp)))
                                .heightIn(min = 64.dp, max = Dp.Unspecified),
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 8.dp,
                                disabledElevation = 8.dp
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = eggplant,
                                contentColor = Color.White
                            ),
                            onClick = {
                                backHandler(
                                    true,
                                    context,
                                    isFlowHandledByDeeplink,
                                    questionBankViewModel.context == "search"
                                )
                            },
                            contentPadding = PaddingValues(0.dp),
                            content = {
                                Text(
                                    text = "Search for another book",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        )
                    }
                }
            }
        }

        // Drawn last in the Box so it overlays the content at the bottom; onFinish sets
        // contentReportedState back to false, which hides the snackbar until the next report sets
        // it to true.
        Box(
            modifier = modifier.align(Alignment.BottomCenter),
            content = {
                InfoSnackbar(
                    isShow = contentReportedState.value,
                    onFinish = { contentReportedState.value = false },
                    infoText = "Thank you! Question has been \nreported & will be corrected soon.."
                )
            }
        )
    }
}

/**
 * Flattens the selected book into one LazyColumn in this order: chapters before the open one,
 * topics of the open chapter before the open topic, the open topic's questions, then the later
 * topics and chapters. The selected indices are absolute, so bottom rows add them back to turn
 * their local index into an absolute one.
 */
@Composable
fun BookContentLoadingView(
    listState: LazyListState,
    selectedBookData: SelectedBookData,
    selectedChapterIndex: Int,
    onChapterClick: (Int) -> Unit,
    selectedSubTopicIndex: Int,
    onSubTopicClick: (Int) -> Unit,
    questions: List<Question>,
    questionsLoading: Boolean,
    recomposeCard: Int,
    mapOfSelectedQuestion: HashMap<String, Question>?,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController,
    mapTopicQuestionCount: HashMap<String, Int>,
    modifier: Modifier = Modifier
) {
    // remember keeps the first value read from the view model across recompositions of this view;
    // it is read again only when the view leaves and re-enters composition.
    val isAllQuestionAdded = remember { questionBankViewModel.isAllQuestionsAdded }
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        state = listState
    ) {
        // Top chapter rows use their list index as the absolute chapter index, so the subheading
        // for index 0 reads "Chapter 1 | n Questions".
        items(selectedBookData.chapterTop.size) { index ->
            val chapter = selectedBookData.chapterTop[index]
            ChapterCard(
                chapterTagsList = chapter.tags,
                showSubtopic = selectedChapterIndex == index,
                chapterName = chapter.chapterName,
                onClick = { onChapterClick(index) },
                subHeading = "Chapter ${index + 1} | ${chapter.questionCount} Questions"
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The per-topic selected count is looked up by the last top chapter's id, "_" and the
        // topic name; for example, chapter id 12 and topic Motion give the key "12_Motion", and a
        // missing key passes -1.
        items(selectedBookData.topicTop.size) { index ->
            val topic = selectedBookData.topicTop[index]
            TopicCard(
                topicTagsList = topic.tags,
                showQuestionDropdown = selectedSubTopicIndex == index,
                topicName = topic.topicName,
                onClick = { onSubTopicClick(index) },
                selectedQuestionCount = mapTopicQuestionCount[selectedBookData.chapterTop.last().chapterId + "_" + topic.topicName] ?: -1
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        /**
         * Check if loading questions or not
         * -1 => nothing is selected
         */
        if (selectedChapterIndex != -1 && selectedSubTopicIndex != -1) {
            // Questions appear only when both a chapter and a topic are selected (neither index is
            // -1); while they load, a single progress bar takes their place.
            if (questionsLoading)
                item { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
            else {
                if (questions.isNotEmpty()) {
                    // AddRemoveAllItem returns a function that is applied to this LazyItemScope,
                    // putting one add/remove-all row above the questions.
                    item { AddRemoveAllItem(isAllQuestionAdded, questions, questionBankViewModel)(this) }
                    // QuestionItemContent returns a function that takes the item scope and the
                    // question index; recomposeCard and the selected-question map are passed so
                    // that a question card redraws when the selection changes.
                    items(questions.size) {
                        QuestionItemContent(
                            questions,
                            recomposeCard,
                            mapOfSelectedQuestion,
                            questionBankViewModel,
                            modifier,
                            navHostController
                        )(this, it)
                    }
                }
            }

        }
        // Bottom rows are numbered after the selected entry, so their indices are offset past it.
        items(selectedBookData.topicBottom.size) { index ->
            val topic = selectedBookData.topicBottom[index]
            // For example, with topic 1 open, bottom row 0 becomes topic 2 and row 1 becomes topic
            // 3; with nothing open (-1), bottom row 0 is topic 0.
            val topicIndex = selectedSubTopicIndex + index + 1
            // topicIndex is always greater than selectedSubTopicIndex, so a bottom topic row never
            // shows its dropdown; the open topic is always in the top list.
            TopicCard(
                topicTagsList = topic.tags,
                showQuestionDropdown = selectedSubTopicIndex == topicIndex,
                topicName = topic.topicName,
                onClick = { onSubTopicClick(topicIndex) },
                selectedQuestionCount = mapTopicQuestionCount[selectedBookData.chapterTop.last().chapterId + "_" + topic.topicName] ?: -1
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        items(selectedBookData.chapterBottom.size) { index ->
            val chapter = selectedBookData.chapterBottom[index]
            // For example, with chapter 2 open, bottom row 0 is chapter 3 and its subheading reads
            // "Chapter 4"; the tap sends 3, which the screen treats as opening a new chapter.
            val chapterIndex = index + selectedChapterIndex + 1
            ChapterCard(
                chapterTagsList = chapter.tags,
                showSubtopic = selectedChapterIndex == chapterIndex,
                chapterName = chapter.chapterName,
                onClick = { onChapterClick(chapterIndex) },
                subHeading = "Chapter ${chapterIndex + 1} | ${chapter.questionCount} Questions"
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Shows sample papers in a fixed two-column grid; each cell gets the whole list and its own index,
 * and the caller's onClick receives the tapped paper.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun SamplePaperLoadingView(modifier: Modifier = Modifier, list: List<SamplePaper>, onClick: (SamplePaper) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 20.dp),
        content = {
            items(list.size) { SamplePaperLoadingViewItem(list, onClick, it) }
        }
    )

}

/**
 * Preview of the totals card with 24 questions and no marks text.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun TotalQuestionPanelPreview() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 4.dp
    ) {
        TotalQuestionPanel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            count = 24,
            showSecondaryInfo = false,
            secondaryInfo = "",
        )
    }
}

/**
 * Shows the title, the count in a square badge and, when showSecondaryInfo is true, a divider and
 * the secondary text; the trailing arrow points down when expanded is true and up otherwise.
 */
@Composable
fun TotalQuestionPanel(
    modifier: Modifier = Modifier,
    count: Int,
    expanded: Boolean = false,
    isDeeplink: Boolean = false,
    title: String = "Total Questions ",
    showSecondaryInfo: Boolean,
    secondaryInfo: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .heightIn(min = 20.dp, max = 50.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(8.dp))
            SquareTextView(text = "$count")
            Spacer(modifier = Modifier.width(8.dp))
            // secondaryInfo is drawn only when this flag is true, so callers may pass any text
            // when it is false, as the preview passes "".
            if (showSecondaryInfo) {
                Divider(modifier = Modifier
                    .width(1.dp)
                    .height(32.dp), color = darkGrey)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = secondaryInfo,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // When isDeeplink is true no arrow is drawn, and the text row keeps all the width because
        // it has weight(1f).
        if (!isDeeplink)
            Image(
                painter = painterResource(
                    id = if (expanded) {
                        R.drawable.ic_arrow_down_eggplant
                    } else {
                        R.drawable.ic_arrow_up_eggplant
                    }
                ), contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
            )
    }
}

/**
 * Preview of the header card for a sample-paper book, so its subheading shows the content count of
 * 89 papers, not the question count.
 */
@ExperimentalMaterialApi
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun SelectBookDropDownPreview() {
    SelectedBookCard(
        bookName = "Book Name ",
        bookImageUrl = "image Url",
        numberOfQuestions = 32_632,
        onClick = {},
        contentCount = 89,
        isSamplePaperBook = true,
        dropdownList = emptyList(),
        onBookItemSelected = {},
    )
}

/**
 * Card that is tapped to open or close the book list; it draws the current book's row and, when
 * showList is true, a divider and the list of books.
 */
@ExperimentalMaterialApi
@Composable
fun SelectedBookCard(
    modifier: Modifier = Modifier,
    showList: Boolean = false,
    bookName: String,
    bookImageUrl: String,
    numberOfQuestions: Int,
    onClick: () -> Unit,
    isSamplePaperBook: Boolean,
    contentCount: Int,
    dropdownList: List<Book>,
    onBookItemSelected: (Book) -> Unit,
) {
    // The card's own onClick handles the open/close toggle, while each book row in the dropdown
    // has its own clickable that reports the chosen Book.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
        onClick = onClick
    ) {
        Column(
            modifier = modifier.wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BooksDropdownCard(
                modifier = Modifier.fillMaxWidth(),
                bookImageUrl = bookImageUrl,
                bookName = bookName,
                numberOfQuestions = numberOfQuestions,
                contentCount = contentCount,
                isSamplePaperBook = isSamplePaperBook,
                showList = showList
            )
            // The dropdown is part of the card's column, so opening it makes the card taller and
            // pushes the content below it down.
            if (showList) {
                Divider()
                BookSelectionDropDown(
                    list = dropdownList,
                    onClickItem = onBookItemSelected
                )
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun BookDropDownCardPreview() {
    Card(
        backgroundColor = Color.White
    ) {
        BooksDropdownCard(
            bookImageUrl = "",
            bookName = "NCERT Physics Grade 11",
            numberOfQuestions = 1200,
            contentCount = 100,
            isSamplePaperBook = false,
            showList = false,
        )
    }
}

/**
 * One book row that shows a cover, the name with a count, and an optional arrow; the same
 * composable draws both the header row and every dropdown row.
 */
@Composable
fun BooksDropdownCard(
    modifier: Modifier = Modifier,
    bookImageUrl: String,
    bookName: String,
    isSamplePaperBook: Boolean,
    contentCount: Int,
    numberOfQuestions: Int,
    showList: Boolean,
    showArrowImage: Boolean = true
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank URL, including one made only of spaces, falls back to the local drawable instead
        // of loading an image from the network.
        val painter = if (bookImageUrl.isNotBlank()) {
            rememberImagePainter(data = bookImageUrl)
        } else {
            painterResource(id = R.drawable.my_question)
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.2f)
                .height(70.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Sample-paper books show contentCount as "n papers"; other books show numberOfQuestions
        // as "n questions", for example "1200 questions".
        HeadingSubHeadingTextView(
            heading = bookName,
            subHeading = if(isSamplePaperBook) "$contentCount papers" else "$numberOfQuestions questions",
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The arrow points up while the list is open and down while closed; dropdown rows pass
        // false for this so only the header row has an arrow.
        if(showArrowImage){
            Image(
                painter = painterResource(id = if (showList) R.drawable.ic_arrow_up_eggplant else R.drawable.ic_arrow_down_eggplant),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
        }
    }
}

/**
 * Lists the other books in a column capped at 300dp high, each as a tappable BooksDropdownCard row
 * followed by a thin divider.
 */
@Composable
fun BookSelectionDropDown(
    list: List<Book>,
    onClickItem: (Book) -> Unit,
    modifier: Modifier = Modifier,
    bookSelectionScrollState: ScrollState = rememberScrollState(),
) {
    // The height limits keep the dropdown between 90dp and 300dp, so a long book list scrolls
    // inside the card instead of stretching the screen.
    LazyColumn(
        modifier = modifier.fillMaxWidth()
            .heightIn(min = 90.dp, max = 300.dp)
            .scrollable(
                state = bookSelectionScrollState,
                orientation = Orientation.Vertical
            ),
        content = {
            items(list.size) { index ->
                val book = list[index]
                // The positional arguments map in order to modifier, image URL, name, sample-paper
                // flag, content count, question count, showList = false and showArrowImage =
                // false.
                BooksDropdownCard(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onClickItem(book) },
                    book.bookDetails.photoUrl,
                    book.bookDetails.name,
                    book.isSamplePaperBooks,
                    book.bookDetails.contentCount,
                    book.bookDetails.questionCount,
                    false,
                    false
                )
                Divider(thickness = 0.5.dp)
            }
        }
    )
}

/**
 * isAddAll true means every question is already added, so the button offers removal; false offers
 * adding all. Only one of the two callbacks runs per tap.
 */
@Composable
fun AddRemoveAllPanel(
    isAddAll: Boolean,
    numberOfQuestions: Int,
    onAddAll: () -> Unit,
    onRemoveAll: () -> Unit,
    modifier: Modifier = Modifier,
    suffix : String = " questions"
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count and suffix are joined with no space added, so the default suffix brings its
        // own leading space, giving "12 questions" for 12.
        Text(
            modifier = Modifier.weight(.7f),
            text = "$numberOfQuestions${suffix}",
            color = darkGrey,
            fontSize = 14.sp,
            lineHeight = 21.sp,
        )
        // The button label and action both follow isAddAll, so the caller must update that flag
        // after a callback for the button to switch between "+ Add All" and "- Remove All".
        Button(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            onClick = {
                if (isAddAll) {
                    onRemoveAll()
                } else {
                    onAddAll()
                }
            },
            shape = RoundedCornerShape(8.dp)
        ) {
            Text(
                text = if (isAddAll) "- Remove All" else "+ Add All",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
