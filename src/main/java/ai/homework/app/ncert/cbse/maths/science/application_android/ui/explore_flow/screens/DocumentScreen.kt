/*
 * Shows one document from the GradeSubjectViewModel in three cases: the loaded document, an error
 * view, and a loading spinner over either. A header offers share and options actions, a lazy list
 * shows previews, and a footer button opens a share bottom sheet. Share requests go through the
 * view model's shareBottomSheet flag, which a LaunchedEffect turns into sheet expand or collapse
 * plus a dimmed overlay. Local state is shared across these parts: `from` records where sharing
 * started, and `darkBgState` is written by the sheet effect, the options menu and the overlay.
 * Back navigation closes the sheet first, and otherwise resets the document state before leaving
 * through onExploreBackPress.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.ShareBottomSheetLayout
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ContentReportDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InfoSnackbar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.DocumentDropDownList
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.toDocumentDropDownList
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.UnSupportedSnackBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens.OptionsMenu

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import kotlinx.coroutines.launch

/**
 * The opt-in covers the experimental material bottom-sheet state APIs used below. All view model
 * state is read through `.value` during composition, so replacing any of it recomposes the screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DocumentScreen(
    modifier: Modifier = Modifier,
    navHostController: NavHostController,
    gradeSubjectViewModel: GradeSubjectViewModel,
    context: Context,
) {

    // The screen branches on documentInfo. Non-null data shows the document, a non-blank error
    // shows the error view, and isLoading with a blank error adds the spinner.
    val documentInfo = gradeSubjectViewModel.getDocumentInfo.value
    // rcInfo may be null. Every read below goes through safe calls with an empty-string fallback,
    // so missing config gives blank sheet titles and a blank snackbar CTA.
    val rcInfo = gradeSubjectViewModel.homeExploreConfigRC.value
    val shareBottomSheet = gradeSubjectViewModel.shareBottomSheet
    val coroutineScope = rememberCoroutineScope()
    // Holds the source label of the current share: "Title Bar" from the header icon, or the
    // document's ctaText from the footer. The state object itself is handed to both share actions,
    // so they read the value current at click time rather than a copy taken at composition.
    val from = remember { mutableStateOf("") }
    // Drives both the overlay's visibility and its alpha. The share effect, the options menu
    // open/close callback and a tap on the overlay can all change it.
    val darkBgState = remember {
        mutableStateOf(false)
    }

    // Together with sheetPeekHeight = 0.dp, starting Collapsed keeps the sheet fully hidden until
    // the view model asks for it.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            initialValue = BottomSheetValue.Collapsed,
        )
    )

    // Local flag for the report dialog. The options menu's ReportIssue item sets it, and both
    // dismiss and submit clear it.
    val contentReportDialog = remember {
        mutableStateOf(false)
    }

    // While this is true the InfoSnackbar is shown, and the snackbar's onFinish sets it back to
    // false.
    val contentReportedState = gradeSubjectViewModel.contentReportedState

    // Set to true by the options menu for any item that is neither download nor report, and
    // cleared when UnSupportedSnackBar finishes.
    val snackbar = gradeSubjectViewModel.snackbar

    // Opens or closes the share sheet together with the dimmed background
    LaunchedEffect(shareBottomSheet.value) {
        // expand() and collapse() are suspending animations, so darkBgState changes only after the
        // sheet has finished moving. The job runs in the composition's coroutineScope, not the
        // effect's own scope, so a later key change does not cancel it.
        coroutineScope.launch {
            if (shareBottomSheet.value) {
                bottomSheetScaffoldState.bottomSheetState.expand()
                darkBgState.value = true
            } else {
                bottomSheetScaffoldState.bottomSheetState.collapse()
                darkBgState.value = false
            }
        }
    }


    // With the share sheet open, back only hides it through the view model. Otherwise back runs
    // the same exit path as the header's back arrow.
    BackHandler {

        if (shareBottomSheet.value) {
            gradeSubjectViewModel.hideShareBottomSheet()
        } else {
            onBackPress(
                navHostController,
                context,
                gradeSubjectViewModel
            )
        }
    }


    // Only the top corners are rounded, because the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

    // The outer Box lets the report dialog be composed next to the scaffold rather than inside its
    // content.
    Box {
        // sheetGesturesEnabled = false means the sheet cannot be dragged. It opens and closes only
        // through the view model flag: the footer, the share icon, back, or an overlay tap.
        BottomSheetScaffold(
            sheetContent = {
                val title = rcInfo?.whatsapp?.title.orEmpty()
                val subTitle = rcInfo?.whatsapp?.subTitle.orEmpty()
                ShareBottomSheetLayout(
                    ShareWhatsAppAction(gradeSubjectViewModel, context, from),
                    ShareLinkAction(gradeSubjectViewModel, context, from),
                    heading = title,
                    subHeading = subTitle
                )
            }, scaffoldState = bottomSheetScaffoldState,
            sheetGesturesEnabled = false,
            sheetShape = shape,
            sheetElevation = 16.dp,
            sheetPeekHeight = 0.dp,
            backgroundColor = lightPeach,
            content = { paddingValues ->
                val baseAlpha = 0.0f
                val targetAlpha = 0.7f
                val alpha = if (darkBgState.value) targetAlpha else baseAlpha

                documentInfo.data?.let { documentResponse ->
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Uses the caller's modifier, so any size or padding passed to
                        // DocumentScreen applies here. SpaceBetween keeps the header at the top
                        // and the preview row below it.
                        Column(
                            modifier = modifier
                                .fillMaxSize()
                                .background(lightPeach),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The heading is left empty. The options menu tags its share and
                            // tracking calls with "Title Bar", and the download option passes the
                            // document's url and fileName to the view model.
                            ScreenHeader(
                                screenHeading = "",
                                onBackClick = {
                                    onBackPress(
                                        navHostController,
                                        context,
                                        gradeSubjectViewModel
                                    )
                                },
                                optionsMenuContent = {
                                    renderOptionMenu(
                                        gradeSubjectViewModel = gradeSubjectViewModel,
                                        fromTitleBar = "Title Bar",
                                        fromCallback = { from.value = "Title Bar" },
                                        context = context,
                                        snakbarCallback = { gradeSubjectViewModel.snackbar.value = true },
                                        darkBgCallback = { darkBgState.value = it },
                                        contentReportDialogCallback = { contentReportDialog.value = true },
                                        onDownloadPdf = {
                                            gradeSubjectViewModel.downloadFile(documentResponse.url, documentResponse.fileName, context)
                                        }
                                    )
                                },
                                verticalPadding = 22.dp,
                                paddingStart = 18.dp,
                                minHeight = 0.dp
                            )
                            // The preview list gets its items from DocumentPreviewsContent, built
                            // from the loaded response and the screen modifier.
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start
                            ) {

                                LazyColumn(
                                    contentPadding = PaddingValues(16.dp),
                                    modifier = Modifier
                                        .background(Color.White),
                                    content = DocumentPreviewsContent(documentResponse, modifier)
                                )
                            }

                        }
                        // Background overlay effect
                        AnimatedVisibility(
                            visible = darkBgState.value,
                            enter = fadeIn(animationSpec = tween(70)),
                            exit = fadeOut(animationSpec = tween(70))
                        ) {
                            // Alpha is 0.7 while darkBgState is true. Tapping the overlay hides
                            // the share sheet if it is open and clears the dim in both cases.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Black.copy(alpha = alpha))
                                    .clickable {
                                        // The guard matters because the overlay can also be shown
                                        // by the options menu, when no share sheet is open to
                                        // hide.
                                        if (shareBottomSheet.value) {
                                            gradeSubjectViewModel.hideShareBottomSheet()
                                        }
                                        darkBgState.value = false
                                    }
                            )
                        }
                        // The footer is composed after the overlay in the same Box, so it draws
                        // above the dimmed layer and stays at the bottom center over the list.
                        val footerModifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(vertical = 16.dp)

                        // `from` is set to ctaText before the tracking calls and before the sheet
                        // opens. Both events and the later share actions therefore carry the
                        // button's text as their source.
                        ScreenFooter(
                            footerModifier,
                            onButtonClick = {
                                from.value = documentResponse.ctaText
                                gradeSubjectViewModel.trackShareCTAClicked(from.value)
                                gradeSubjectViewModel.trackShareBottomSheetOpened(from.value)
                                gradeSubjectViewModel.showShareBottomSheet()
                            },
                            buttonText = documentResponse.ctaText,
                            backgroundColor = Color.Transparent,
                            verticalPadding = 0.dp
                        )

                        // Built from the screen modifier plus bottom-center alignment, so both
                        // snackbars sit at the bottom of the document area.
                        val unsupportedModifier = modifier.align(Alignment.BottomCenter)

                        Box(modifier = unsupportedModifier) {


                            // The message names the view model's childType, matching the wording
                            // of the report dialog that triggers it.
                            InfoSnackbar(
                                isShow = contentReportedState.value,
                                onFinish = {
                                    gradeSubjectViewModel.contentReportedState.value = false
                                },
                                infoText = "Thank you! ${gradeSubjectViewModel.childType} has been \n" +
                                        "reported & will be corrected soon.."
                            )

                            UnSupportedSnackBar(
                                isShow = snackbar.value,
                                onFinish = { gradeSubjectViewModel.snackbar.value = false },
                                onClick = {
                                    try {
                                        context.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=${context.packageName}")
                                            )
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                    }
                                },
                                ctaText = rcInfo?.appUpdate?.snackBar?.ctaText ?: "",
                            )

                        }


                    }

                } ?: if (documentInfo.error.isNotBlank()) {
                    // Reached only when data is null and error is not blank. It shows an icon and
                    // the error text, centred vertically.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_no_books),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(120.dp)
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = documentInfo.error,
                                color = darkGrey,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = "",
                                color = darkGrey,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Center
                            )
                        }

                    }
                } else {
                    // Gives the if-expression a value when there is neither data nor an error, so
                    // nothing from this branch is drawn.
                    null
                }
                if (documentInfo.isLoading && documentInfo.error.isBlank()) {
                    // This is checked separately from the branches above. If data is present while
                    // isLoading is true and error is blank, the spinner draws on top of the
                    // document.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }

            }
        )
        // Submit first calls addDocumentContentReport on the view model and then closes the
        // dialog. Dismiss only closes it. Both texts interpolate childType.
        if (contentReportDialog.value) {
            ContentReportDialog(
                onDismiss = {
                    contentReportDialog.value = false
                },
                onSubmit = {
                    gradeSubjectViewModel.addDocumentContentReport()
                    contentReportDialog.value = false
                },
                confirmBtnText = "Report this ${gradeSubjectViewModel.childType}",
                detailsText = "This ${gradeSubjectViewModel.childType} has mistakes," +
                        "\nplease correct it."
            )
        }
    }
}

/**
 * Shared by callers that pass their own source label and callbacks. The screen's state changes
 * happen only through those callbacks, apart from the view model's share and tracking calls.
 */
@Composable
fun renderOptionMenu(  //shows the share icon and, when enabled, the three dot options menu
    gradeSubjectViewModel: GradeSubjectViewModel,
    fromTitleBar: String,
    fromCallback: () -> Unit,
    context: Context,
    snakbarCallback: () -> Unit,
    darkBgCallback: (Boolean) -> Unit,
    contentReportDialogCallback: () -> Unit,
    onDownloadPdf: () -> Unit,
    showOptions: Boolean? = true,
) {

    // Local open flag for the dropdown. Only onDropDownChangeVisibilityState flips it.
    val expanded = remember { mutableStateOf(false) }
    // Entries whose text is empty are dropped. The remaining order defines the indexes that
    // itemContent uses for both text and icon.
    val mockList = DocumentDropDownList.values()
        .filter { it.value.isNotEmpty() }
        .map { it.value }

    Row(
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Tracking runs first, then fromCallback records the source, and only then does
        // showShareBottomSheet flip the flag. This way the share actions see the new source when
        // the sheet opens.
        Image(
            painter = painterResource(id = R.drawable.ic_share_eggplant),
            contentDescription = "Share",
            modifier = Modifier
                .clickable {
                    gradeSubjectViewModel.trackShareCTAClicked(fromTitleBar)
                    gradeSubjectViewModel.trackShareBottomSheetOpened(
                        fromTitleBar
                    )
                    fromCallback()
                    gradeSubjectViewModel.showShareBottomSheet()
                }
                .size(18.dp)
        )

        Spacer(modifier = Modifier.width(18.dp))

        // showOptions is nullable, and only an explicit true shows the menu. Both null and false
        // leave just the share icon.
        if (showOptions == true) {
            // onDropDownChangeVisibilityState reads expanded before flipping it. The "opened" event is tracked
            // only on a closed-to-open change, and darkBgCallback receives the new state.
            OptionsMenu(
                modifier = Modifier,
                options = mockList,                     //options
                onItemClick = {

                    gradeSubjectViewModel.trackThreeDotsMenuOptionClicked(
                        fromTitleBar,
                        mockList,
                        it
                    )

                    when (it.toDocumentDropDownList()) {
                        // The clicked text is mapped back to a DocumentDropDownList entry.
                        // DownloadPdf runs the caller's download callback, ReportIssue asks the
                        // caller to open the report dialog, and any other entry triggers the
                        // snackbar callback.
                        DocumentDropDownList.DownloadPdf -> {
                            onDownloadPdf()

                        }

                        DocumentDropDownList.ReportIssue -> {

                            contentReportDialogCallback()
                        }

                        else -> snakbarCallback()

                    }
                },
                onDropDownChangeVisibilityState = {
                    gradeSubjectViewModel.trackThreeDotsClicked(fromTitleBar)
                    if (!expanded.value)
                        gradeSubjectViewModel.trackThreeDotsMenuOpened(
                            fromTitleBar,
                            mockList
                        )
                    darkBgCallback(!expanded.value)
                    expanded.value = !expanded.value
                },
                showDropdown = expanded.value,
                itemContent = {
                    val option = mockList[it]
                    Row(
                        modifier = Modifier.padding(0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The icon is chosen by position, not by option. Index 0 gets the archive
                        // icon and every later index the report icon, so reordering or filtering
                        // DocumentDropDownList changes which option shows which icon.
                        Image(
                            painter = painterResource(
                                if (it == 0)
                                    R.drawable.ic_baseline_archive_24
                                else
                                    R.drawable.ic_outline_report_24
                            ),
                            contentDescription = option,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = option,
                            color = darkGrey,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 21.sp
                        )
                    }
                },
                dropDownPadding = PaddingValues(2.dp),
            )
        }
    }
}

/**
 * The single exit path used by both the header back arrow and system back once the share sheet is
 * closed.
 */
fun onBackPress(
    navHostController: NavHostController,
    context: Context,
    gradeSubjectViewModel: GradeSubjectViewModel
) {
    // The view model's document state is reset before navigation is handed to onExploreBackPress.
    gradeSubjectViewModel.resetDocumentInfo()

    onExploreBackPress(navHostController, context)
}
