/*
 * Renders a Compose screen for reviewing the worksheets held in the view model's selected list,
 * together with helpers for going back, opening a worksheet and laying cards out in a row.
 * WorksheetReviewScreen reads the selection, the remote config holder and the preview state from
 * GradeSubjectViewModel. It shows a header panel with counts, then either an empty state or a lazy
 * list that groups the cards in pairs with a trailing remainder item. A footer row drawn over the
 * bottom edge writes the joined worksheet titles into homeworkTitleState before it either
 * generates a preview or navigates to the details route. onContentClick and renderContent serve
 * card taps and card sizing: the first sets view model state before navigating, the second
 * computes the width each card gets.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.disableGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation.GradeSubjectScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.accordionContent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.TotalQuestionPanel

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

@Composable
fun WorksheetReviewScreen(
    modifier: Modifier = Modifier,
    navHostController: NavHostController,
    gradeSubjectViewModel: GradeSubjectViewModel,
    context: Context
) {
    // Reads through the property delegate, so every use below, including those inside click
    // lambdas, sees the list's current value.
    val selectedWorksheet by gradeSubjectViewModel.selectedWorksheet
    // Shared by the card items and the summary item, which pair the cards two per row.
    val cardsInARow = Ref.ObjectRef<List<ExploreSectionAccordionChildCard>>().apply { element = listOf() }
    // The width is in dp from the device configuration and is passed down so card widths can be
    // worked out from the screen size.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The config holder is remembered with no key, so the same object is kept across
    // recompositions; its value is still read fresh at each use below.
    val config = remember {
        gradeSubjectViewModel.homeExploreConfigRC
    }
    // Drives the spinner that replaces the preview button's label while a preview is being built.
    val createHomeworkPreviewState by gradeSubjectViewModel.createHomeworkPreviewState
    // The map is keyed by the current flowType, and comparing with true turns a missing key or a
    // null entry into false.
    val enableHomeworkPreview =
        gradeSubjectViewModel.enableHomeworkPreview.value[gradeSubjectViewModel.flowType] == true

    // Both footer buttons call this when nothing is selected; its parameter shadows the screen's
    // context but receives the same object.
    fun showToast(context: Context) {
        Toast.makeText(
            context,
            "Total worksheets in this are 0, please add to continue",
            Toast.LENGTH_LONG
        ).show()
    }

    // The Box lets the footer Row align to the bottom and sit on top of the Column, rather than
    // below it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(lightPeach),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card(modifier = Modifier.fillMaxWidth(), elevation = 4.dp, backgroundColor = lightPeach) {
                // The header shows two counts. The big number is the count of worksheets. The
                // subtitle's "{count}" becomes the total of their questions, so worksheets with 5
                // and 7 questions give "12". A missing subtitle yields an empty string, and
                // showSecondaryInfo is then false.
                TotalQuestionPanel(
                    modifier = Modifier
                        .clickable(onClick = WorksheetReviewScreenBackHandler(gradeSubjectViewModel, navHostController, context))
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    count = selectedWorksheet.size,
                    true,
                    title = config.value?.worksheet?.worksheetScreen?.totalPanel?.title ?: "",
                    showSecondaryInfo = config.value?.worksheet?.worksheetScreen?.totalPanel?.subTitle?.isNotEmpty()
                        ?: false,
                    secondaryInfo = (config.value?.worksheet?.worksheetScreen?.totalPanel?.subTitle ?: "")
                        .replace("{count}", selectedWorksheet.sumOf { it.questionCount }
                            .toString())
                )
            }
            // The empty state takes all the remaining height through weight(1f) and centres its
            // image and texts in it; when config lacks a text, an empty string is shown.
            if (selectedWorksheet.isEmpty()) {
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_no_books),
                            contentDescription = null,
                            modifier = Modifier
                                .size(120.dp)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = config.value?.worksheet?.worksheetReviewScreen?.empty?.title
                                ?: "",
                            color = darkGrey,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = config.value?.worksheet?.worksheetReviewScreen?.empty?.subTitle
                                ?: "",
                            color = darkGrey,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            } else if (selectedWorksheet.isNotEmpty()) {
                // One lazy item per pair of selected worksheets, between a fixed header item and a
                // summary item.
                LazyColumn {
                    // A fixed header sits above the card rows and scrolls with them.
                    item {
                        TeacherOriginalTab(
                            modifier = Modifier
                                .padding(
                                    top = 8.dp,
                                    bottom = 38.dp,
                                    start = 12.dp,
                                    end = 12.dp
                                )
                                .fillMaxWidth(),
                            mainTitle = "Review worksheets",
                            subTitle = "View questions of these worksheets before adding to Homework",
                            type = TeacherOriginalType.EXPLORE_TEACHER,
                            isShowStarIcon = true
                        )
                    }
                    // windowed(2, 2) leaves partial windows out by default, so five worksheets
                    // give the pairs [0,1] and [2,3], and the fifth is left for the remainder item
                    // below.
                    for (pair in selectedWorksheet.windowed(2, 2)) {
                        item {
                            // Each item loads the first card of its own pair before the row item
                            // adds the second, so composition order does not matter.
                            cardsInARow.element = pair.take(1)
                            WorksheetReviewScreenRowItem(
                                cardsInARow, pair[1], screenWidth, gradeSubjectViewModel, navHostController
                            )(this)
                        }
                    }
                    item {
                        // size % 2 is 0 or 1, so five worksheets give takeLast(1), which is the
                        // fifth card, and four give takeLast(0), an empty list for the remainder
                        // item.
                        cardsInARow.element = selectedWorksheet.takeLast(selectedWorksheet.size % 2)
                        WorksheetReviewScreenRemainderItem(
                            cardsInARow, screenWidth, gradeSubjectViewModel, navHostController
                        )(this)
                    }
                    // Leaves 48dp of scrollable space after the last card, below the footer Row
                    // that overlays the bottom of the list.
                    item {
                        Spacer(modifier = Modifier.height(48.dp))
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // With preview enabled, this column takes half of the footer row, and the footer
            // button column takes the other half.
            if (enableHomeworkPreview) {
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextButton(
                        modifier = Modifier,
                        onClick = {
                            if (selectedWorksheet.isNotEmpty()) {
                                // The titles are joined with ", ", so worksheets titled "Algebra"
                                // and "Geometry" give "Algebra, Geometry"; the title is set before
                                // the tracking call and the preview request.
                                gradeSubjectViewModel.homeworkTitleState.value =
                                    selectedWorksheet.map { worksheet -> worksheet.title }
                                        .joinToString(separator = ", ") { title -> title }
                                gradeSubjectViewModel.trackHomeworkPreviewBtnClick()
                                gradeSubjectViewModel.generatePreviewHomework(context)
                            } else {
                                showToast(context = context)
                            }
                        }
                    ) {
                        // The label is swapped for a 24dp spinner while the preview state reports
                        // loading.
                        if (createHomeworkPreviewState.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(horizontal = 16.dp)
                                    .size(24.dp),
                                color = eggplant,
                            )
                        } else {
                            // The colour only signals an empty selection; the click handler itself
                            // checks emptiness and shows the toast.
                            Text(
                                text = "Preview as\nStudent",
                                color = if (selectedWorksheet.isNotEmpty()) darkPeach else disableGrey,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.8.sp
                            )
                        }
                    }
                }
            }

            // The footer button column exists only when config supplies non-empty button text;
            // without the preview column it takes weight 1f and so the whole row.
            if ((config.value?.worksheet?.worksheetReviewScreen?.footer?.btnText ?: "").isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(if (enableHomeworkPreview) 0.5f else 1f)
                ) {
                    ScreenFooter(onButtonClick = {
                        if (selectedWorksheet.isNotEmpty()) {
                            // The button text is sent with the tracking event, then the joined
                            // titles are stored, and only after that does navigation to the
                            // details route happen.
                            gradeSubjectViewModel.trackWorksheetSummaryCTAClicked(
                                config.value?.worksheet?.worksheetReviewScreen?.footer?.btnText
                                    ?: ""
                            )
                            gradeSubjectViewModel.homeworkTitleState.value =
                                selectedWorksheet.map { worksheet -> worksheet.title }
                                    .joinToString(separator = ", ") { title -> title }
                            navHostController.navigate(GradeSubjectScreens.WorksheetDetailsScreen.route)
                        } else {
                            showToast(context = context)
                        }
                    }, buttonText = config.value?.worksheet?.worksheetReviewScreen?.footer?.btnText
                        ?: "")
                }
            }
        }
    }
}

// Pops the back stack, or finishes the hosting activity when nothing is left to pop
internal fun handleBack(controller: NavHostController, context: Context) {
    // popBackStack returns false when there was nothing to pop, and only then is the hosting
    // activity finished.
    if (!controller.popBackStack()) {
        try {
            // The safe cast gives null for a context that is not an Activity, so finish is skipped
            // rather than throwing.
            val result = (context as? Activity)
            result?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Stores the tapped card as the active worksheet, records the click, then initialises worksheet
 * state from the card id and the optional version and homework ids; all of this happens before
 * navigating, and a null controller leaves the state set without navigating.
 */
fun onContentClick(
    versionId: String?,
    studentHomeworkId: String?,
    card: ExploreSectionAccordionChildCard,
    gradeSubjectViewModel: GradeSubjectViewModel,
    navHostController: NavHostController?
) {
    gradeSubjectViewModel.activeWorksheet = card
    gradeSubjectViewModel.trackStudentSubmissionWorksheetCardClicked()
    gradeSubjectViewModel.initWorksheetState(card.id, versionId, studentHomeworkId)
    navHostController?.navigate(GradeSubjectScreens.WorksheetScreen.route)
}

/**
 * Lays out the non-null cards of one row from left to right; null entries are skipped with no gap
 * left for them.
 */
@Composable
fun renderContent(
    cardsInARow: List<ExploreSectionAccordionChildCard?> = emptyList(),
    screenWidth: Dp,
    onClick: (ExploreSectionAccordionChildCard) -> Unit
) {
    // The value 2 serves both as the row's outer padding in dp and as the divisor that splits the
    // width between two cards.
    val padding = 2f
    // The 12dp is applied as horizontal padding on both sides of each card, so two cards use four
    // of these gaps in the width sum below.
    val spacing = 12f

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (card in cardsInARow) {
            if (card != null) {
                accordionContent(
                    modifier = Modifier.padding(
                        horizontal = spacing.dp,
                        vertical = 24.dp
                    ),
                    {
                        // Taps are passed up with the card, so the caller decides what opening a
                        // card does, for example by calling onContentClick.
                        onClick(card)
                    },
                    card,
                    screenWidth = (screenWidth - padding.dp.times(padding) - spacing.dp.times(4)) / padding
                )
                // An 8dp gap follows every card, the last one included.
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}
