/*
 * Renders the homework report screen: a bottom-sheet scaffold whose sheet holds either a list of
 * downloaded reports or an email form for Excel reports, and whose body shows a spinner while any
 * of three report loads runs, else the report content. Nearly all state lives in
 * HomeworkReportViewModel; the composables read its state holders and react to changes through
 * LaunchedEffects keyed on them. Snackbars are driven by rising ids compared against last-shown
 * ids kept on the view model, so each message appears once. ScreenContent keeps clicked and
 * completed flags for each downloadable report and hands the same holders to both the list builder
 * and the permission-result handler. A pending permission name drives a dialog that relaunches the
 * request, and PDF homework gets NotSupportedScreen instead of the list.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.screen

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ErrorDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InfoSnackbar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeworkReportManager
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.BottomSheetWithATextField
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.DefaultSnackbar
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.DownloadBottomSheet
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel

import android.accounts.AccountManager
import android.app.Activity

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

/**
 * Sheet visibility follows two view model flags: each flag's effect expands the scaffold sheet
 * when it turns true and collapses it when false, and the sheet content is gated on the same
 * flags, so the sheet shows the download list, the email form, or both if both flags are set.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun HomeworkReportsScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeworkReportViewModel,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val state = rememberBottomSheetScaffoldState()
    val reportDownloadInfo = viewModel.currentDownloadList
    val scaffoldState = state
    val showDownloadBottomSheetState = viewModel.showDownloadBottomSheetState
    val showExcelBottomSheetState = viewModel.showExcelBottomSheetState
    // Set to "Download" or "EXCEL" whenever the matching sheet is opened by the effects below.
    val bottomSheetType = remember { mutableStateOf("Download") }

    // Only a RESULT_OK result is used; a cancelled picker saves nothing. If the returned intent
    // has no account name, the logged-in email is used instead, and it is saved only when not
    // blank. Example: a picker result with no extra and an empty logged-in email saves nothing.
    val accountPickerLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val email = result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                val emailToSave = email ?: viewModel.loggedInEmailId
                if (!emailToSave.isBlank()) {
                    viewModel.saveEmailId(emailToSave)
                }
            }
        }

    // Starts false so the email field is disabled; the suggestion action receives this holder, and
    // closing the Excel sheet sets it back to false.
    val enableEmailTextInput =
        remember { mutableStateOf(false) }
    // Remembering the view model's holder keeps the same state object across recompositions;
    // reading its value still recomposes this screen when it changes.
    val isExcelRequestLoading = remember { viewModel.isExcelRequestLoading }
    // Cleared on every keystroke in the email field; getOnSendReport receives the holder and can
    // set it to show the error text.
    val excelReportShowError = remember { mutableStateOf(false) }
    val showEmailSnackbarId = remember { viewModel.showEmailSnackbarId }

    val showErrorSnackbarId = remember { viewModel.showErrorSnackbarId }
    val contentReportedState = viewModel.contentReportedState

    // The id must exceed the last shown id stored on the view model, so when the effect runs again
    // with an unchanged id, for example after the screen re-enters composition, no repeat snackbar
    // appears. Example: id 3 with last shown 2 shows it and stores 3; a later run with 3 skips.
    // The id is stored before showSnackbar because that call suspends until the snackbar is
    // dismissed or times out.
    LaunchedEffect(key1 = showEmailSnackbarId.value) {
        if (showEmailSnackbarId.value > viewModel.lastShownExcelSnackbarId) {
            viewModel.lastShownExcelSnackbarId = showEmailSnackbarId.value
            scaffoldState.snackbarHostState.showSnackbar(
                "Your report will be available on\n${viewModel.emailId.value}",
            )
        }
    }
    // Same once-only rule as the email snackbar, using its own last-shown counter so the two ids
    // never interfere.
    LaunchedEffect(key1 = showErrorSnackbarId.value) {
        if (showErrorSnackbarId.value > viewModel.lastShownErrorSnackbarId) {
            viewModel.lastShownErrorSnackbarId = showErrorSnackbarId.value
            scaffoldState.snackbarHostState.showSnackbar(
                "Something went wrong. Please try again later.",
            )
        }
    }

    // Also runs on first composition; with the flag false it collapses the sheet, which with zero
    // peek height leaves it fully hidden.
    LaunchedEffect(key1 = showDownloadBottomSheetState.value) {
        if (showDownloadBottomSheetState.value) {
            bottomSheetType.value = "Download"
            scaffoldState.bottomSheetState.expand()
        } else {
            scaffoldState.bottomSheetState.collapse()
        }
    }


    // Closing the Excel sheet also disables the email field again and clears doNotAllowRefresh on
    // the view model before collapsing.
    LaunchedEffect(key1 = showExcelBottomSheetState.value) {
        if (showExcelBottomSheetState.value) {
            bottomSheetType.value = "EXCEL"
            scaffoldState.bottomSheetState.expand()
        } else {
            enableEmailTextInput.value = false
            viewModel.doNotAllowRefresh = false
            scaffoldState.bottomSheetState.collapse()
        }
    }
    // These three flags are combined below; any one of them being true replaces the whole content
    // with a spinner.
    val isLeaderBoardLoading = remember { viewModel.isLeaderBoardReportLoading }
    val isDifficultQuestionLoading = remember { viewModel.isDifficultQuestionReportLoading }
    val isAttemptedQuestionLoading = remember { viewModel.isAttemptedQuestionLoading }

    // Gestures are off, so the sheet moves only through the effects above; a peek height of 0
    // hides it completely when collapsed.
    BottomSheetScaffold(
        sheetContent = {
            if (showDownloadBottomSheetState.value) {
                DownloadBottomSheet(
                    list = reportDownloadInfo.value,
                    onItemClicked = getOnOpenReport(context),
                    onCloseClicked = getCloseDownloadBottomSheet(viewModel),
                )
            }

            if (showExcelBottomSheetState.value) {
                BottomSheetWithATextField(
                    inputValue = viewModel.emailId.value,
                    onCloseClicked = getCloseExcelReportBottomSheet(viewModel),
                    onInputValueChange = {
                        excelReportShowError.value = false
                        viewModel.saveEmailId(it)
                    },
                    onButtonClicked = getOnSendReport(viewModel, isExcelRequestLoading, excelReportShowError),
                    showInputError = excelReportShowError.value,
                    buttonEnable = viewModel.emailId.value.isNotEmpty(),
                    showButtonLoading = isExcelRequestLoading.value,
                    isTextFieldEnabled = enableEmailTextInput.value,
                    buttonTitle = if (isExcelRequestLoading.value) "Sending Report.." else "Send Report",
                    errorText = "Please enter a valid email id",
                    onTextFieldClicked = getEmailSuggestionAction(viewModel, accountPickerLauncher, enableEmailTextInput),
                )
            }
            Box(modifier = modifier.align(Alignment.End)) {
                // Shown while contentReportedState is true; the onFinish callback is given the
                // view model so the state can be reset after the message.
                InfoSnackbar(
                    isShow = contentReportedState.value,
                    onFinish = getResetContentReportedState(viewModel),
                    infoText = "Thank you! Question has been \nreported & will be corrected soon..",
                )
            }
        },
        modifier = modifier.fillMaxSize(),
        scaffoldState = state,
        sheetGesturesEnabled = false,
        sheetElevation = 16.dp,
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = 0.dp,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        snackbarHost = { state.snackbarHostState },
    ) {
        // True if any of the three report loads is still running.
        val isLoading =
            isAttemptedQuestionLoading.value || isDifficultQuestionLoading.value || isLeaderBoardLoading.value
        if (!isLoading) {
            // The scaffold's inner padding is passed on so the content sits clear of the
            // scaffold's own regions.
            ScreenContent(
                viewModel,
                state = state,
                values = it,
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize().background(LightPeach),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = Eggplant)
            }
        }
    }
}

/**
 * Keeps nine clicked flags (starting false) and nine completed flags (starting true), one pair per
 * downloadable report. The same holders go to LazyColumnItemsBuilder, which builds the list, and
 * to PermissionsLauncherResultHandler, which runs after a permission request, so both work on one
 * shared set of download state.
 */
@ExperimentalMaterialApi
@Composable
private fun ScreenContent(
    model: HomeworkReportViewModel,
    modifier: Modifier = Modifier,
    state: BottomSheetScaffoldState,
    values: PaddingValues,
) {
    val coroutineScope = rememberCoroutineScope()
    val leaderboardDownloadClicked = remember { mutableStateOf(false) }
    val learningTimeDownloadClicked = remember { mutableStateOf(false) }
    val above80DownloadClicked = remember { mutableStateOf(false) }
    val below30DownloadClicked = remember { mutableStateOf(false) }
    val correctQuestionDownloadClicked = remember { mutableStateOf(false) }
    val isLearningTimeDownloadClicked = remember { mutableStateOf(false) }
    val isConceptReadDownloadClicked = remember { mutableStateOf(false) }
    val isSolvedExampleReadDownloadClicked = remember { mutableStateOf(false) }
    val isImprovementCollectionDownloadClicked = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val isLeaderboardReportDownloadCompleted = remember { mutableStateOf(true) }
    val islearningTimeReportDownloadCompleted = remember { mutableStateOf(true) }
    val isAbove80DownloadCompleted = remember { mutableStateOf(true) }
    val isBelow30DownloadCompleted = remember { mutableStateOf(true) }
    val correctQuestionDownloadCompleted = remember { mutableStateOf(true) }
    val isLearningTimeDownloadCompleted = remember { mutableStateOf(true) }
    val isConceptReadDownloadCompleted = remember { mutableStateOf(true) }
    val isSolvedExampleReadDownloadCompleted = remember { mutableStateOf(true) }
    val isImprovementCollectionDownloadCompleted = remember { mutableStateOf(true) }

    // Matches any character other than ASCII letters, digits and space; for example the hyphen in
    // "Class 7-A". Remembered so the regex is compiled once and passed to the list builder.
    val pattern = remember {
        Regex("[^A-Za-z0-9 ]")
    }
    val below100 = remember { model.below100 }
    val below30 = remember { model.below30 }
    val above80 = remember { model.above80 }
    val difficult50 = remember { model.difficult50 }
    val easyAbove50 = remember { model.difficultAbove50 }
    val correctQuestionCount = remember { model.attemptQuestionReport }
    val totalQuestion = remember { model.totalQuestion }
    val totalCorrectQuestion = remember { model.totalCorrectQuestion }
    val totalTrophies = remember { model.totalTrophies }
    val learningTime = remember { model.learningTime }
    val conceptRead = remember { model.conceptRead }
    val solvedExampleRead = remember { model.solvedExampleRead }
    val improvementBoard = remember { model.improvementBoard }
    val totalSubmissions = remember { model.totalSubmissions }
    // Holds the saved list position to restore; -1 means there is nothing to restore.
    val scrollTo = remember { model.homeworkReportScrollState }
    val worksheetTeacherLeaderboard = remember { model.getWorksheetTeacherLeaderboard }
    val lazyColumnListState = rememberLazyListState()
    val allowExcelReportsViaEmail = remember { model.allowExcelReportViaEmail }

    val allowLateSubmission = model.allowLateSubmission
    // Scroll to the saved position once, then reset it
    LaunchedEffect(scrollTo.value) {
        // Both the HomeworkReportManager copy and the view model copy are reset to -1 after
        // scrolling; the effect then reruns keyed on -1 and does nothing. Example: saved 5 scrolls
        // to item 5, then both become -1.
        if (scrollTo.value != -1) {
            lazyColumnListState.scrollToItem(scrollTo.value)
            HomeworkReportManager.homeworkReportScrollState = -1
            model.updateScrollState(-1)
        }
    }
    // Recomputed from homeworkType on each recomposition and passed to both the list builder and
    // the permission handler.
    val isInteractiveQuizInsightsFlow =
        QuestionBankConstants.isInteractiveQuizFlow(model.homeworkType)
    val isWorksheetInsightsFlow =
        QuestionBankConstants.isWorksheetHomeworkFlow(model.homeworkType)

    // Empty means no dialog; the list builder receives this holder, and a non-blank permission
    // name makes the dialog below appear.
    val permissionToRequest =
        remember {
            mutableStateOf("")
        }
    // Each permission result is handled in a coroutine on this composable's scope, with every
    // clicked and completed holder passed in so the handler can update the matching report's
    // state.
    val permissionsLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissionsResult ->
            coroutineScope.launch {
                PermissionsLauncherResultHandler(
                    permissionsResult, model, context, isInteractiveQuizInsightsFlow, isWorksheetInsightsFlow,
                    correctQuestionDownloadCompleted, correctQuestionDownloadClicked, isLeaderboardReportDownloadCompleted,
                    leaderboardDownloadClicked, islearningTimeReportDownloadCompleted, learningTimeDownloadClicked,
                    isAbove80DownloadCompleted, above80DownloadClicked, isBelow30DownloadCompleted, below30DownloadClicked,
                    isLearningTimeDownloadCompleted, isLearningTimeDownloadClicked, isConceptReadDownloadCompleted,
                    isConceptReadDownloadClicked, isSolvedExampleReadDownloadCompleted, isSolvedExampleReadDownloadClicked,
                    isImprovementCollectionDownloadCompleted, isImprovementCollectionDownloadClicked,
                ).handle()
            }
        }

    Surface(color = LightPeach) {
        Box(modifier = Modifier.padding(values)) {
            // PDF homework gets the not-supported message; every other type gets the scrollable
            // report list.
            if (!QuestionBankConstants.isPDFHomework(model.homeworkType)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyColumnListState,
                    contentPadding = PaddingValues(8.dp),
                    content = LazyColumnItemsBuilder(
                        model, isInteractiveQuizInsightsFlow, isWorksheetInsightsFlow, correctQuestionCount, totalSubmissions,
                        correctQuestionDownloadCompleted, allowExcelReportsViaEmail, totalQuestion, correctQuestionDownloadClicked,
                        coroutineScope, pattern, context, permissionToRequest, allowLateSubmission,
                        isLeaderboardReportDownloadCompleted, below100, worksheetTeacherLeaderboard, totalCorrectQuestion,
                        totalTrophies, leaderboardDownloadClicked, islearningTimeReportDownloadCompleted,
                        learningTimeDownloadClicked, learningTime, isLearningTimeDownloadCompleted, isLearningTimeDownloadClicked,
                        conceptRead, isConceptReadDownloadCompleted, isConceptReadDownloadClicked, solvedExampleRead,
                        isSolvedExampleReadDownloadCompleted, isSolvedExampleReadDownloadClicked, improvementBoard,
                        isImprovementCollectionDownloadCompleted, isImprovementCollectionDownloadClicked, difficult50,
                        easyAbove50, isAbove80DownloadCompleted, above80, above80DownloadClicked, isBelow30DownloadCompleted,
                        below30, below30DownloadClicked,
                    ),
                )
            } else {
                NotSupportedScreen(
                    title = "Reports are not supported",
                    subTitle =
                        when {
                            // Reached only for PDF-type homework; the subtitle is switched to the
                            // quiz text when the type also counts as an interactive quiz flow.
                            QuestionBankConstants.isInteractiveQuizFlow(model.homeworkType) ->
                                "For interactive quizzes, coming soon..."
                            else -> {
                                "For PDF Assignments"
                            }
                        },
                )
            }
            // Drawn inside the content box at the bottom using the scaffold's snackbar host state;
            // dismiss acts only if a snackbar is currently showing.
            DefaultSnackbar(
                snackbarHostState = state.snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
                onDismiss = { state.snackbarHostState.currentSnackbarData?.dismiss() },
            )
            // The scrim fades in while the Excel sheet flag is true; ClickableScrimOverlay(model)
            // returns a function that is invoked with this AnimatedVisibilityScope as its
            // receiver.
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.BottomCenter),
                visible = model.showExcelBottomSheetState.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                ClickableScrimOverlay(model)(this)
            }
        }

        // The dialog shows only for the two storage permissions; any other non-blank value stays
        // stored but renders nothing.
        if (permissionToRequest.value.isNotBlank()) {
            when (permissionToRequest.value) {
                android.Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    // Allow requests just this one permission and then clears the value so the
                    // dialog closes; the launch reads the value before it is cleared, otherwise an
                    // empty name would be requested. Dismiss clears it without requesting.
                    ErrorDialog(
                        message = "This feature requires Storage Permission to function Properly. Please provide Storage permission from settings.",
                        actionButton = {
                            TextButton(
                                onClick = {
                                    permissionsLauncher.launch(
                                        arrayOf(
                                            permissionToRequest.value,
                                        ),
                                    )
                                    permissionToRequest.value = ""
                                },
                            ) {
                                Text(text = "Allow")
                            }
                        },
                        onDismissRequest = {
                            permissionToRequest.value = ""
                        },
                    )
                }

                // Same flow as the read permission dialog, for the write storage permission.
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    ErrorDialog(
                        message = "This feature requires Storage Permission to function Properly. Please provide Storage permission from settings.",
                        actionButton = {
                            TextButton(
                                onClick = {
                                    permissionsLauncher.launch(
                                        arrayOf(
                                            permissionToRequest.value,
                                        ),
                                    )
                                    permissionToRequest.value = ""
                                },
                            ) {
                                Text(text = "Allow")
                            }
                        },
                        onDismissRequest = {
                            permissionToRequest.value = ""
                        },
                    )
                }
            }
        }
    }
}

/**
 * Centres a fixed-size image, a bold title and a smaller subtitle in the available space; all
 * texts and sizes have defaults, and the image has a null content description so accessibility
 * services treat it as decorative.
 */
@Composable
fun NotSupportedScreen(
    title: String = "Reports not supported",
    subTitle: String = "For PDF Assignments",
    painter: Painter = painterResource(id = R.drawable.classroom_error_image),
    painterSize: Dp = 94.dp,
    imageSpacer: Dp = 16.dp,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(painterSize),
            painter = painter,
            contentDescription = null,
        )

        // The image-to-title gap is adjustable through imageSpacer, while the title-to-subtitle
        // gap below stays fixed at 8dp.
        Spacer(modifier = Modifier.height(imageSpacer))
        Text(
            text = title,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = subTitle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp,
        )
    }
}
