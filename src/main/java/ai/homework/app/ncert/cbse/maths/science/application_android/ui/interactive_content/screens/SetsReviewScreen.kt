/*
 * Shows a review list of the interactive quiz sets held in the shared view model, where each set
 * can be removed or re-added, opened for details, previewed as a student, or carried on to the
 * homework-details step. Each card's selection status comes from the view model's selected-set
 * LiveData map, while the list itself comes from its selected-sets value sorted by priority. The
 * footer measures its own height on layout, and that height becomes bottom padding for the list
 * column so cards are not hidden behind it. Both the preview and continue actions first run
 * makeCollectionsDistribution inside a coroutine, and both show a toast instead when no set is
 * selected.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveSetsCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.disableGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation.InteractiveQuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.TotalQuestionPanel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavController

import kotlinx.coroutines.launch

@Composable
fun SetsReviewScreen(viewModel: IQBookScreenViewModel, navController: NavController) {
    // Keyed on Unit, so the screen is tagged once when it enters composition and not again on
    // later recompositions.
    LaunchedEffect(Unit, block = {
        AttributionUtil.tagScreenOnWebengage(
            "interactive_sets_review_screen",
            "interactive_quiz",
            viewModel.className,
            viewModel.subject
        )
    })
    val selectedSetsMap = viewModel.selectedSets
    val totalDuration = viewModel.totalDuration
    val totalSet = viewModel.totalSelectedSets
    val trigger = viewModel.recomposeSetsCardState
    // The recompose counter is compared here and again per card; while it is negative,
    // selectedSets below is empty and every card treats its set as selected.
    val triggerChanges = trigger.value >= 0
    val state = viewModel.selectedInteractiveSetLiveData.observeAsState()
    val generateHomeworkPreviewState = viewModel.createHomeworkPreviewState
    // Keeps only the map entries whose isSelected is true; a null map gives an empty list. This
    // list only gates the footer and preview actions, and does not choose which cards are drawn.
    val selectedSets = if (triggerChanges) (state.value?.values?.toList()?.filter {
        it.isSelected
    } ?: emptyList()) else emptyList()
    // Height of the footer, used to keep the list content above it
    val footerSize = remember { mutableStateOf(Size.Zero) }
    // Density converts the footer's measured pixel height to dp; footerSize starts at Size.Zero,
    // so the column has no bottom padding until the footer has been laid out once.
    val density = LocalDensity.current
    val bottomPadding = with(density) { footerSize.value.height.toDp() }
    // Sets whose sortingInfo or priority is null sort ahead of all prioritised sets, because
    // sortedBy places null keys first; sets with equal keys keep their original order.
    val sortedBooks = selectedSetsMap.value.sortedBy { it.sortingInfo?.priority }
    val coroutineScope = rememberCoroutineScope()
    val currContext = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = lightPeach),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = bottomPadding)) {
            Surface(color = lightPeach, elevation = 8.dp) {
                // Tapping the whole summary panel pops the back stack, returning the user to the
                // previous screen. The panel shows the selected-set count and the total duration
                // converted by toMinutes with a " Mins" suffix.
                TotalQuestionPanel(
                    modifier = Modifier
                        .clickable {
                            navController.popBackStack()
                        }
                        .padding(
                            horizontal = 12.dp, vertical = 10.dp
                        ),
                    totalSet.value,
                    expanded = true,
                    isDeeplink = false,
                    title = "Total Sets ",
                    showSecondaryInfo = true,
                    "${totalDuration.value.toMinutes()} Mins"
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Empty state: weight(1F) gives this column the height left under the summary panel,
            // so the image and messages sit centred in it.
            if (sortedBooks.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_no_books),
                            contentDescription = null, modifier = Modifier.size(120.dp)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = "No Interactive Set Selected!",
                            color = darkGrey,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = "Please select sets from previous screen.",
                            color = darkGrey,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            } else {
                // The second positional argument of PaddingValues is vertical padding, so the list
                // gets 34dp above the first card and below the last.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 12.dp, 34.dp)
                ) {
                    items(sortedBooks.size) { index ->
                        val interactiveSet = sortedBooks[index]
                        // Selection is looked up by set id in the LiveData map, not from the
                        // sorted list. For example, a selected set gives the label "- Remove" and
                        // its click calls removeSetIfExist, while an unselected set gives "+ Add"
                        // and calls addOrUpdateInteractiveQuiz.
                        val isSetSelected = if (trigger.value >= 0) InteractiveQuestionBankConstant.checkIfSetIsSelected(
                            state.value,
                            interactiveSet.id
                        ) else true
                        val playTime = "${interactiveSet.playTime.toMinutes()} min"
                        val cta = if (isSetSelected) "- Remove" else "+ Add"
                        // The details action stores the set in the view model before navigating,
                        // so the detail screen can read that set once it opens.
                        InteractiveSetsCard(
                            playTime,
                            "",
                            title = interactiveSet.title,
                            description = interactiveSet.description,
                            plays = "${interactiveSet.totalPlays} plays",
                            image = interactiveSet.cover,
                            onButtonClicked = {
                                if (isSetSelected) viewModel.removeSetIfExist(interactiveSet) else viewModel.addOrUpdateInteractiveQuiz(
                                    interactiveSet
                                )
                            }, onClickDetails = {
                                viewModel.updateSetForPreviewDetails(interactiveSet)
                                navController.navigate(InteractiveQuestionBankScreens.InteractiveSetDetailScreen.route)
                            },
                            addRemoveButtonText = cta
                        )
                        // This 24dp spacer is part of every item, so one also follows the last
                        // card, on top of the list's bottom content padding.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
        // The footer row is drawn in the same Box as the column, aligned to the bottom, so it
        // overlays the list; this is why the column needs the measured bottom padding.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentWidth()
                .background(color = Color.White),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The preview button appears only when the map holds true for the current flowType; a
            // missing key or null value fails the == true check and hides it.
            if (viewModel.enableHomeworkPreview[viewModel.flowType] == true) {
                Column(
                    modifier = Modifier.weight(0.5f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextButton(
                        onClick = {
                            if (selectedSets.isNotEmpty()) {
                                viewModel.trackHomeworkPreviewBtnClick()
                                // Both calls run in order inside one coroutine from the
                                // composition's scope, so generateHomeworkPreview starts only
                                // after makeCollectionsDistribution has returned.
                                coroutineScope.launch {
                                    viewModel.makeCollectionsDistribution()
                                    viewModel.generateHomeworkPreview(currContext)
                                }
                            } else {
                                showToast(currContext)
                            }
                        },
                        modifier = Modifier
                    ) {
                        // While the preview state reports loading, a 24dp spinner takes the
                        // label's place inside the button.
                        if (generateHomeworkPreviewState.value.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(alignment = Alignment.CenterVertically)
                                    .padding(horizontal = 16.dp)
                                    .size(24.dp),
                                color = eggplant
                            )
                        } else {
                            // The label turns grey when nothing is selected, but the click still
                            // runs and shows the toast in that case.
                            Text(
                                text = "Preview as\nStudent",
                                color = if (selectedSets.isNotEmpty()) darkPeach else disableGrey,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.8.sp
                            )
                        }
                    }
                }
            }
            // The footer takes half the row width when the preview button is present and the full
            // width otherwise, so the two weights add up to 1.
            Column(
                modifier = Modifier.weight(if (viewModel.enableHomeworkPreview[viewModel.flowType] == true) 0.5f else 1f),
                horizontalAlignment = Alignment.Start
            ) {
                // Each layout pass writes the footer's size into footerSize, which recomputes
                // bottomPadding above. The enabled flag tracks whether any set is selected, and
                // the click handler repeats that check before acting.
                ScreenFooter(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        footerSize.value = coordinates.size.toSize()
                    },
                    enabled = selectedSets.isNotEmpty(),
                    btnEnabled = true,
                    onButtonClick = {
                        if (selectedSets.isNotEmpty()) {
                            // Navigation to the homework-details screen waits in the same
                            // coroutine until makeCollectionsDistribution has returned.
                            coroutineScope.launch {
                                viewModel.makeCollectionsDistribution()
                                navController.navigate(InteractiveQuestionBankScreens.AddHomeworkDetailsScreen.route)
                            }
                        } else {
                            showToast(currContext)
                        }
                    })
            }
        }
    }
}

/**
 * Shown by both the preview and continue actions when selectedSets is empty; it uses the long
 * toast duration.
 */
private fun showToast(currContext: Context) {
    Toast.makeText(
        currContext,
        "Total sets in this quiz are 0, please add to continue",
        Toast.LENGTH_LONG
    ).show()
}
