/*
 * Builds the classroom details screen in Compose: a header with class options, a Homework/Students
 * tab pager, a homework-creation FAB, and one scaffold bottom sheet whose content switches among
 * delete, share, remove-student, edit, archive and new-session nudge layouts. The open/closed flag
 * for each sheet lives in ClassDetailsViewModel. A set of LaunchedEffect blocks watches those
 * flags, clears the others when one is set, records the sheet type, and expands or collapses the
 * scaffold sheet. The same flags drive a dimmed overlay and the order of back-button handling.
 * Delete, archive and student-count results come back as view-model states, and the effects turn
 * them into snackbars, timed waits and exits through handleClassDelete.
 */
@file:OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)

package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.toFABOption
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.BottomSheetType
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.ClassDetailsTabItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.DeleteClassStudentState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.DeleteClassroomState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.BottomSheetLayout
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.ClassroomDetailsScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.GenericBottomSheetLayoutWithButton
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.RemoveStudentPopup
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.ShareBottomSheetLayout
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFAB
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.FABOption
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.home_work_details.component.BottomSheetWithATextField

import android.content.Context

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen. Nearly all state is read from the view model. Locally it keeps
 * only the FAB state, the loading flag, the dim flag, the scaffold state and the pager state.
 * Sheets are opened by calling view-model toggles, never by touching the scaffold directly. The
 * effects below then reconcile the flags with the visible sheet.
 */
@ExperimentalMaterialApi
@Composable
fun ClassDetailsScreen(viewModel: ClassDetailsViewModel) {

    // Keyed on Unit, so the screen tag is sent once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        AttributionUtil.tagScreenOnWebengage(
            screenName = "classroom_detail_screen",
            className = viewModel.getClassName(),
            subjectName = viewModel.getSubject()
        )
    }

    // Used both to launch screens and in casts to ClassDetailComposeActivity. Those casts sit in
    // try blocks, so with any other context type the dependent step simply does nothing.
    val context: Context = LocalContext.current

    // Starts collapsed. It is read by the overlay effect, the back handler and the FAB, and
    // written by the FAB callbacks and the back handler.
    val fabState: MutableState<ExpandableFABState> = remember {
        mutableStateOf(ExpandableFABState.COLLAPSED)
    }

    // remember only caches the State holder taken from the view model. Reading .value during
    // composition still tracks updates, so new lists from the view model recompose this screen.
    // The same applies to the other remembered view-model states below.
    val homeworkTypesState: State<List<HomeworkTypeConfig>> =
        remember { viewModel.availableHomeworkTypes }

    // Each of these booleans is true while its bottom sheet is requested. They change only through
    // the view model's toggle methods, and the overlay, coordinator and back-handler blocks below
    // all read them.
    val deleteBottomSheetState = remember { viewModel.deleteBottomSheetState }
    val archiveBottomSheetState = remember { viewModel.archiveClassroomBottomSheet }
    val nudgeArchiveBottomSheetState = remember { viewModel.nudgeArchiveClassroomBottomSheet }
    val shareBottomSheetState = remember { viewModel.shareBottomSheetState }
    val editBottomSheetState = remember { viewModel.editBottomSheetState }
    val classDeleteState: State<DeleteClassroomState> = remember { viewModel.classDeleteState }

    val coroutineScope = rememberCoroutineScope()
    // True while the homework type list is empty. It is set by the effect keyed on
    // homeworkTypesState, and while true it replaces the whole content with a spinner.
    val isLoading: MutableState<Boolean> = remember { mutableStateOf(false) }

    val activeHomeworkList = remember { viewModel.activeHomeworkList }
    val inactiveHomeworkList = remember { viewModel.inactiveHomeworkList }
    // Recomputed on every recomposition. It is true only when both the active and the inactive
    // lists are empty. When true, it hides the FAB, drops Archive from the header menu and
    // disables the alert's archive button.
    val isHomeworkEmpty = activeHomeworkList.value.isEmpty() && inactiveHomeworkList.value.isEmpty()
    // Flag for the remove-student sheet (BOTTOM_SHEET_OPEN). Its toggle also takes two strings,
    // which are passed empty whenever the sheet is closed.
    val openBottomSheetState = remember { viewModel.openBottomSheetState }

    // Starts collapsed. With a peek height of 0 and gestures disabled further down, the sheet is
    // shown or hidden only by the expand() and collapse() calls in the coordinator effect.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )

    val studentDeleteState: State<DeleteClassStudentState> = remember { viewModel.studentDeleteState }
    // Screen configuration, which may be null until it loads. The nudge effect, the nudge sheet
    // and the header alert all read its archivedConfig.
    val classroomDetailsScreenConfiguration = remember {
        viewModel.classroomDetailsScreenConfiguration
    }
    // Archived flag from the view model. While it is true, the FAB is hidden and the header menu
    // offers only Delete.
    val isArchived = remember { viewModel.getClassroomArchiveState() }

    // Selects which layout sheetContent draws. The coordinator effect writes it just before
    // expanding the sheet.
    val bottomSheetType = remember { viewModel.getBottomSheetType() }


    // Decides whether to show the new-session archive nudge. Nothing happens until the
    // configuration holds an archivedConfig. After that it acts only when that config's archived
    // years contain this classroom's academic year and the classroom is not archived. A
    // per-classroom count limits how often the sheet is shown.
    LaunchedEffect(
        key1 = viewModel.getClassroomArchiveState(),
        key2 = classroomDetailsScreenConfiguration.value,
        block = {
            val config = classroomDetailsScreenConfiguration.value?.archivedConfig ?: return@LaunchedEffect
            if (config.archivedAcademicYear.contains(viewModel.getAcademicYear()) && !viewModel.getClassroomArchiveState().value) {
                // Map from classroom id to how many times the nudge sheet has been shown. It is
                // changed in place and then saved back below.
                val nudgeMap = viewModel.getMapNudgeArchiveClassroomCount()

                val nudgeCount = nudgeMap[viewModel.getClassroomId()]
                // && binds tighter than ||, so this reads as (count known and count >= frequency)
                // or popup disabled. With a frequency of 3, counts of null, 1 and 2 go on to the
                // nudge. A count of 3 or more, or showArchivePopUp set to false, skips the nudge
                // and at most switches on the session-passed alert.
                if (nudgeCount != null && nudgeCount >= config.archivedPopUpDisplayFrequency || !config.showArchivePopUp) {
                    // The session-passed alert is raised only when the config allows it and the
                    // screen was not opened from homeworkDetailsActivity. The 300 ms wait happens
                    // before the view-model update.
                    if (config.showArchiveAlert && viewModel.getFromScreen() != "homeworkDetailsActivity") {
                        delay(300)
                        viewModel.updateSessionPassed(true)
                    }
                    return@LaunchedEffect
                }

                // Arriving from homeworkDetailsActivity never shows the nudge and never raises its
                // count.
                if (viewModel.getFromScreen() == "homeworkDetailsActivity") return@LaunchedEffect
                delay(200)

                // The first display stores 1 and each later one adds 1, so a stored 2 becomes 3,
                // which the check above then treats as having reached a frequency of 3. The map is
                // saved before the sheet is opened.
                nudgeMap[viewModel.getClassroomId()] = nudgeCount?.plus(1) ?: 1
                viewModel.saveClassroomArchivedNudgeStatus(nudgeMap)
                viewModel.toggleNudgeArchiveBottomSheet(true)
            }
        }
    )

    // Reruns whenever either homework list changes and passes the combined list to the view
    // model's review handling. An empty combined list is never passed. The call needs the hosting
    // ClassDetailComposeActivity; with any other context the cast throws and the catch skips the
    // call.
    LaunchedEffect(key1 = activeHomeworkList.value, key2 = inactiveHomeworkList.value) {
        try {
            val activity = (context) as ClassDetailComposeActivity
            val allHomework = activeHomeworkList.value + inactiveHomeworkList.value
            if (allHomework.isNotEmpty()) {
                viewModel.handleAppReview(allHomework, activity)
            }
        } catch (e: Exception) {
        }
    }

    val darkBgState = remember { mutableStateOf(false) }
     // The overlay flag is true when the FAB is expanded or any sheet flag is true. Because it is
     // set inside an effect keyed on all seven inputs, it updates after the composition that
     // changed them rather than in the same pass.
     LaunchedEffect(
        fabState.value,
        deleteBottomSheetState.value,
        shareBottomSheetState.value,
        editBottomSheetState.value,
        archiveBottomSheetState.value,
        nudgeArchiveBottomSheetState.value,
        openBottomSheetState.value,
        block =   {
            darkBgState.value = fabState.value == ExpandableFABState.EXPANDED ||
                    deleteBottomSheetState.value ||
                    shareBottomSheetState.value ||
                    editBottomSheetState.value ||
                    archiveBottomSheetState.value ||
                    nudgeArchiveBottomSheetState.value ||
                    openBottomSheetState.value
        }
    )

    // Runs when the student-count-updated flag changes. The flag is cleared first so the
    // confirmation is not shown again on a later run. A snackbar then shows the count currently
    // held by getNoOfStudentState.
    LaunchedEffect(key1 = viewModel.getClassroomStudentsCountUpdated().value) {
        if (viewModel.getClassroomStudentsCountUpdated().value) {
            viewModel.setClassroomStudentCountUpdatedFlag()
            coroutineScope.launch {
                bottomSheetScaffoldState.snackbarHostState.showSnackbar(
                    "Number of students updated to ${viewModel.getNoOfStudentState().value}"
                )
            }
        }
    }

    // On a successful archive, this closes the archive sheet, which lets the coordinator collapse
    // the scaffold sheet, and shows a confirming snackbar. The snackbar runs in the composable's
    // own scope, so a key change here does not cancel it.
    LaunchedEffect(key1 = viewModel.getClassroomArchiveSuccessfulState().value) {
        if (viewModel.getClassroomArchiveSuccessfulState().value) {
            viewModel.toggleArchiveBottomSheet(false)
            coroutineScope.launch {
                bottomSheetScaffoldState.snackbarHostState.showSnackbar(
                    "Archived successfully"
                )
            }
        }
    }

    // Reacts to the delete result. On success it waits 3000 ms, long enough for the delete sheet's
    // bar (0.005 every 10 ms, about 2 s) to fill, then leaves through handleClassDelete. On
    // failure it closes the delete sheet, resets the status so the user can try again, and shows
    // an error snackbar.
    LaunchedEffect(key1 = classDeleteState.value) {
        when (classDeleteState.value) {
            DeleteClassroomState.DELETE_CLASSROOM_SUCCESS -> {
                delay(3000)
                handleClassDelete(viewModel, context)
            }
            DeleteClassroomState.DELETE_CLASSROOM_FAILED -> {
                viewModel.toggleDeleteBottomSheet(false)
                viewModel.resetClassDeleteStatus()
                coroutineScope.launch {
                    bottomSheetScaffoldState.snackbarHostState.showSnackbar(
                        "Delete failed. Please try again later."
                    )
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    // After a successful student removal, waits 3000 ms, then closes the remove-student sheet and
    // resets the status so that a later removal triggers this effect again.
    LaunchedEffect(key1 = studentDeleteState.value) {
        when (studentDeleteState.value) {
            DeleteClassStudentState.DELETE_STUDENT_SUCCESS -> {
                delay(3000)
                viewModel.toggleOpenBottomSheet(false, "", "")
                viewModel.resetStudentDeleteStatus()
            }
            else -> {
                // do nothing
            }
        }
    }

    // Coordinator for the single scaffold sheet. The order of the when branches sets priority if
    // several flags are true: delete, share, open, edit, archive, then nudge. The winning branch
    // sets bottomSheetType, clears every other flag and expands the sheet. Clearing flags changes
    // this effect's keys, so it reruns and lands on the same branch. With no flag set, it
    // collapses the sheet and resets the delete, input-error and loading states.
    LaunchedEffect(
        deleteBottomSheetState.value,
        shareBottomSheetState.value,
        editBottomSheetState.value,
        archiveBottomSheetState.value,
        nudgeArchiveBottomSheetState.value,
        openBottomSheetState.value,
        block = {
            coroutineScope.launch {
                // expand() and collapse() are suspending animations. They run in the remembered
                // scope, so a restart of this effect does not cancel one already under way. Any
                // exception from them or from the toggles is absorbed by this catch.
                try {
                    when {
                        // Only the delete branch leaves the class delete status unchanged. That
                        // lets this sheet move from confirmation to the deleting animation, while
                        // every other branch resets the status.
                        deleteBottomSheetState.value -> {
                            viewModel.getBottomSheetType().value =
                                BottomSheetType.BOTTOM_SHEET_DELETE
                            viewModel.toggleEditBottomSheet(false)
                            viewModel.toggleShareBottomSheet(false)
                            viewModel.toggleOpenBottomSheet(false, "", "")
                            viewModel.toggleArchiveBottomSheet(false)
                            viewModel.toggleNudgeArchiveBottomSheet(false)
                            bottomSheetScaffoldState.bottomSheetState.expand()
                        }
                        shareBottomSheetState.value -> {
                            viewModel.getBottomSheetType().value = BottomSheetType.BOTTOM_SHEET_SHARE
                            viewModel.resetClassDeleteStatus()
                            viewModel.toggleOpenBottomSheet(false, "", "")
                            viewModel.toggleEditBottomSheet(false)
                            viewModel.toggleArchiveBottomSheet(false)
                            viewModel.toggleNudgeArchiveBottomSheet(false)
                            bottomSheetScaffoldState.bottomSheetState.expand()
                        }
                        openBottomSheetState.value -> {
                            viewModel.getBottomSheetType().value = BottomSheetType.BOTTOM_SHEET_OPEN
                            viewModel.resetClassDeleteStatus()
                            viewModel.toggleDeleteBottomSheet(false)
                            viewModel.toggleShareBottomSheet(false)
                            viewModel.toggleEditBottomSheet(false)
                            viewModel.toggleArchiveBottomSheet(false)
                            viewModel.toggleNudgeArchiveBottomSheet(false)
                            bottomSheetScaffoldState.bottomSheetState.expand()
                        }
                        editBottomSheetState.value -> {
                            viewModel.resetClassDeleteStatus()
                            viewModel.toggleDeleteBottomSheet(false)
                            viewModel.toggleShareBottomSheet(false)
                            viewModel.toggleOpenBottomSheet(false, "", "")
                            viewModel.toggleArchiveBottomSheet(false)
                            viewModel.toggleNudgeArchiveBottomSheet(false)
                            viewModel.getBottomSheetType().value = BottomSheetType.BOTTOM_SHEET_EDIT
                            bottomSheetScaffoldState.bottomSheetState.expand()
                        }
                        archiveBottomSheetState.value -> {
                            viewModel.getBottomSheetType().value =
                                BottomSheetType.BOTTOM_SHEET_ARCHIVE
                            viewModel.resetClassDeleteStatus()
                            viewModel.toggleDeleteBottomSheet(false)
                            viewModel.toggleShareBottomSheet(false)
                            viewModel.toggleEditBottomSheet(false)
                            viewModel.toggleNudgeArchiveBottomSheet(false)
                            viewModel.toggleOpenBottomSheet(false, "", "")
                            bottomSheetScaffoldState.bottomSheetState.expand()
                        }
                        nudgeArchiveBottomSheetState.value -> {
                            viewModel.getBottomSheetType().value =
                                BottomSheetType.BOTTOM_SHEET_NUDGE_ARCHIVE
                            viewModel.resetClassDeleteStatus()
                            viewModel.toggleDeleteBottomSheet(false)
                            viewModel.toggleShareBottomSheet(false)
                            viewModel.toggleEditBottomSheet(false)
                            viewModel.toggleArchiveBottomSheet(false)
                            viewModel.toggleOpenBottomSheet(false, "", "")
                            bottomSheetScaffoldState.bottomSheetState.expand()
                        }
                        else -> {
                            viewModel.toggleDeleteBottomSheet(false)
                            viewModel.toggleShareBottomSheet(false)
                            viewModel.toggleEditBottomSheet(false)
                            viewModel.toggleArchiveBottomSheet(false)
                            viewModel.toggleNudgeArchiveBottomSheet(false)
                            viewModel.toggleOpenBottomSheet(false, "", "")
                            bottomSheetScaffoldState.bottomSheetState.collapse()
                            viewModel.resetClassDeleteStatus()
                            // With every sheet closed, the edit sheet's error and loading flags
                            // are written directly. The next opening therefore starts with no
                            // error and an enabled Save button.
                            viewModel._bottomSheetInputFieldErrorState.value = false
                            viewModel._bottomSheetLoadingState.value = false
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    )

    // The spinner stays until the homework type list is non-empty. After that, the content and the
    // FAB can appear.
    LaunchedEffect(key1 = homeworkTypesState.value) {
        isLoading.value = homeworkTypesState.value.isEmpty()
    }

    // Each back press closes one thing, checked in this order. A started or finished class delete
    // leaves through handleClassDelete. Otherwise an expanded FAB collapses, then the share,
    // delete, edit, archive, nudge and remove-student sheets close in turn. Only when nothing is
    // open does it go to the home screen.
    BackHandler {
        if (viewModel.classDeleteState.value != DeleteClassroomState.DELETE_NOT_REQUESTED) {
            handleClassDelete(viewModel, context)
        } else if (fabState.value == ExpandableFABState.EXPANDED) {
            fabState.value = ExpandableFABState.COLLAPSED
        } else if (shareBottomSheetState.value) {
            viewModel.toggleShareBottomSheet(false)
        } else if (deleteBottomSheetState.value) {
            viewModel.toggleDeleteBottomSheet(false)
        } else if (editBottomSheetState.value) {
            viewModel.toggleEditBottomSheet(false)
        } else if (archiveBottomSheetState.value) {
            viewModel.toggleArchiveBottomSheet(false)
        } else if (nudgeArchiveBottomSheetState.value) {
            viewModel.toggleNudgeArchiveBottomSheet(false)
        } else if (openBottomSheetState.value) {
            viewModel.toggleOpenBottomSheet(false, "", "")
        } else {
            viewModel.launchHomeScreen(context)
        }
    }

    // Tab order fixes the page indexes: Homework is page 0 and Students is page 1. The FAB
    // visibility check below relies on page 0.
    val tabs = remember { listOf(ClassDetailsTabItem.Homework, ClassDetailsTabItem.STUDENTS) }
    val pagerState = rememberPagerState()

    // sheetContent reads bottomSheetType on every recomposition, so the sheet keeps drawing
    // whatever type the coordinator last set, including while it collapses.
    BottomSheetScaffold(
        scaffoldState = bottomSheetScaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        sheetElevation = 16.dp,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            when (bottomSheetType.value) {
                BottomSheetType.BOTTOM_SHEET_SHARE -> {
                    ShareBottomSheetLayout(
                        onWhatsappShare = ShareOnWhatsAppAndClose(viewModel, context),
                        onLinkShare = CopyLinkAndClose(viewModel, context))
                }
                BottomSheetType.BOTTOM_SHEET_DELETE -> {
                    // Passing the live delete state lets one sheet show the confirmation, the
                    // progress animation or the success progress bar.
                    val deleteClassroomState: DeleteClassroomState =
                        viewModel.classDeleteState.value
                    // Shows the class name and section joined by a space. Tapping the progress bar
                    // leaves early through handleClassDelete instead of waiting for the 3000 ms
                    // effect.
                    DeleteBottomSheetLayout(
                        className = "${viewModel.getClassName()} ${viewModel.getSection()}",
                        onNegativeButtonClicked = { viewModel.toggleDeleteBottomSheet(false) },
                        onPositiveButtonClicked = DeleteClassroomAction(viewModel),
                        onProgressBarClicked = { handleClassDelete(viewModel, context) },
                        showAnimationWindow = deleteClassroomState,
                    )
                }
                BottomSheetType.BOTTOM_SHEET_OPEN -> {
                    RemoveStudentPopup(viewModel = viewModel)
                }
                // Edit sheet for the student count. Input goes to updateNoOfStudents and Save
                // calls editAndSaveNoOfStudents. The button is disabled while the view model
                // reports an input error, and its label reads Saving... while the loading flag is
                // set.
                BottomSheetType.BOTTOM_SHEET_EDIT -> {
                    BottomSheetWithATextField(
                        inputValue = viewModel.getNoOfStudentState().value,
                        onCloseClicked = { viewModel.toggleEditBottomSheet(false) },
                        onInputValueChange = { viewModel.updateNoOfStudents(it) },
                        onButtonClicked = { viewModel.editAndSaveNoOfStudents() },
                        showInputError = viewModel.getBottomSheetInputFieldErrorState().value,
                        buttonEnable = !viewModel.getBottomSheetInputFieldErrorState().value,
                        showButtonLoading = viewModel.getBottomSheetLoadingState().value,
                        isTextFieldEnabled = true,
                        title = "Edit number of students",
                        inputFieldHint = "Enter number here",
                        buttonTitle = if (viewModel.getBottomSheetLoadingState().value) "Saving..." else "Save",
                        errorText = "Please enter a valid number of students",
                        keyBoardType = KeyboardType.Number
                    )
                }
                BottomSheetType.BOTTOM_SHEET_ARCHIVE -> {
                    GenericBottomSheetLayoutWithButton(
                        title = "Are you sure you want\n to archive this class?",
                        subTitle = "You will still be able to \nview data but not create \nany new homework",
                        positiveButtonText = "Yes, archive it",
                        onCrossClick = { viewModel.toggleArchiveBottomSheet(false) },
                        onPositiveBtnClicked = ArchiveClassroomAction(viewModel)
                    )
                }
                // Text comes from archivedConfig when it is present. Each field falls back on its
                // own to the built-in string, so a config with only a title still shows the
                // default subtitle and button text.
                BottomSheetType.BOTTOM_SHEET_NUDGE_ARCHIVE -> {
                    val config = viewModel.classroomDetailsScreenConfiguration.value?.archivedConfig
                    GenericBottomSheetLayoutWithButton(
                        title = config?.bottomSheetTitle ?: "Create new classroom\nfor new academic session",
                        subTitle = config?.bottomSheetSubtitle ?: "Academic session 2022-23 is starting soon. Please create new classrooms to avoid mixing of data with old ones",
                        positiveButtonText = config?.bottomSheetBtnCta ?: "Create new classroom",
                        onCrossClick = { viewModel.toggleNudgeArchiveBottomSheet(false) },
                        onPositiveBtnClicked = OpenNewSectionAction(context, viewModel)
                    )
                } else -> {}
            }
        },
        backgroundColor = LightPeach,
        content = {
            if (isLoading.value) {
                // Until homework types arrive, only a centred spinner is shown; the header, tabs,
                // overlay and FAB are not composed at all.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Eggplant)
                }
            } else {
                // Overlay opacity is 0.7 when the dim flag is set and 0 otherwise. The overlay
                // also fades in and out over 70 ms.
                val alpha: Float = if (darkBgState.value) {
                    0.7f
                } else {
                    0f
                }

                // Children of this Box stack in call order: the content at the bottom, the dim
                // overlay above it, and the FAB on top. This keeps the FAB tappable while the
                // overlay covers the content.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    val keyboardController = LocalSoftwareKeyboardController.current

                    ClassDetailScreenContent(
                        model = viewModel,
                        tabs = tabs,
                        pagerState = pagerState,
                        noHomeworkAvailable = isHomeworkEmpty,
                    )

                    // The overlay content comes from ClassDetailsBackgroundContent, which receives
                    // the alpha, the keyboard controller and every flag the overlay may need to
                    // clear, including the dim flag itself.
                    AnimatedVisibility(
                        visible = darkBgState.value,
                        enter = fadeIn(animationSpec = tween(70)),
                        exit = fadeOut(animationSpec = tween(70)),
                        content = ClassDetailsBackgroundContent(
                            alpha, keyboardController, viewModel, context, fabState,
                            deleteBottomSheetState, shareBottomSheetState, editBottomSheetState,
                            archiveBottomSheetState, nudgeArchiveBottomSheetState,
                            openBottomSheetState, darkBgState
                        )
                    )

                    // The FAB shows only when homework exists, the Homework page (index 0) is
                    // current, loading has finished and the classroom is not archived. For
                    // example, swiping to Students hides it.
                    AnimatedVisibility(
                        visible = !isHomeworkEmpty &&
                                pagerState.currentPage == 0 &&
                                !isLoading.value &&
                                !isArchived.value,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(bottom = 16.dp, end = 16.dp),
                        content = {
                            Card(
                                backgroundColor = Color.Transparent,
                                border = BorderStroke(
                                    width = 0.dp,
                                    color = Color.Transparent
                                ),
                                elevation = 0.dp) {
                                // One FAB option per homework type. Picking one starts that
                                // homework type's creation and then toggles the FAB.
                                ClassDetailsFAB(
                                    fabItems = homeworkTypesState.value.map { it.toFABOption() },
                                    onFABItemClick = ClassDetailsFabCreateHomework(viewModel, context, fabState),
                                    toState = fabState.value,
                                    onStateChange = ClassDetailsFabStateChange(viewModel, fabState)
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * Stacks the header, the tab row and the pager in a column. Header menu expansion is local state,
 * while the archive and session flags come from the view model. Every menu option and alert button
 * leads either to a view-model toggle or to a screen launch.
 */
@Composable
private fun ClassDetailScreenContent(
    model: ClassDetailsViewModel,
    tabs: List<ClassDetailsTabItem>,
    pagerState: PagerState,
    noHomeworkAvailable: Boolean
) {
    val context = LocalContext.current

    // Tracks whether the header's options menu is open. Choosing an option or pressing the alert's
    // archive button closes it.
    val expandedState = remember {
        mutableStateOf(false)
    }

    val archiveState = remember { model.getClassroomArchiveState() }
    // Session-passed flag, which the nudge effect in ClassDetailsScreen sets through
    // updateSessionPassed. While it is true and the class is not archived, the header shows its
    // alert view.
    val sessionPassedState = remember { model.isAcademicSessionPassed }

    // Menu options by state. Not archived with homework gives Edit, Delete and Archive. Not
    // archived without homework gives Edit and Delete. Archived gives only Delete, whether or not
    // homework exists.
    val visibleTabs: List<String> = when {
        !noHomeworkAvailable && !archiveState.value -> listOf("Edit", "Delete", "Archive")
        noHomeworkAvailable && !archiveState.value -> listOf("Edit", "Delete")
        archiveState.value -> listOf("Delete")
        else -> listOf("Edit", "Delete", "Archive")
    }

    // Optional remote texts for the session alert. Each field that is missing falls back to the
    // built-in string passed below.
    val academicSessionConfig =
        model.classroomDetailsScreenConfiguration.value?.archivedConfig
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // className keeps only its digits, so a value such as "Class 10" shows as "10". The
        // alert's archive button is enabled only when the session has passed, the class is not
        // archived and it has homework. The alert itself needs only the first two.
        ClassroomDetailsScreenHeader(
            className = model.getClassName().filter { it.isDigit() },
            schoolName = model.getSchool(),
            subjectName = model.getSubject(),
            academicSession = model.getAcademicYear(),
            section = model.getSection(),
            expandState = expandedState.value,
            options = visibleTabs,
            isArchived = archiveState.value,
            alertTitle = academicSessionConfig?.alertMessage
                ?: "\uD83D\uDD14 Reminder: Create new classroom " +
                "for new academic session 2022-23",
            alertCreateBtnCTA = academicSessionConfig?.createBtnCta
                ?: "➕ Create new",
            alertArchiveBtnCta = academicSessionConfig?.archiveBtnCta
                ?: "⬇️ Archive this classroom",
            enableArchiveButton = sessionPassedState.value &&
                    !archiveState.value &&
                    !noHomeworkAvailable,
            showSessionPassedAlertView = sessionPassedState.value && !archiveState.value,
            onCreateTextButtonClicked = {
                val subject = model.getSubject()
                val className = model.getClassName()
                val teacherId = model.getTeacherId()
                ActivityLauncher.launchScreen(
                    "addNewSectionScreen",
                    context,
                    BundleProvider.getBundleForNewSection(
                        className = className,
                        subjectName = subject,
                        teacherId = teacherId,
                        flowType = "open_classroom_screen_after_creation"
                    )
                )
            },
            onArchiveTextButtonClicked = {
                model.toggleArchiveBottomSheet(true)
                expandedState.value = false
            },
            onReportButtonClick = {
                model.trackClassDetailsReportIconClick()
                ActivityLauncher.launchScreen(
                    "classReportScreen",
                    context,
                    model.getBundleForReportScreen()
                )
            },
            onOptionClicked = {
                when (it) {
                    "Edit" -> {
                        // Each option records tracking where defined, raises its sheet flag and
                        // closes the menu. The coordinator effect in ClassDetailsScreen then
                        // closes any other sheet and expands this one.
                        model.trackEditClassClicked()
                        model.toggleEditBottomSheet(true)
                        expandedState.value = false
                    }
                    "Delete" -> {
                        model.toggleDeleteBottomSheet(true)
                        expandedState.value = false
                    }
                    "Archive" -> {
                        model.toggleArchiveBottomSheet(true)
                        expandedState.value = false
                    }
                }
            },
            onBackButtonClicked =
            {
                try {
                    // The cast checks that the host is ClassDetailComposeActivity. With another
                    // context it throws, the catch absorbs it, and launchHomeScreen is not called.
                    context as ClassDetailComposeActivity
                    model.launchHomeScreen(context)
                } catch (e: Exception) {
                }
            },
            onExpandedStateChange = {
                expandedState.value = !expandedState.value
            }
        )
        // The tab row and the pager share one PagerState. Tapping a tab scrolls the pager, and
        // swiping the pager moves the selected tab and its indicator.
        ClassDetailTabs(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            tabs = tabs,
            pagerState = pagerState
        )
        CLassDetailsTabsContent(
            tabs = tabs,
            pagerState = pagerState,
            model = model
        )
    }
}

/**
 * Wraps ExpandableFAB with the add icon. The caller owns the expanded state and passes it in as
 * toState, so a change only takes effect when onStateChange writes it back.
 */
@Composable
internal fun ClassDetailsFAB(
    fabItems: List<FABOption>,
    onFABItemClick: (FABOption) -> Unit,
    toState: ExpandableFABState,
    onStateChange: (ExpandableFABState) -> Unit,
    modifier: Modifier = Modifier
) {
    ExpandableFAB(
        fabIcon = painterResource(id = R.drawable.ic_add),
        items = fabItems,
        toState = toState,
        stateChanged = { onStateChange(it) },
        onFabItemClicked = { option -> onFABItemClick(option) },
        modifier = modifier
    )
}

/**
 * Body of the delete sheet, driven by the delete state. DELETE_NOT_REQUESTED shows the
 * confirm/cancel layout. Any other state shows a Lottie animation with a caption.
 * DELETE_CLASSROOM_SUCCESS also adds a progress bar that a local timer loop fills.
 */
@Composable
private fun DeleteBottomSheetLayout(
    className: String,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
    onProgressBarClicked: () -> Unit,
    modifier: Modifier = Modifier,
    showAnimationWindow: DeleteClassroomState = DeleteClassroomState.DELETE_NOT_REQUESTED
) {

    // Amount added to the bar's fill fraction every 10 ms. Starting from 0, it takes about 200
    // steps, roughly 2 s plus scheduling delay, to reach 1.0.
    val progressPercentage = 0.005f

    // Both animations are loaded from the app's assets by file name.
    val progressRawJson = LottieCompositionSpec.Asset("delete_progress.json")
    val deleteRawJson = LottieCompositionSpec.Asset("delete_class.json")

    val progressResult =
        rememberLottieComposition(spec = progressRawJson)

    val deleteComposition = rememberLottieComposition(spec = deleteRawJson)

    // Looping progress taken from the progress composition. The same progress value also drives
    // the delete composition once that one is shown.
    val lottieAnimationState = animateLottieCompositionAsState(
        progressResult.value,
        iterations = Int.MAX_VALUE
    )

    // Fill fraction for the bar. It starts at 0 and only ever grows, in the loop below.
    val gotoClassroomProgress = remember {
        mutableStateOf(0f)
    }

    val showDeleteAnimation = showAnimationWindow == DeleteClassroomState.DELETE_CLASSROOM_SUCCESS

    // Keyed on the delete state. When the state becomes success, the loop adds 0.005 every 10 ms
    // until the fill reaches 1.0. Any later change of state cancels the loop, because the effect
    // restarts with the new key.
    LaunchedEffect(key1 = showAnimationWindow) {
        if (showAnimationWindow == DeleteClassroomState.DELETE_CLASSROOM_SUCCESS) {
            while (gotoClassroomProgress.value < 1.0f &&
                showAnimationWindow != DeleteClassroomState.DELETE_NOT_REQUESTED) {
                gotoClassroomProgress.value += progressPercentage
                delay(10)
            }
        }
    }

    if (showAnimationWindow == DeleteClassroomState.DELETE_NOT_REQUESTED) {
        BottomSheetLayout(
            title = "Are you sure you want to \n delete this class?",
            onPositiveButtonClicked = { onPositiveButtonClicked() },
            onNegativeButtonClicked = { onNegativeButtonClicked() },
            subtitle = "Once deleted, you cannot get it back.",
            positiveButtonText = "Yes",
            negativeButtonText = "Cancel",
            modifier = modifier
        )
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Before success, the looping progress animation plays. On success, the delete
            // animation takes its place.
            LottieAnimation(
                modifier = Modifier.size(100.dp),
                composition = if (showDeleteAnimation) {
                    deleteComposition.value
                } else {
                    progressResult.value
                },
                progress = lottieAnimationState.value
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Deleting class $className",
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            if (showDeleteAnimation) {
                LinearProgressBar(
                    progressPercentage = gotoClassroomProgress.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clickable {
                            onProgressBarClicked()
                        },
                    backgroundColor = LightPeach,
                    content = {
                        Text(
                            text = "Something is loading",
                            color = Eggplant,
                            fontSize = 10.sp,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .wrapContentWidth()
                        )
                    }
                )
            } else {
                // 50 dp matches the bar's default height, so the sheet keeps the same height when
                // the bar later replaces this spacer.
                Spacer(modifier = Modifier.height(50.dp))
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Horizontal bar built from two boxes: a full-width background and a foreground sized to
 * progressPercentage of the available width, with the content centred over both. For example, 0.25
 * fills a quarter of the width from the start edge.
 */
@Composable
private fun LinearProgressBar(
    progressPercentage: Float,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 50.dp,
    backgroundColor: Color = LightGrey,
    progressIndicatorColor: Color = DarkGrey,
    shape: Shape = RoundedCornerShape(CornerSize(4.dp))
) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .background(backgroundColor, shape),
            contentAlignment = Alignment.Center,
        ) {
            // fillMaxWidth(fraction) sizes this box as a fraction of the outer box's width.
            // CenterStart pins it to the start edge, so it grows toward the end as the fraction
            // rises.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progressPercentage)
                    .height(height)
                    .background(progressIndicatorColor, shape)
                    .align(Alignment.CenterStart),
            )
            // Drawn last, so the text sits on top of the fill.
            content()
        }
}

/**
 * Scrollable tab row tied to the pager. The selected index and the indicator offset are read from
 * pagerState, and a tap animates the pager to that tab's page.
 */
@Composable
private fun ClassDetailTabs(
    tabs: List<ClassDetailsTabItem>,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    Row(modifier = modifier.fillMaxWidth()) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = LightPeach,
            edgePadding = 0.dp,
            contentColor = colorResource(id = R.color.eggplant),
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    Modifier
                        .fillMaxWidth()
                        .pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = colorResource(id = R.color.eggplant)
                )
            },
            tabs = {
                tabs.forEachIndexed { index, item ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage is a suspend function, so it is launched in
                                // the remembered coroutine scope rather than called from the click
                                // handler directly.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            TabLabelContent(item, pagerState, index)()
                        }
                    )
                }
            }
        )
    }
}

/**
 * One pager page per tab item. The page index maps straight into the tabs list, and each page asks
 * its tab item to compose its screen with the shared view model.
 */
@Composable
private fun CLassDetailsTabsContent(
    tabs: List<ClassDetailsTabItem>,
    pagerState: PagerState,
    model: ClassDetailsViewModel
) = HorizontalPager(
    count = tabs.size,
    state = pagerState,
) { page ->
    tabs[page].screen(model)
}

/**
 * Leaves the screen after a class delete. If the screen was opened from homeworkDetailsActivity,
 * the back stack is cleared and the home screen opens on the classrooms tab. Otherwise the hosting
 * activity finishes. A context that is not ClassDetailComposeActivity makes the cast throw, and
 * the catch turns the call into a no-op.
 */
internal fun handleClassDelete(viewModel: ClassDetailsViewModel, context: Context) {
    try {
        if (viewModel.getFromScreen() == "homeworkDetailsActivity") {
            ActivityLauncher.clearStackAndLaunchScreen(
                "homeActivity", context,
                BundleProvider.getBundleForHomeActivity(false, false, false, true, tabName = "classrooms")
            )
        } else {
            (context as ClassDetailComposeActivity).finish()
        }
    } catch (e: Exception) {
    }
}
