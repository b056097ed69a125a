/*
 * Runs the interactive question bank flow: it injects six screen view models, seeds them from
 * launch extras and the stored user state, and hosts their Compose navigation. In onCreate,
 * injection runs first, then the extras are copied in, then remote-config values are observed,
 * then the UI is composed, and last the EventBus subscriptions are added and books are requested.
 * The start route depends on the static state in IQDeeplinkManager and on the book, chapter and
 * topic ids from the extras. Screens talk through named EventBus events and LiveData, and the
 * activity forwards data between the view models. Selections are saved to the instance state as
 * Gson JSON and replayed later by a coroutine on the main thread.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBook
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SelectedSetsData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SetsHomeworkDetails
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.TotalCount
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework_preview.HomeworkPreviewConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.latex.LatexSymbolRc
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerComposeComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkTypes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.isShowSetDetails
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation.InteractiveQuestionBankNavigation
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation.InteractiveQuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.AllBooksScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQHomeworkCreatedScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQStudentSubmissionScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.InteractiveQuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.os.Bundle
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect

import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.paperdb.Paper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lateinit view models below are filled only by setDependencies, so no other method may touch
 * them before it runs in onCreate.
 */
class InteractiveQuestionBankActivity : ComponentActivity() {

    @Inject
    lateinit var addDetailsScreenViewModel: IQAddDetailsScreenViewModel

    @Inject
    lateinit var allBooksScreenViewModel: AllBooksScreenViewModel

    @Inject
    lateinit var bookScreenViewModel: IQBookScreenViewModel

    @Inject
    lateinit var homeworkCreatedScreenViewModel: IQHomeworkCreatedScreenViewModel

    @Inject
    lateinit var studentSubmissionScreenViewModel: IQStudentSubmissionScreenViewModel

    /**
     * Shared hub for the flow: it holds the flow type, the pre-selected ids, the selected sets and
     * the homework creation state that the other view models are fed from.
     */
    @Inject
    lateinit var viewModel: InteractiveQuestionBankViewModel

    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because getBundleData and getRcData write into the injected view models
        // and would fail on uninitialised lateinit properties otherwise.
        setDependencies()
        // Runs before setContent because getDefaultRoute reads flowType and the book, chapter and
        // topic ids that this call copies from the extras.
        getBundleData()
        // Each observer uses this activity as lifecycle owner, so the values arrive only while the
        // activity is active and may land after the first composition.
        getRcData()
        setContent {
            AppandroidTheme {
                Surface {
                    // Remembered so the same controller survives recomposition; the creation
                    // effect below also captures it to navigate once a homework is created.
                    val navHostController = rememberAnimatedNavController()
                    InteractiveQuestionBankNavigation(
                        navController = navHostController,
                        startDestination = getDefaultRoute(),
                        context = this,
                        allBooksScreenViewModel = allBooksScreenViewModel,
                        bookScreenViewModel = bookScreenViewModel,
                        addDetailsScreenViewModel = addDetailsScreenViewModel,
                        homeworkCreatedScreenViewModel = homeworkCreatedScreenViewModel,
                        studentSubmissionScreenViewModel = studentSubmissionScreenViewModel
                    )
                    // The book screen's preview set is copied into viewModel.selectedSetForPreview
                    // only outside the explore flow, and onSaveInstanceState persists that copy.
                    if (viewModel.flowType != "explore_interactive_quiz") {
                        val selectedSet = bookScreenViewModel.selectedSetToPreviewDetails
                        // Keyed on the set value, so the copy runs again each time the book screen
                        // picks another set to preview.
                        LaunchedEffect(selectedSet.value) {
                            viewModel.selectedSetForPreview = selectedSet.value
                        }
                    }
                    val createHomeworkResponse = viewModel.createHomeworkState
                    // Keyed on the state value, so each new state restarts the effect. Loading is
                    // checked before data, and data before error. A state that is not loading, has
                    // no data and has a blank error changes nothing.
                    LaunchedEffect(createHomeworkResponse.value) {
                        when {
                            createHomeworkResponse.value.isLoading -> {
                                addDetailsScreenViewModel.updateHomeworkCreationProgress(true)
                            }

                            createHomeworkResponse.value.data != null -> {
                                // The request is rebuilt from viewModel's current details so the
                                // created screen shows what was sent, together with the selected
                                // sets.
                                val createHomeworkRequest = viewModel.createRequestBody()
                                homeworkCreatedScreenViewModel.updateHomeworkCreatedScreen(
                                    createHomeworkRequest, viewModel.selectedSets
                                )
                                addDetailsScreenViewModel.updateHomeworkCreationProgress(false)
                                // The progress flag is cleared first, then the controller moves to
                                // the created screen.
                                navHostController.navigate(InteractiveQuestionBankScreens.SetsHomeworkCreatedScreen.route)
                            }

                            // On failure only the progress indicator is cleared; the user stays on
                            // the add-details screen with the entered data.
                            createHomeworkResponse.value.error.isNotBlank() -> {
                                addDetailsScreenViewModel.updateHomeworkCreationProgress(false)
                            }
                        }
                    }
                }
            }
        }
        // Subscribed after setContent, with this activity passed as owner of every subscription.
        addObservers()
        // Requested only after the subscriptions above are in place.
        viewModel.getBooks()
    }

    /**
     * Each of the three remote-config results is applied only when its data has the expected type,
     * so a null or mismatched value leaves the previous setting as it was.
     */
    private fun getRcData() {
        viewModel.getLatexSymbolRc(this).observe(this) {
            val latexSymbolRc = it.data
            if (latexSymbolRc is LatexSymbolRc) {
                // Stored in the global QuestionBankConstants instead of a view model, so any code
                // that reads it sees this value once it arrives.
                QuestionBankConstants.latexSymbolRc = latexSymbolRc
            }
        }
        viewModel.getHomeworkPreviewRCConfig(this).observe(this) {
            val config = it.data
            if (config is HomeworkPreviewConfig) {
                // The preview switch on the book screen takes the config's homeworkType field.
                bookScreenViewModel.enableHomeworkPreview = config.homeworkType
            }
        }
        homeworkCreatedScreenViewModel.getImageSharingConfigFromRC(this@InteractiveQuestionBankActivity)
            .observe(this@InteractiveQuestionBankActivity) {
                val config = it.data
                if (config is ImageSharingV3RCConfig) {
                    homeworkCreatedScreenViewModel.updateImageSharingConfigFromRC(config)
                }
            }
    }

    /**
     * Every handler swallows any exception with an empty catch, so a bad event payload is dropped
     * without a crash or a log entry.
     */
    private fun addObservers() {
        EventBus.subscribe("get_all_interactive_books", this) { event ->
            try {
                val intent = event.value
                // The is-check covers only the container; the elements are cast unchecked to
                // InteractiveBook, and both view models receive the same list instance.
                if (intent is List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    allBooksScreenViewModel.updateBooks(intent as List<InteractiveBook>)
                    bookScreenViewModel.updateBooks(intent)
                }
            } catch (e: Exception) {
            }
        }
        // Applies the pre-selection from the extras once. For example, with bookId 12, chapterId 5
        // and topicId -1, it finds the chapter whose id is 5, sets it as the default with no
        // topic, then resets both ids to -1 so later book selections are not forced to that
        // chapter.
        EventBus.subscribe("book_selected", this) { event ->
            try {
                val data = event.value
                if (data is InteractiveBook) {
                    bookScreenViewModel.updateBook(data)
                    // Kept in the view model so onSaveInstanceState can store it under
                    // KEY_BOOK_ID.
                    viewModel.selectedBookIdForSetSelection = data.id
                    viewModel.trackBookSelected(data.title)
                    if (viewModel.bookId != -1 && viewModel.chapterId != -1) {
                        // indexOfFirst gives -1 when no chapter has the id, and setDefaultChapter
                        // is still called with that -1.
                        val index =
                            data.chapters.indexOfFirst { chapter -> chapter.id == viewModel.chapterId }
                        bookScreenViewModel.setDefaultChapter(index, null)
                        if (viewModel.topicId != -1) {
                            // getOrNull handles the case where the chapter index is -1 or out of
                            // range, and the Elvis operator turns a missing chapter or topic list
                            // into -1.
                            val topicIndex =
                                data.chapters.getOrNull(index)?.topics?.indexOfFirst { topic -> topic.id == viewModel.topicId }
                                    ?: -1
                            // The topic index is passed as both value and index.
                            bookScreenViewModel.setDefaultTopic(
                                value = topicIndex,
                                index = topicIndex,
                                alreadySelected = false
                            )
                            // Topic, book and chapter ids are one-shot and are reset after use.
                            viewModel.topicId = -1
                        }
                        viewModel.bookId = -1
                        viewModel.chapterId = -1
                    } else if (viewModel.bookId != -1) {
                        viewModel.bookId = -1
                    }
                }
            } catch (e: Exception) {
            }
        }
        // Forwards the running set count and time total to the book screen.
        EventBus.subscribe("update_total_count", this) {
            try {
                val data = it.value
                if (data is TotalCount) {
                    bookScreenViewModel.updateTotalSetsCount(data.interactiveSets)
                    bookScreenViewModel.updateTotalTime(data.time)
                }
            } catch (e: Exception) {
            }
        }
        // Moves the confirmed selection forward: the duration and default homework name go to the
        // add-details screen, and the selected sets go into viewModel for request building.
        EventBus.subscribe("confirm_selected_sets", this) { event ->
            try {
                val value = event.value
                if (value is SelectedSetsData) {
                    addDetailsScreenViewModel.updateDuration(value.duration)
                    addDetailsScreenViewModel.homeworkTitleState.value =
                        value.defaultHomeworkName
                    viewModel.updateSelectedSetsData(value)
                    viewModel.trackCLickedNext()
                }
            } catch (e: Exception) {
            }
        }
        // Refreshes the created screen with a request rebuilt from the new details, without
        // creating a homework.
        EventBus.subscribe("update_homework_details", this) { event ->
            try {
                val value = event.value
                if (value is SetsHomeworkDetails) {
                    viewModel.updateHomeworkDetails(value)
                    val createHomeworkRequest = viewModel.createRequestBody()
                    homeworkCreatedScreenViewModel.updateHomeworkCreatedScreen(
                        createHomeworkRequest, viewModel.selectedSets
                    )
                }
            } catch (e: Exception) {
            }
        }
        // Only a Boolean false clears the submission screen's date; a true value or any other
        // payload is ignored.
        EventBus.subscribe("update_homework_deadline", this) { event ->
            try {
                val value = event.value
                if (value is Boolean && !value) {
                    studentSubmissionScreenViewModel.formattedDate = ""
                }
            } catch (e: Exception) {
            }
        }
        // Stores the details before generateUniqueHomework runs, the same way
        // update_homework_details stores them.
        EventBus.subscribe("create_homework", this) { event ->
            try {
                val value = event.value
                if (value is SetsHomeworkDetails) {
                    viewModel.updateHomeworkDetails(value)
                    viewModel.generateUniqueHomework()
                }
            } catch (e: Exception) {
            }
        }
        // Only a true emission acts: it clears the back stack and opens the homework details
        // activity with a bundle built by viewModel, and false is ignored.
        homeworkCreatedScreenViewModel.navigateToHomeworkDetailsScreen.observe(this) {
            if (it) {
                ActivityLauncher.clearStackAndLaunchScreen(
                    "homeworkDetailsActivity", this,
                    viewModel.getBundleForHomeworkDetailsActivity()
                )
            }
        }
    }

    private fun getBundleData() {
        // Falls back to InitState.state when Paper has no "user_state" entry.
        val state = Paper.book().read("user_state", InitState.state)
        // Missing string extras become "" and fromNewFlow becomes false.
        val flow = intent.extras?.getString("flow") ?: ""
        val className = intent.extras?.getString("className") ?: ""
        val subject = intent.extras?.getString("subject") ?: ""
        val classRoomId = intent.extras?.getString("classroom_id") ?: ""
        val classCode = intent.extras?.getString("classCode") ?: ""
        val section = intent.extras?.getString("section") ?: ""
        val academicYear = intent.extras?.getString("academicYear") ?: ""
        val ordinalTag = intent.extras?.getString("ordinal_tags") ?: ""
        val fromNewFlow = intent.extras?.getBoolean("fromNewFlow") ?: false
        val flowType = intent.extras?.getString("flowType") ?: ""
        val formattedDate = intent.extras?.getString("formattedDate") ?: ""
        // Missing id extras default to "-1", which parses to the -1 sentinel meaning no
        // pre-selection to getDefaultRoute and the book_selected handler.
        val bookId = intent.extras?.getString("book_id") ?: "-1"
        val chapterId = intent.extras?.getString("accordion_lvl_1") ?: "-1"
        val topicId = intent.extras?.getString("topic_id") ?: "-1"
        viewModel.creationFlow = flow
        homeworkCreatedScreenViewModel.creationFlow = flow
        // number and userId both take the user's id.
        viewModel.number = state.user.id
        viewModel.userId = state.user.id
        viewModel.userName = state.user.firstName
        viewModel.classroomId = classRoomId
        viewModel.section = section
        viewModel.classCode = classCode
        viewModel.academicYear = academicYear
        viewModel.ordinalTag = ordinalTag
        viewModel.fromNewFlow = fromNewFlow
        viewModel.flowType = flowType
        // The same flowType is copied into each of the five screen view models, since each reads
        // its own copy.
        bookScreenViewModel.flowType = flowType
        addDetailsScreenViewModel.flowType = flowType
        homeworkCreatedScreenViewModel.flowType = flowType
        studentSubmissionScreenViewModel.flowType = flowType
        studentSubmissionScreenViewModel.formattedDate = formattedDate
        // An extra that is present but empty maps bookId to -1; for chapterId and topicId an empty
        // string skips the assignment and keeps the view model's value.
        viewModel.bookId = if (bookId == "") -1 else bookId.toInt()
        if (chapterId != "") viewModel.chapterId = chapterId.toInt()
        if (topicId != "") viewModel.topicId = topicId.toInt()
        // The last argument is the classroom id here, but the user's teacherId for the book screen below.
        addDetailsScreenViewModel.setBasicDetails(
            className = className,
            subject = subject,
            number = state.user.id,
            userId = state.user.id,
            section = section,
            userName = state.user.firstName,
            classroomId = classRoomId
        )
        bookScreenViewModel.setBasicDetails(
            className = className,
            subject = subject,
            number = state.user.id,
            userId = state.user.id,
            section = section,
            userName = state.user.firstName,
            teacherId = state.user.teacherId
        )
        // The hub view model gets only class, subject and teacherId here; classroom and section
        // were set directly above.
        viewModel.updateBasicDetails(
            className = className, subject = subject, teacherId = state.user.teacherId
        )
        // The books list gets class, subject and section so it can show them.
        allBooksScreenViewModel.updateClassSubject(
            className = className, subject = subject, section = section
        )
    }

    /**
     * When a deeplink type lacks its payload, finishActivity() resets IQDeeplinkManager and
     * finishes, and the books list route is passed to the navigation.
     */
    private fun getDefaultRoute(): String {
        // Starts empty and is set by the matching branch below.
        var startDestination = ""
        // IQDeeplinkManager is static state filled before this activity starts, and
        // onRestoreInstanceState can also restore it.
        if (IQDeeplinkManager.isDeeplink) {
            when (IQDeeplinkManager.type) {
                IQDeeplinkTypes.SHOW_SETS_DETAILS -> {
                    if (IQDeeplinkManager.interactiveSet != null) {
                        // Uses showAddRemovePanel = false, the same value onRestoreInstanceState
                        // passes back for this deeplink type.
                        bookScreenViewModel.updateSetForPreviewDetails(
                            IQDeeplinkManager.interactiveSet!!, showAddRemovePanel = false
                        )
                        startDestination =
                            InteractiveQuestionBankScreens.InteractiveSetDetailScreen.route
                    } else {
                        startDestination = InteractiveQuestionBankScreens.InteractiveBooksScreen.route
                        // The activity is finishing, but the books route is still returned so
                        // navigation gets a valid start destination.
                        finishActivity()
                    }
                }

                IQDeeplinkTypes.STUDENT_SUBMISSION_DETAILS -> {
                    if (IQDeeplinkManager.interactiveSubmissionStudent != null) {
                        // The screen view is tracked before the submission is handed to its view
                        // model with the current flow type.
                        viewModel.trackQuestionBankScreen("submission_collection_details_screen")
                        studentSubmissionScreenViewModel.updateSubmissionForPreviewDetails(
                            IQDeeplinkManager.interactiveSubmissionStudent!!, viewModel.flowType
                        )
                        startDestination =
                            InteractiveQuestionBankScreens.StudentSubmissionDetailScreen.route
                    } else {
                        startDestination = InteractiveQuestionBankScreens.InteractiveBooksScreen.route
                        finishActivity()
                    }
                }

                IQDeeplinkTypes.NO_DEEPLINK, IQDeeplinkTypes.CREATE -> {
                    // The first clause, bookId == -1, also makes the other two clauses true, so
                    // the test reduces to bookId == -1. For example, bookId -1 opens the books
                    // list, while bookId 12 with chapterId -1 opens the book screen.
                    startDestination = if (viewModel.bookId == -1 && (viewModel.bookId == -1 || viewModel.chapterId == -1) && (viewModel.bookId == -1 || viewModel.chapterId == -1 || viewModel.topicId == -1)) {
                        InteractiveQuestionBankScreens.InteractiveBooksScreen.route
                    } else InteractiveQuestionBankScreens.InteractiveBookScreen.route
                }
            }
        } else {
            // Without a deeplink, only the explore_interactive_quiz flow with a book id opens the
            // book screen. For example, bookId 7 opens the book screen, and any other flow type
            // opens the books list.
            startDestination =
                if (viewModel.flowType == "explore_interactive_quiz") if (viewModel.bookId != -1) {
                    InteractiveQuestionBankScreens.InteractiveBookScreen.route
                } else InteractiveQuestionBankScreens.InteractiveBooksScreen.route
            else InteractiveQuestionBankScreens.InteractiveBooksScreen.route
        }
        return startDestination
    }

    private fun setDependencies() {
        // The cast assumes the application object is HomeworkApplication; the component built here
        // fills every @Inject field of this activity.
        DaggerComposeComponent.builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .composeModule(ComposeModule(this))
            .build()
            .inject(this)
    }

    override fun onDestroy() {
        // Tracked before super.onDestroy, while the view model is still in use.
        viewModel.trackDestroyQuestionBankScreen()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Start and stop events are tracked after the superclass callbacks.
        viewModel.trackStartQuestionBankScreen()
    }

    override fun onStop() {
        super.onStop()
        viewModel.trackStopQuestionBankScreen()
    }

    /**
     * Each piece is written as Gson JSON under its own key inside its own try, so one failed piece
     * does not stop the others from being saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val gson = Gson()
        // The first three pieces are written only when they are present; the submission pieces
        // below are always written.
        viewModel.selectedSetForPreview?.let {
            try {
                outState.putString(KEY_SELECTED_SET, gson.toJson(it))
            } catch (e: Exception) {
            }
        }
        bookScreenViewModel.selectedInteractiveSetLiveData.value?.let {
            try {
                outState.putString(KEY_SELECTED_SETS, gson.toJson(it))
            } catch (e: Exception) {
            }
        }
        homeworkCreatedScreenViewModel.getHomeworkRequest()?.let {
            try {
                outState.putString(KEY_SELECTED_HOMEWORK_DETAILS, gson.toJson(it))
            } catch (e: Exception) {
            }
        }
        val submissionSets =
            studentSubmissionScreenViewModel.studentSubmissionSetsState.value.data ?: listOf()
        try {
            outState.putString(KEY_SELECTED_SUBMISSION_SETS_LIST, gson.toJson(submissionSets))
        } catch (e: Exception) {
        }
        val previewSubmissionStudent =
            studentSubmissionScreenViewModel.selectedSubmissionStudentToPreviewDetails.value
        try {
            // A null value is written as the JSON text "null", so the key is always present; on
            // restore Gson returns null and the let block skips it.
            outState.putString(KEY_SELECTED_SUBMISSION, gson.toJson(previewSubmissionStudent))
        } catch (e: Exception) {
        }

        val previewSet = studentSubmissionScreenViewModel.selectedSetToPreviewDetails.value.data
        try {
            outState.putString(KEY_SELECTED_SUBMISSION_SET, gson.toJson(previewSet))
        } catch (e: Exception) {
        }

        val previewSubmissionSet =
            studentSubmissionScreenViewModel.selectedSubmissionStudentSetToPreviewDetails.value
        try {
            outState.putString(KEY_SELECTED_SUBMISSION_SET_DETAIL, gson.toJson(previewSubmissionSet))
        } catch (e: Exception) {
        }
        // The book id is saved as a plain int; on restore getInt returns 0 if the key is missing.
        outState.putInt(KEY_BOOK_ID, viewModel.selectedBookIdForSetSelection)
        // The deeplink type is stored as a Serializable enum, and the flag is stored under the
        // "isDeeplinkHandled" key.
        outState.putSerializable(KEY_DEEPLINK_TYPE, IQDeeplinkManager.type)
        outState.putBoolean(KEY_IS_DEEPLINK_HANDLED, IQDeeplinkManager.isDeeplink)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs in a new main-thread scope not tied to the lifecycle, so the body runs after this
        // method returns, and the delays below suspend it without blocking the UI.
        CoroutineScope(Dispatchers.Main).launch {
            val gson = Gson()
            // Restored apart from the selected book id used by the book_selected handler; a
            // missing key gives 0.
            viewModel.restoredBookId = savedInstanceState.getInt(KEY_BOOK_ID)
            if (savedInstanceState.getString(KEY_SELECTED_SET) != null) {
                try {
                    val interactiveSet = gson.fromJson(
                        savedInstanceState.getString(KEY_SELECTED_SET), InteractiveSet::class.java
                    )
                    viewModel.restoredSetForPreview = interactiveSet
                    // The deeplink flag and type are restored only inside this block, so they come
                    // back only when a preview set was saved.
                    IQDeeplinkManager.isDeeplink = savedInstanceState.getBoolean(
                        KEY_IS_DEEPLINK_HANDLED, false
                    )
                    IQDeeplinkManager.type = savedInstanceState.getSerializable(
                        KEY_DEEPLINK_TYPE
                    ) as? IQDeeplinkTypes ?: IQDeeplinkTypes.NO_DEEPLINK
                    // The set goes back into IQDeeplinkManager only for a set-details deeplink, so
                    // getDefaultRoute finds a payload on that path.
                    if (IQDeeplinkManager.isDeeplink && IQDeeplinkManager.type.isShowSetDetails()) {
                        IQDeeplinkManager.interactiveSet = interactiveSet
                    }
                    // showAddRemovePanel is false only for the SHOW_SETS_DETAILS deeplink,
                    // matching the call in getDefaultRoute.
                    bookScreenViewModel.updateSetForPreviewDetails(
                        interactiveSet,
                        IQDeeplinkManager.type != IQDeeplinkTypes.SHOW_SETS_DETAILS
                    )
                } catch (e: Exception) {
                }
            }
            if (savedInstanceState.getString(KEY_SELECTED_SETS) != null) {
                try {
                    // The TypeToken keeps the generic map type, so values deserialize as
                    // InteractiveSet, and LinkedHashMap keeps the key order from the JSON.
                    val sets = gson.fromJson<LinkedHashMap<String, InteractiveSet>>(
                        savedInstanceState.getString(KEY_SELECTED_SETS),
                        object : TypeToken<LinkedHashMap<String, InteractiveSet>>() {}.type
                    )
                    sets.values.toList().forEach {
                        // Each saved set is re-added one at a time, in the saved order, with the
                        // second argument true.
                        bookScreenViewModel.addOrUpdateInteractiveQuiz(it, true)
                    }
                    bookScreenViewModel.prepareSetsReviewScreen()
                    // The coroutine waits 100 ms after prepareSetsReviewScreen before
                    // makeCollectionsDistribution runs; a failure there is caught on its own.
                    delay(100)
                    try {
                        bookScreenViewModel.makeCollectionsDistribution()
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
            }
            // A further 100 ms passes before the homework request is restored, whether or not any
            // sets were restored.
            delay(100)
            if (savedInstanceState.getString(KEY_SELECTED_HOMEWORK_DETAILS) != null) {
                try {
                    val request = gson.fromJson(
                        savedInstanceState.getString(KEY_SELECTED_HOMEWORK_DETAILS),
                        CreateHomeworkRequest::class.java
                    )
                    // The restored request is paired with the sets viewModel holds at this moment.
                    homeworkCreatedScreenViewModel.updateHomeworkCreatedScreen(
                        request, viewModel.selectedSets
                    )
                } catch (e: Exception) {
                }
            }
            if (savedInstanceState.getString(KEY_SELECTED_SUBMISSION_SETS_LIST) != null) {
                // A TypeToken is needed because List<InteractiveSubmissionSet> cannot be named as
                // a class at runtime.
                val type = object : TypeToken<List<InteractiveSubmissionSet>>() {}.type
                try {
                    val submissionList = gson.fromJson<List<InteractiveSubmissionSet>>(
                        savedInstanceState.getString(KEY_SELECTED_SUBMISSION_SETS_LIST), type
                    )
                    // Gson returns null for the saved JSON "null", so nothing is updated in that
                    // case.
                    submissionList?.let {
                        studentSubmissionScreenViewModel.updateStudentSubmissionSetsState(it)
                    }
                } catch (e: Exception) {
                }
            }
            if (savedInstanceState.getString(KEY_SELECTED_SUBMISSION) != null) {
                val type = object : TypeToken<InteractiveSubmissionStudent>() {}.type
                try {
                    val submission = gson.fromJson<InteractiveSubmissionStudent>(
                        savedInstanceState.getString(KEY_SELECTED_SUBMISSION), type
                    )
                    // The restored submission is logged at debug level under the "TAG" tag.
                    Log.d("TAG", "onRestoreInstanceState: $submission")
                    submission?.let {
                        studentSubmissionScreenViewModel.updateSelectedSubmissionToPreviewDetails(
                            it
                        )
                    }
                } catch (e: Exception) {
                }
            }
            if (savedInstanceState.getString(KEY_SELECTED_SUBMISSION_SET) != null) {
                val type = object : TypeToken<InteractiveSet>() {}.type
                try {
                    val set = gson.fromJson<InteractiveSet>(
                        savedInstanceState.getString(KEY_SELECTED_SUBMISSION_SET), type
                    )
                    set?.let {
                        studentSubmissionScreenViewModel.updateSelectedSetToPreviewDetails(it)
                    }
                } catch (e: Exception) {
                }
            }
            // This restores the saved submission-set detail into the submission view model, in the
            // same way as the pieces above.
            if (savedInstanceState.getString(KEY_SELECTED_SUBMISSION_SET_DETAIL) != null) {
                val type = object : TypeToken<InteractiveSubmissionSet>() {}.type
                try {
                    val set = gson.fromJson<InteractiveSubmissionSet>(
                        savedInstanceState.getString(KEY_SELECTED_SUBMISSION_SET_DETAIL), type
                    )
                    set?.let {
                        studentSubmissionScreenViewModel.updateSelectedSubmissionSetToPreviewDetails(it)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * IQDeeplinkManager is reset first so that its static deeplink state is not reused by the next
     * launch; it is public and also used from getDefaultRoute.
     */
    fun finishActivity() {
        IQDeeplinkManager.reset()
        finish()
    }

    /**
     * Keys are used only in the saved-instance-state bundle. KEY_BOOK_ID has the same text as the
     * "book_id" intent extra, but the two live in separate bundles.
     */
    companion object {
        private const val KEY_BOOK_ID = "book_id"
        private const val KEY_SELECTED_SET = "selected_set_for_preview"
        private const val KEY_SELECTED_SETS = "selected_sets"
        private const val KEY_SELECTED_HOMEWORK_DETAILS = "selected_homework_details"
        private const val KEY_SELECTED_SUBMISSION_SETS_LIST = "selected_submission_sets_list"
        private const val KEY_SELECTED_SUBMISSION = "selected_submission"
        private const val KEY_SELECTED_SUBMISSION_SET = "selected_submission_set"
        private const val KEY_SELECTED_SUBMISSION_SET_DETAIL = "selected_submission_set_detail"
        private const val KEY_DEEPLINK_TYPE = "iq_deeplink_type"
        private const val KEY_IS_DEEPLINK_HANDLED = "isDeeplinkHandled"
    }
}
