/*
 * Renders one tab of a book's interactive question sets as a single scrolling list driven by
 * IQBookScreenViewModel. QuestionSetsTab reads the view model's state holders and LiveData and
 * passes them, with chapter and topic click handlers, into RenderBooksContent. The list is laid
 * out in a fixed order: chapters up to the selected one, topics on top, the selected topic's sets,
 * topics on the bottom, then the remaining chapters. Taps write selection indices back into the
 * view model, and set cards add or remove sets there or open the set detail route through the
 * NavController.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizTopic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ChapterCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveSetsCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.TopicCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation.InteractiveQuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.AddRemoveAllPanel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@Composable
fun QuestionSetsTab(
    modifier: Modifier = Modifier,
    viewModel: IQBookScreenViewModel,
    navHostController: NavController
) {

    val listState = rememberLazyListState()
    // The state holder is remembered once, and reading it through `by` makes the tab recompose
    // whenever the view model replaces the book data.
    val selectedBookData by remember { viewModel.selectedBookData }
    val recomposeSetsCardState = viewModel.recomposeSetsCardState
    val mapTopicTotalSets = viewModel.mapTopicTotalSets
    val mapOfChapterSetCount = viewModel.mapOfChapterSetCount
    val setsWrapperState = viewModel.subTopicSetsState

    // observeAsState yields null until the LiveData first emits, so the selected-sets map is
    // passed on as nullable.
    val mapOfSelectedSets by viewModel.selectedInteractiveSetLiveData.observeAsState()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Tapping a different topic calls setDefaultTopic(index, index, false), and tapping the
        // open topic calls setDefaultTopic(-1, index, true), so the tapped index is still passed
        // when the selection is cleared.
        RenderBooksContent(
            selectedBookData = selectedBookData,
            listState = listState,
            selectedChapterIndex = viewModel.selectedChapterIndex.value,
            onChapterClick = { index ->
                if (viewModel.selectedChapterIndex.value != index) {
                    // Opening a chapter resets the sub-topic index to -1 before selectChapterAt,
                    // so no topic from the previous chapter stays expanded.
                    viewModel.selectedChapterIndex.value = index
                    viewModel.selectedSubTopicIndex.value = -1
                    viewModel.selectChapterAt(index, false)
                } else {
                    // Tapping the already open chapter collapses it: both indices become -1, and
                    // selectChapterAt gets the tapped index with the flag true.
                    viewModel.selectedChapterIndex.value = -1
                    viewModel.selectedSubTopicIndex.value = -1
                    viewModel.selectChapterAt(index, true)
                }
            },
            selectedSubTopicIndex = viewModel.selectedSubTopicIndex.value,
            onSubTopicClick = { index ->
                if (viewModel.selectedSubTopicIndex.value != index) viewModel.setDefaultTopic(index, index, false)
                else viewModel.setDefaultTopic(-1, index, true)
            },
            videoSets = setsWrapperState.value.data ?: emptyList(),
            setLoading = setsWrapperState.value.isLoading,
            recomposeCard = recomposeSetsCardState.value,
            mapOfSelectedSets = mapOfSelectedSets,
            mapOfChapterSetCount = mapOfChapterSetCount,
            model = viewModel,
            controller = navHostController,
            mapTopicSetsCount = mapTopicTotalSets,
            showAddAllButton = true
        )
    }
}

/**
 * Indices passed to the click callbacks are absolute. Bottom rows add the selected index plus one
 * to their local position, so with chapter 2 selected, chapterBottom row 0 reports index 3.
 */
@Composable
private fun RenderBooksContent(
    selectedBookData: SelectedBookData,
    listState: LazyListState,
    selectedChapterIndex: Int,
    onChapterClick: (Int) -> Unit,
    selectedSubTopicIndex: Int,
    onSubTopicClick: (Int) -> Unit,
    videoSets: List<InteractiveSet>,
    setLoading: Boolean,
    recomposeCard: Int,
    mapOfSelectedSets: java.util.HashMap<Int, InteractiveSet>?,
    mapOfChapterSetCount: java.util.HashMap<Int, Int>,
    model: IQBookScreenViewModel,
    controller: NavController,
    mapTopicSetsCount: java.util.HashMap<String, Int>,
    modifier: Modifier = Modifier,
    showAddAllButton: Boolean = false
) {
    // The holder is remembered once, and its value is read inside the panel item, so only that
    // item follows changes to the all-added flag.
    val isAllSetsAdded = remember { model.isAllSetsAdded }
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        state = listState,
        contentPadding = PaddingValues(vertical = 34.dp)
    ) {
        // Chapters up to the selected one
        items(selectedBookData.chapterTop.size) { index ->
            val chapter = selectedBookData.chapterTop[index]
            // A chapter id missing from the count map shows as -1.
            val chapterSetCount =
                mapOfChapterSetCount[chapter.id] ?: -1
            // Because chapterTop ends at the selected chapter, its local index equals the absolute
            // index, and only the matching card is expanded.
            ChapterCard(
                showSubtopic = selectedChapterIndex == index,
                chapterName = chapter.chapterName,
                subHeading = "Chapter ${chapter.chapterNumber} | ${chapter.totalSets} sets",
                count = chapterSetCount,
                onClick = remember(onChapterClick, index) { { onChapterClick(index) } }
            )
        }

        // Topics on top
        items(selectedBookData.topicTop.size) { index ->
            val topic: InteractiveQuizTopic = selectedBookData.topicTop[index]
            // The let receiver is not used. The count is looked up under the topic id with a
            // leading underscore, so topic id 7 reads key "_7", and a missing key gives -1.
            val topicSets = selectedBookData.chapterTop.last().let {
                mapTopicSetsCount["_" + topic.id]
                    ?: -1
            }
            TopicCard(
                showQuestionDropdown = selectedSubTopicIndex == index,
                topicName = topic.title,
                selectedQuestionCount = topicSets,
                onClick = remember(onSubTopicClick, index) { { onSubTopicClick(index) } }
            )
            Spacer(Modifier.height(8.dp))
        }

        // Sets of the selected topic
        if (selectedChapterIndex != -1 && selectedSubTopicIndex != -1) {
            if (setLoading) {
                // While sets load, a single loading item replaces the whole set list.
                item(content = QuestionSetsTabLambdas.loadingItem)
            } else if (videoSets.isNotEmpty()) {
                // QuestionSetsTab always passes true, so it shows the panel. Without the panel,
                // only a 16dp spacer precedes the cards.
                if (showAddAllButton) {
                    item {
                        // The panel receives the current all-added flag and the set count. Its two
                        // actions call removeAddedSetsBeforeAddingAllSets and
                        // removeAllSetsFromTopic on the view model.
                        AddRemoveAllPanel(
                            isAllSetsAdded.value, videoSets.size,
                            { model.removeAddedSetsBeforeAddingAllSets() },
                            { model.removeAllSetsFromTopic() },
                            suffix = " sets"
                        )
                        Spacer(Modifier.height(20.dp))
                    }
                } else {
                    item { Spacer(Modifier.height(16.dp)) }
                }
                items(videoSets.size) { index ->
                    val set = videoSets[index]
                    // The view model changes recomposeCard to force these cards to recompose. At
                    // zero or above, selection is checked against the selected-sets map by set id.
                    // A negative value marks every set as selected.
                    val isSelected = if (recomposeCard >= 0) {
                        InteractiveQuestionBankConstant.checkIfSetIsSelected(mapOfSelectedSets, set.id)
                    } else {
                        true
                    }
                    // playTime is converted with the shared toMinutes extension and shown as
                    // "<minutes> min". Difficulty is always passed empty.
                    val minutes = set.playTime.toMinutes()
                    // The button toggles the set: a selected set goes to removeSetIfExist,
                    // labelled "- Remove", and any other goes to addOrUpdateInteractiveQuiz,
                    // labelled "+ Add". Opening details first stores the set in the view model's
                    // preview, then navigates to the detail route.
                    InteractiveSetsCard(
                        duration = "$minutes min",
                        difficulty = "",
                        title = set.title,
                        description = set.description,
                        plays = "${set.totalPlays} plays",
                        image = set.cover,
                        onButtonClicked = { if (isSelected) model.removeSetIfExist(set) else model.addOrUpdateInteractiveQuiz(set) },
                        onClickDetails = {
                            model.updateSetForPreviewDetails(set)
                            controller.navigate(InteractiveQuestionBankScreens.InteractiveSetDetailScreen.route)
                        },
                        addRemoveButtonText = if (isSelected) "- Remove" else "+ Add"
                    )
                    Spacer(Modifier.height(24.dp))
                }
            }
        }

        // Topics on bottom
        items(selectedBookData.topicBottom.size) { index ->
            val topic = selectedBookData.topicBottom[index]
            // With topic 2 selected, bottom row 0 maps to topic 3. With no topic selected (-1),
            // topicIndex equals the local index, so no bottom card is expanded.
            val topicIndex = index + selectedSubTopicIndex + 1
            val topicSets = selectedBookData.chapterTop.last().let {
                mapTopicSetsCount["_" + topic.id]
                    ?: -1
            }

            // The click lambda is keyed on topicIndex, so it is rebuilt when the selection shifts
            // the absolute index of this row.
            TopicCard(
                showQuestionDropdown = selectedSubTopicIndex == topicIndex,
                topicName = topic.title,
                selectedQuestionCount = topicSets,
                onClick = remember(onSubTopicClick, topicIndex) { { onSubTopicClick(topicIndex) } }
            )
            Spacer(Modifier.height(8.dp))
        }

        // Chapters after the selected one
        items(selectedBookData.chapterBottom.size) { index ->
            val chapter = selectedBookData.chapterBottom[index]
            // The offset matches the topic rows. With chapter 4 selected, row 1 becomes chapter 6,
            // and with -1 the local index is used unchanged.
            val chapterIndex = index + selectedChapterIndex + 1
            val chapterSetCount =
                mapOfChapterSetCount[chapter.id] ?: -1
            // Like the topic rows, the remembered click lambda is keyed on the absolute
            // chapterIndex, so a new selection does not leave a stale index captured.
            ChapterCard(
                showSubtopic = selectedChapterIndex == chapterIndex,
                chapterName = chapter.chapterName,
                subHeading = "Chapter ${chapter.chapterNumber} | ${chapter.totalSets} sets",
                count = chapterSetCount,
                onClick = remember(onChapterClick, chapterIndex) { { onChapterClick(chapterIndex) } }
            )
            Spacer(Modifier.height(16.dp))
        }

    }
}
