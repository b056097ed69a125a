package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ErrorDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import java.util.UUID

// Screen for adding an own question: sets up the permission, gallery and camera launchers,
// the chapter and question error checks, and the scrolling and layout of the screen.
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun AddOwnQuestionScreen(
    modifier: Modifier = Modifier,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController
) {

    // The constant key runs this once per entry into the composition, so tracking and screen
    // tagging do not repeat on recomposition.
    LaunchedEffect(key1 = "") {
        questionBankViewModel.trackStartAddOwnQuestion()
        AttributionUtil.tagScreenOnWebengage(
            "teacher_add_own_question_screen",
            questionBankViewModel.flowType,
            questionBankViewModel.className,
            questionBankViewModel.subject
        )
    }
    val context= LocalContext.current
    // Holds the name of the permission whose dialog is shown. A blank value means no dialog.
    val permissionRequestState = remember { mutableStateOf("") }
    val cameraAndGalleryPermissionLauncherContract =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { }
        )
    // The picker returns null when the user backs out, so nothing is uploaded then. Each upload
    // gets a fresh random UUID as its name.
    val getImageContent=rememberLauncherForActivityResult(ActivityResultContracts.GetContent()){
        it?.let {
            val uuid = UUID.randomUUID().toString()
            questionBankViewModel.uploadImageFromGallery(uuid, it,context)
        }

    }
    val getImageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = {
            if (it) {
                // Only a successful capture uploads. The name comes from tempUri, and imageFile
                // must be set whenever tempUri is, or the !! throws.
                questionBankViewModel.tempUri.value?.let {
                    val displayName: String = FileUtils.getFileNameFromUri(it)
                    questionBankViewModel.uploadImageFromCamera(
                        displayName,
                        questionBankViewModel.imageFile.value!!
                    )
                }
            }
        }
    )

    // Starts collapsed and, with a peek height of 0, stays hidden until something expands it.
    val scaffoldState =
        rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed),
        )
    val coroutineScope = rememberCoroutineScope()
    val questionTypeState = questionBankViewModel.selectedQuestionType
    val questionState = questionBankViewModel.questionTextState
    val imageUrlState = questionBankViewModel.selectedQuestionImageUrl
    val chapterSuggestionState = questionBankViewModel.chapterSuggestion
    val showSuggestionState = questionBankViewModel.showSuggestionState
    // The remembered state object is the key for the chapter fetch below. The same object survives
    // recomposition, so the fetch runs once per entry into the screen even when the class name
    // inside it changes.
    val className = remember { mutableStateOf(questionBankViewModel.className) }
    val state = rememberLazyListState()
    val correctOptionErrorState = questionBankViewModel.correctOptionErrorState
    // The chapter error shows only while the flag is set and the chapter name is still blank.
    // Typing a name hides it without clearing the flag.
    val chapterNameErrorState =
        questionBankViewModel.chapterNameErrorState.value &&!questionBankViewModel.chapterNameState.value.isNotBlank()
    // The question error needs the flag plus both a blank text and a blank image URL. Either one
    // alone satisfies the question.
    val questionErrorState = questionBankViewModel.questionErrorState.value &&
            questionBankViewModel.questionTextState.value.isBlank() &&
            questionBankViewModel.selectedQuestionImageUrl.value.isBlank()
    val optionsErrorState = questionBankViewModel.optionErrorStateAtIndex
    // The effect is keyed on the index, so flagging the same option twice in a row does not scroll
    // again.
    LaunchedEffect(key1 = optionsErrorState.value) {
        // -1 means no option has an error.
        if (optionsErrorState.value != -1) {
            // Option error rows come after the first seven list items, so option i is at item 7 +
            // i. For example, option 0 scrolls to item 7 and option 2 to item 9.
            state.animateScrollToItem(6 + 1 + optionsErrorState.value)
        }
    }
    // Keyed on the derived boolean, so the list scrolls to the top only when the error turns on,
    // not on every recomposition.
    LaunchedEffect(key1 = chapterNameErrorState) {
        if (chapterNameErrorState) {
            state.animateScrollToItem(0)
        }
    }

    LaunchedEffect(key1 = questionErrorState) {
        if (questionErrorState) {
            // Item 5 is the item scrolled to when the question is missing.
            state.animateScrollToItem(5)
        }
    }

    // This effect restarts only when a new className state object is created, not when its value
    // changes.
    LaunchedEffect(key1 = className) {
        questionBankViewModel.getChaptersSuggestionFromApi()

    }

    BottomSheetScaffold(
        sheetContent = {
            ImageSelectionTypeChooser(
                onCameraSelected = {
                    getImageLauncher.launch(null)
                }, onGallerySelected = {
                    getImageContent.launch("image/*")
                }, modifier = modifier.fillMaxWidth()
            )
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LightPeach)
            ) {
                BackHandler(enabled = false) {
                    navHostController.popBackStack()
                }
                ScreenHeader(
                    title = "Add You Own Questions",
                    modifier = Modifier.fillMaxWidth(),
                    onBackPressed = {
                        navHostController.popBackStack()
                    },
                    actionContent = {},
                    horizontalPadding = 16.dp,
                    height = 80.dp
                )
                Spacer(modifier = Modifier.height(20.dp))
                // weight(1f) gives the list only the height left after the header and spacer, so
                // the footer below stays on screen.
                LazyColumn(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    state = state,
                    verticalArrangement = Arrangement.Top,
                ) {
                    addOwnQuestionContent(
                        questionBankViewModel = questionBankViewModel,
                        chapterNameErrorState = chapterNameErrorState,
                        modifier = modifier,
                        questionErrorState = questionErrorState,
                        showSuggestionState = showSuggestionState,
                        chapterSuggestionState = chapterSuggestionState,
                        questionType = questionTypeState,
                        imageUrlState = imageUrlState,
                        coroutineScope = coroutineScope,
                        scaffoldState = scaffoldState
                    )

                }

                //Save button
                ScreenFooter(
                    modifier = Modifier.fillMaxWidth(),
                    {
                        navHostController.popBackStack()
                    }
                )


            }
            if (correctOptionErrorState.value) {
                // Both OK and dismiss clear the flag, which is the only thing keeping this dialog
                // open.
                ErrorDialog(
                    alertMsg = "This will be used to evaluate the homework.",
                    takeAction = {
                        TextButton(onClick = {
                            questionBankViewModel.correctOptionErrorState.value = false
                        }) {
                            Text(text = "OK")
                        }
                    },
                    errorTitle = "Please make one of the options as correct answer",
                    onDismiss = {
                        questionBankViewModel.correctOptionErrorState.value = false
                    }
                )
            }

            if (permissionRequestState.value.isNotBlank()) {
                // Only the camera and storage permission names show a dialog. Any other non-blank
                // value shows nothing and stays set.
                when (permissionRequestState.value) {
                    Manifest.permission.CAMERA -> {
                        // The camera dialog's actions go to cameraPermissionContent, which gets
                        // the shared state so it can clear or change it.
                        ErrorDialog(
                            alertMsg = "This feature requires Camera & Storage Permission to function Properly." +
                                    " Please provide Camera & Storage permission from settings.",
                            takeAction = {
                                cameraPermissionContent(
                                    permissionRequestState = permissionRequestState,
                                    cameraAndGalleryPermissionLauncher = cameraAndGalleryPermissionLauncherContract
                                )
                            },
                            onDismiss = {
                                permissionRequestState.value = ""
                            }
                        )

                    }

                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        ErrorDialog(
                            alertMsg = "This feature requires Storage Permission to function Properly." +
                                    " Please provide Storage permission from settings.",
                            takeAction = {
                                storagePermissionContent(
                                    permissionRequestState = permissionRequestState,
                                    cameraAndGalleryPermissionLauncher = cameraAndGalleryPermissionLauncherContract
                                )
                            },
                            onDismiss = {
                                permissionRequestState.value = ""
                            }
                        )
                    }
                    else->{}
                }

            }
        }
    )
}
