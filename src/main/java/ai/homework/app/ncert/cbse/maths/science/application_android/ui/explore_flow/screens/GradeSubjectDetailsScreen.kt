/*
 * Renders the explore flow's subject-detail page from view-model state: a header, a tree of
 * expandable sections whose leaf cards sit two to a row, and an optional footer that totals the
 * selected worksheets. The screen watches several view-model states. When document or worksheet
 * details arrive, it navigates to the matching screen. Once the list is built and no document or
 * worksheet id is pending, it scrolls to the section opened by default. renderAccordionItem turns
 * the section tree into LazyColumn items by recursion and sends clicks back through helper
 * factories. onExploreBackPress sends a pending create deep link home, and otherwise pops the nav
 * stack or finishes the activity.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChild
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildType
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity.GradeSubjectActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.itemAccordion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.UnSupportedSnackBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation.GradeSubjectScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.TotalQuestionPanel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import coil.compose.rememberImagePainter

import kotlinx.coroutines.launch

@Composable()
public fun GradeSubjectDetailsScreen(modifier: Modifier=Modifier, navHostController: NavHostController, gradeSubjectViewModel: GradeSubjectViewModel, context: Context) {
    // Read through .value during composition, so the screen recomposes on every change; its data,
    // error and isLoading fields each drive their own part of the Box below.
    val getDocumentsListState = gradeSubjectViewModel.getDocumentsListState.value
    val screenWidth = (LocalConfiguration.current.screenWidthDp).dp
    // Passed to the header and to ChildItemClick; the snack bar at the bottom shows while this is
    // true and sets it back to false through onFinish.
    val SnackBarVisibility = remember { mutableStateOf(false) }
    val openAccordion = gradeSubjectViewModel.openAccordion
    // The size of the selected worksheets is the footer count, and their questionCount values are
    // summed for the footer subtitle.
    val cardsSelected = gradeSubjectViewModel.selectedWorksheet.value
    val getWorksheetDetails = gradeSubjectViewModel.getWorksheetInfo
    val getDocumentDetails = gradeSubjectViewModel.getDocumentInfo
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Starts false and is flipped to true from inside the LazyColumn builder; that flip is the key
    // change that makes the scroll effect run its body with the flag set.
    val hasScrolledToAccordion = remember { mutableStateOf(false) }
    val homeExploreConfig = remember { gradeSubjectViewModel.homeExploreConfigRC }
    // Remembered without a key, so this holds the open root and topic ids from the first
    // composition. Later changes reach it only through AccordionToggle, which receives this
    // state.
    val accordionStates = remember { mutableStateOf(listOf(openAccordion, gradeSubjectViewModel.openTopicAccordion)) }

    // Runs on first composition, where the false flag makes it do nothing, and again when the flag
    // turns true. A null list or an id not found gives null or -1, and either one skips scrolling,
    // as does an empty openAccordion.
    LaunchedEffect(hasScrolledToAccordion.value) {
        val index = getDocumentsListState.data?.accordions?.indexOfFirst {
            it.id == openAccordion
        }
        if (index != -1 && index != null && openAccordion != "" && hasScrolledToAccordion.value) {
            // The scroll is launched in the screen's remembered scope, and the index passed is the
            // accordion's position within the accordions list.
            coroutineScope.launch {
                scrollToDefaultOpenIndex(scrollState, index)
            }
        }

    }
    // Keyed on the whole state value, so each new value carrying non-null data navigates to the
    // document screen; loading or error values with null data do nothing.
    LaunchedEffect(getDocumentDetails.value) {
        if (getDocumentDetails.value.data != null) {
            navHostController.navigate(GradeSubjectScreens.DocumentScreen.route)
        }
    }
    // Same rule as the document effect: each new worksheet state with non-null data navigates to
    // the worksheet screen.
    LaunchedEffect(getWorksheetDetails.value) {
        if (getWorksheetDetails.value.data != null) {
            navHostController.navigate(GradeSubjectScreens.WorksheetScreen.route)
        }
    }
    // The Box stacks the content, the error text, up to three spinners and the snack bar; every
    // centred overlay draws at the same spot.
    Box(modifier = modifier
        .fillMaxSize()
        .background(lightPeach), contentAlignment = Alignment.TopStart) {
        // Neither the list nor the footer renders until the response data is non-null, while error
        // and loading overlays still show.
        getDocumentsListState.data?.let { documentResponse ->
            Column(modifier = modifier
                .fillMaxSize()
                .background(lightPeach), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // weight(1f) gives the list whatever height the footer card leaves, so the card
                // stays pinned below the list.
                LazyColumn(modifier = modifier
                    .fillMaxWidth()
                    .weight(1f), state = scrollState, horizontalAlignment = Alignment.Start) {
                    item(key = "header") {
                        GradeSubjectHeaderItem(modifier = modifier, banners = documentResponse.banners, listState = getDocumentsListState, gradeSubjectViewModel = gradeSubjectViewModel, context = context, snackbar = SnackBarVisibility, navHostController = navHostController)
                    }
                    // Each root accordion is rendered with its own index captured in its click
                    // callback, so AccordionToggle is told which root row was tapped.
                    if (documentResponse.accordions.isNotEmpty()) {
                        documentResponse.accordions.forEachIndexed { index, item ->
                            renderAccordionItem(
                                accordion = item,
                                openAccordion = accordionStates.value,
                                screenWidth = screenWidth,
                                onAccordionClick = { rAccordion, accordion, rowIndex ->
                                    run {
                                        // AccordionToggle is a factory: it is built from the
                                        // screen state on every click, and the function it returns
                                        // is invoked at once with the accordion, header and row
                                        // label.
                                        AccordionToggle(
                                            openAccordion,
                                            gradeSubjectViewModel,
                                            index,
                                            accordionStates
                                        )(
                                            rAccordion,
                                            accordion,
                                            rowIndex
                                        )
                                    }
                                },
                                onClick = { chapter, parentId ->
                                    ChildItemClick(
                                        gradeSubjectViewModel,
                                        SnackBarVisibility
                                    )(
                                        chapter,
                                        parentId
                                    )
                                },
                                gradeSubjectViewModel = gradeSubjectViewModel,
                            )
                        }
                    } else if (documentResponse.accordions.isEmpty()) {
                        // With no accordions, a single coming-soon item follows the header.
                        item(key = "ComingSoon") {
                            NoAccordionsComingSoonItem()
                        }
                    }
                    // This runs while the list content is built, which happens only once data
                    // exists, so the default scroll waits until both the worksheet id and the
                    // document id are empty.
                    if (!hasScrolledToAccordion.value && gradeSubjectViewModel.worksheetId == "" && gradeSubjectViewModel.documentId == "") {
                        hasScrolledToAccordion.value = true
                    }
                }
                // The selection footer appears only for responses that set createHomeworkFlow.
                if (documentResponse.createHomeworkFlow) {
                    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ), backgroundColor = Color.White, elevation = 4.dp) {
                        val selectedCount = cardsSelected.size
                        val config = homeExploreConfig.value
                        // Title and subtitle come from remote config; a missing config gives empty
                        // strings, and an empty subtitle hides the secondary line.
                        val totalUCIMessage =
                            config?.worksheet?.worksheetScreen?.totalPanel?.subTitle ?: ""
                        val totalNolessage =
                            config?.worksheet?.worksheetScreen?.totalPanel?.title ?: ""
                        // Any "{count}" in the subtitle becomes the total question count: two
                        // selected worksheets with 5 and 7 questions show count 2 and substitute
                        // "12".
                        TotalQuestionPanel(modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // WorksheetReviewClick takes the selection captured in this
                                // composition, and the function it returns runs immediately on
                                // each tap.
                                WorksheetReviewClick(
                                    gradeSubjectViewModel,
                                    cardsSelected,
                                    navHostController
                                )()
                            }
                            .padding(16.dp), count = selectedCount, title = totalNolessage, showSecondaryInfo = totalUCIMessage.isNotEmpty(), secondaryInfo = totalUCIMessage.replace(
                                "{count}",
                                cardsSelected.sumOf { it.questionCount }.toString()
                            ))
                    }
                }

            }
        }

        // Error text shows whenever it is not blank; it is checked separately from data, so it can
        // appear over a rendered list.
        if (getDocumentsListState.error.isNotBlank()) {
            Text(text = getDocumentsListState.error, color = MaterialTheme.colors.error, modifier = Modifier.align(Alignment.Center))
        }
        if (getDocumentsListState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // There is one spinner per pending request, all centred, so overlapping loads draw on top
        // of each other.
        if (getWorksheetDetails.value.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        if (getDocumentDetails.value.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        // The snack bar is raised by ChildItemClick through SnackBarVisibility. Its action
        // reads the link from the remote config at click time.
        Box(modifier = modifier.align(Alignment.BottomCenter), contentAlignment = Alignment.TopStart) {
            val config = homeExploreConfig.value
            // A missing config gives an empty action label.
            val ctaText = config?.appUpdate?.snackBar?.ctaText ?: ""
            UnSupportedSnackBar(isShow = SnackBarVisibility.value, onFinish = { SnackBarVisibility.value = false}, onClick = {
                var fileShareHelper = FileShareHelper()
                fileShareHelper.openLinkInBrowser(homeExploreConfig.value?.appUpdate?.snackBar?.ctaAction ?: "",context)

            }, ctaText = ctaText)
        }
    }
}

/**
 * Emits one accordion's LazyColumn items through itemAccordion and recurses for nested accordions,
 * so the whole tree becomes a flat run of list items. An accordion starts open when its id is in
 * openAccordion. A heading tap reports the accordion with a null header and the row label
 * "chapter".
 */
private fun LazyListScope.renderAccordionItem(accordion: ExploreSectionAccordion, openAccordion: List<String>, screenWidth: Dp, onAccordionClick: (accordion: ExploreSectionAccordion, header: String?, rowIndex: String) -> Unit, onClick: (rootChild: ExploreSectionAccordionChild, index: Int) -> Unit, modifier: Modifier=Modifier, isRoot: Boolean = true, gradeSubjectViewModel: GradeSubjectViewModel) {
    itemAccordion(defaultOpen = openAccordion.indexOf(accordion.id) != -1, content = {
        if (accordion.children.isNotEmpty()) {
            // Only the first child's type is checked, and it decides how every child here renders;
            // any first type other than Accordion or Card renders no children.
            when (accordion.children[0].type) {
                ExploreSectionAccordionChildType.Accordion -> {
                    accordion.children.forEachIndexed{ aIndex, subTopicAccordion ->
                        if (subTopicAccordion.accordionData != null) {
                            // Children without accordionData are skipped. The copy takes the
                            // child's id, so open-state lookups and row keys below use the child's
                            // id. AccordionChildClick wraps the click with the child and its
                            // parent accordion.
                            renderAccordionItem(subTopicAccordion.accordionData.copy(id = subTopicAccordion.id), openAccordion, screenWidth, AccordionChildClick(onAccordionClick, subTopicAccordion, accordion), onClick, modifier = Modifier.padding(horizontal = 24.dp), isRoot = false, gradeSubjectViewModel = gradeSubjectViewModel)
                        }
                    }
                }
                ExploreSectionAccordionChildType.Card -> {
                    // Cards go two to a row, rounding up: 5 children give 5/2 + 5%2 = 2 + 1 = 3
                    // rows, and 4 give 2.
                    val rowCount =
                        accordion.children.size / 2 + accordion.children.size % 2
                    for (i in 1..rowCount) {
                        // Keys join the accordion id and the 1-based row number; LazyColumn
                        // requires unique keys, so accordion ids must not repeat anywhere in the
                        // tree.
                        item(key = "${accordion.id} $i") {
                            // The function returned for the whole accordion and the row number is
                            // applied to this item's scope.
                            GradeSubjectDetailsRenderAccordionItem(accordion, i, screenWidth, onClick)(this)
                        }
                    }
                }
                else -> {}
            }
        } else if (accordion.children.isEmpty()) {
            // An accordion with no children still renders, with one unkeyed coming-soon item in
            // its body.
            item {
                EmptyAccordionComingSoonItem()
            }
        }
    }, heading = accordion.title, subHeading = accordion.subTitle, modifier = modifier.fillMaxWidth(), isRoot = isRoot, onClick = {
        onAccordionClick(accordion, null, "chapter")
    })

}

/**
 * Draws a clickable card: a banner image loaded by Coil from banner.banner, then a text block that
 * is left out entirely when both title and subtitle are empty. The 16dp vertical padding lives in
 * the default modifier, so a caller who passes its own modifier loses it.
 */
@Composable()
fun accordionContent(modifier: Modifier = Modifier.padding(vertical = 16.dp), onClick: () -> Unit, banner: ExploreSectionAccordionChildCard, screenWidth: Dp) {
    Card(modifier = modifier.clickable { onClick() }, shape = RoundedCornerShape(8.dp), backgroundColor = Color.White, elevation = 16.dp) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            val painter =
                rememberImagePainter(data = banner.banner)
            // Width is the screen width minus 4dp; FillWidth scales the height from the image's
            // aspect ratio, but never below 155dp.
            Image(painter = painter, contentDescription = null, modifier = Modifier
                .width(screenWidth - 4.dp)
                .heightIn(min = 155.dp), contentScale = ContentScale.FillWidth)

            if (banner.title.isNotEmpty() || banner.subTitle.isNotEmpty()){
                // The text block is the screen width minus 40dp wide, so a 360dp screen gives
                // 320dp.
                Column(Modifier
                    .padding(16.dp)
                    .width(screenWidth - (20.dp * 2)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    if (banner.title.isNotEmpty()){
                        Text(text = banner.title, color = darkGrey, fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    if (banner.subTitle.isNotEmpty()){
                        // The spacer comes only before the subtitle, so a lone title has no gap
                        // and a lone subtitle starts 6dp down.
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(text = banner.subTitle, color = darkGrey, fontSize = 12.sp, lineHeight = 14.sp, fontWeight = FontWeight.Normal)
                    }
                }
            }
        }
    }
}

/**
 * Handles back press navigation for the GradeSubject flow.
 * @param isRoot when true, a pending create deep link returns to the home screen instead of popping
 */
fun onExploreBackPress(navHostController: NavHostController, context: Context, isRoot: Boolean? = null) {
    // If not on root screen, just pop back stack
    if (isRoot != true) {
        // A null isRoot is treated like false. popBackStack returns false when there is nothing to
        // pop; then the activity finishes, and a context that is not an Activity leaves everything
        // as it is.
        if (!navHostController.popBackStack()) {
            // If popBackStack fails, finish activity
            try {
                if (context is Activity) {
                    context.finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returning here keeps non-root presses away from the deep-link handling below.
        return
    }

    // If on root screen, handle deep link or exit
    if (SessionManager.deepLinkType == "document/" + AppConstants.DeepLinkDocumentVariables.CREATE) {
        // Cleared before navigating, so this redirect happens at most once per deep link, even if
        // the code below throws.
        SessionManager.deepLinkType = ""
        // Navigate to home
        try {
            // Any context other than GradeSubjectActivity throws ClassCastException, which is
            // caught below; the user then stays here with the deep link already cleared.
            val activity = context as GradeSubjectActivity
            val intent = Intent(activity, HomeActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK clears the existing task before HomeActivity starts, so
                // home becomes the task's only activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
            activity.finishActivity()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (SessionManager.deepLinkType == "worksheet-homework/" + AppConstants.DeepLinkWorksheetHomeworkVariables.CREATE) {
        // The worksheet-homework create link follows the same clear-then-go-home steps as the
        // document case.
        SessionManager.deepLinkType = ""
        // Navigate to home
        try {
            val activity = context as GradeSubjectActivity
            val intent = Intent(activity, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
            activity.finishActivity()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        // Try to pop back stack, if that fails, exit activity
        if (!navHostController.popBackStack()) {
            // A root press with no matching deep link behaves like a non-root press: pop, or
            // finish the activity when the stack is empty.
            try {
                if (context is Activity) {
                    context.finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
