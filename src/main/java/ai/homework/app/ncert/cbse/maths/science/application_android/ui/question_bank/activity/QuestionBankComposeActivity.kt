/*
 * The activity copies launch extras into an injected QuestionBankViewModel, handles deep-link
 * sources, subscribes to remote-config LiveData and then hosts a Compose navigation graph whose
 * start route comes from those inputs. The order in onCreate matters: injection comes first, then
 * intent parsing, then deep-link handling, which reads the isDeeplink flag that intent parsing
 * sets. The composable content reads the flags set by those steps. The lifecycle callbacks forward
 * tracking calls and state saving to the view model. Back press pops the nav stack first and, when
 * it cannot, relaunches home or search for deep-link and collection entries.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerComposeComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionNavigation
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import io.paperdb.Paper

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuestionBankComposeActivity : ComponentActivity() {

    /**
     * Assigned inside the composition, so it is null until content is first composed;
     * onBackPressed returns early while it is null.
     */
    var navController: NavHostController? = null

    /**
     * Filled by setDependencies; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: QuestionBankViewModel

    /**
     * Set from the "flowType" extra in handleIntentData, defaulting to "homework"; getScreenRoute
     * uses it to choose the start screen.
     */
    var flowType: String = ""
    /**
     * Read from the "book_state" extra; only "single_book" changes the homework start route.
     */
    private var selectedBookState: String = "all_books"
    private var selectedBookId: String = ""

    @ExperimentalAnimationApi
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @ExperimentalComposeUiApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before handleIntentData, because every later step writes to or observes the
        // injected viewModel.
        setDependencies()
        handleIntentData()
        // Depends on viewModel.isDeeplink, which handleIntentData has just set.
        handleDeepLink()
        getQuizDurations()
        getRCData()
        setContent {
            AppandroidTheme {
                Surface(color = MaterialTheme.colors.background) {
                    // rememberAnimatedNavController returns the same controller across
                    // recompositions; storing it in the field lets onBackPressed reach it.
                    navController = rememberAnimatedNavController()
                    // Deep links open the book, collection or review screen; otherwise the flow type decides.
                    val isDeeplink = viewModel.isDeeplink
                    val deeplinkBasedNavigation =
                        isDeeplink && (viewModel.context == "search" || viewModel.context == "book")
                    val collectionId = isDeeplink && viewModel.isCollection
                    val sourceId = isDeeplink && viewModel.isSourceId
                    // The checks run top to bottom, so a deep link with context "book" opens
                    // BookScreen even when a collection id was also resolved. A collection deep
                    // link opens BooksScreen. A source-id deep link opens QuestionReviewScreen.
                    // Anything else falls through to the flow type.
                    val startScreen: String = when {
                        deeplinkBasedNavigation -> QuestionBankScreens.BookScreen.route
                        collectionId -> QuestionBankScreens.BooksScreen.route
                        sourceId -> QuestionBankScreens.QuestionReviewScreen.route
                        else -> getScreenRoute(flowType)
                    }
                    QuestionNavigation(
                        navController!!, viewModel, startScreen, this@QuestionBankComposeActivity
                    )
                }
            }
        }
        // Called only after intent data, deep-link flags and the observers above are all in place.
        viewModel.initViewModel()
    }

    /**
     * For "homework", book_state "single_book" gives BookScreen and any other value gives
     * BooksScreen. "quiz", "worksheet" and "interactive_rapid_quiz" give QuestionSelectionScreen.
     * "quiz_manual" and unknown values give BooksScreen.
     */
    private fun getScreenRoute(flowType: String) = when (flowType) {
        "homework" -> {
            if (selectedBookState == "all_books") {
                QuestionBankScreens.BooksScreen.route
            } else if (selectedBookState == "single_book") {
                QuestionBankScreens.BookScreen.route
            } else {
                QuestionBankScreens.BooksScreen.route
            }
        }
        "quiz" -> QuestionBankScreens.QuestionSelectionScreen.route
        "quiz_manual" -> QuestionBankScreens.BooksScreen.route
        "worksheet" -> QuestionBankScreens.QuestionSelectionScreen.route
        "interactive_rapid_quiz" -> QuestionBankScreens.QuestionSelectionScreen.route
        else -> QuestionBankScreens.BooksScreen.route
    }


    private fun getQuizDurations() {
        // The observer is bound to this activity's lifecycle; statuses other than SUCCESS are
        // ignored, so earlier values stay in place.
        viewModel.getQuizDuration(this).observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A null payload or null duration field becomes an empty list.
                    viewModel.updateQuizDurationList(resource.data?.duration ?: listOf())
                    // Writes a shared static, falling back to 150 when either the payload or its
                    // field is null.
                    QuestionBankConstants.QUIZ_DROPDOWN_OPTION_LIMIT =
                        resource.data?.dropdownOptionLimit ?: 150
                }
                else -> {

                }
            }
        }
    }

    private fun getRCData() {
        // Only this observer checks for SUCCESS; the ones below apply any non-null data whatever
        // the status.
        viewModel.getGeneratePDFDetailsConfig(this).observe(this) { response ->
            if (response.status == Status.SUCCESS) {
                response.data?.let { viewModel.updateGeneratePdfInfoRC(it) }
            }
        }
        viewModel.getHomeworkInstruction(this).observe(this) { response ->
            response.data?.let { data ->
                viewModel.updateHomeworkInstructionsState(data.enable)
                // When instructions are disabled, the stored instruction text is reset to an empty
                // string.
                viewModel.updateHomeworkInstructions(
                    if (data.enable) data.defaultInstruction else "",
                )
            }
        }
        viewModel.getLateSubmissionConfigRC(this).observe(this) { response ->
            response.data?.let { viewModel.updateLateSubmissionConfig(it) }
        }
        // Stores into a shared static; onResume registers this same observer again.
        viewModel.getLatexSymbolRc(this).observe(this) {
            it.data?.let { data -> QuestionBankConstants.latexSymbolRc = data }
        }

        viewModel.getHomeworkPreviewRCConfig(this).observe(this) { response ->
            response.data?.let {
                viewModel.homeworkPreviewSubjective = it.showSubjective
                viewModel.enableHomeworkPreview = it.homeworkType
            }
        }
        viewModel.getImageSharingConfigFromRC(this).observe(this) { response ->
            response.data?.let {
                viewModel.updateImageSharingConfigFromRC(it)
            }
        }
    }

    private fun handleIntentData() {
        // The elvis fallback covers a null extras bundle; getString's default only covers a
        // missing key.
        val flow = intent.extras?.getString("flow", "") ?: ""
        viewModel.creationFlow = flow
        val header = intent.extras?.getString("header", "") ?: ""
        val homeworkCta = intent.extras?.getString("homeworkCta", "") ?: ""
        val sessionId = intent.extras?.getString("uniqueId", "") ?: ""
        val classroomId = intent.extras?.getString("classroom_id", "") ?: ""
        val classCode = intent.extras?.getString("classCode", "") ?: ""
        val ordinalTag = intent.extras?.getString("ordinalTag", "") ?: ""
        val homeworkType = intent.extras?.getString("homeworkType", "") ?: ""
        val isDeepLinking = intent.getBooleanExtra("isDeepLinking", false)
        val context = intent.extras?.getString("context", "") ?: ""
        val isTeacherQuestionBank =
            intent.getBooleanExtra("isTeacherQuestionBank", false)
        // The Bundle default applies when the key is absent; the elvis applies when extras itself
        // is null.
        flowType = intent.extras?.getString("flowType", "homework")
            ?: "homework"
        // getBoolean returns false for a missing key; the elvis handles null extras.
        val includeWorksheet = intent.extras?.getBoolean("includeWorksheet") ?: false
        val className = intent.extras?.getString("className", "") ?: ""
        val subject = intent.extras?.getString("subject", "") ?: ""
        val section = intent.extras?.getString("section", "") ?: ""
        val academicYear = intent.extras?.getString("academicYear", "") ?: ""
        val bookType = intent.extras?.getString("book_type", "") ?: ""
        selectedBookId = intent.extras?.getString("book_id", "") ?: ""
        selectedBookState = intent.extras?.getString("book_state", "all_books") ?: "all_books"
        // A blank classroom id marks the launch as the new flow.
        val fromNewFlow = classroomId.isBlank()
        // Reads the persisted user state stored under "user_state", falling back to
        // InitState.state when nothing is stored.
        val state: State = Paper.book().read("user_state", InitState.state)
        // Reuses the caller's "uniqueId", otherwise generates a random UUID, so each launch
        // without one gets a fresh homework id.
        val homeworkId = sessionId.ifBlank { UUID.randomUUID().toString() }

        viewModel.isHomeTeacherQuestionBank = isTeacherQuestionBank
        viewModel.homeSelectedBookId = selectedBookId
        viewModel.flowType = flowType
        viewModel.className = className
        viewModel.academicYear = academicYear
        viewModel.subject = subject
        viewModel.homeworkId = homeworkId
        viewModel.classroomId = classroomId
        viewModel.ordinalTag = ordinalTag
        // "quiz_manual" and "interactive_rapid_quiz" both map to "quiz"; other values pass through
        // unchanged, for example "worksheet".
        viewModel.homeworkType = if (flowType == "quiz_manual" || flowType == "interactive_rapid_quiz") "quiz" else flowType
        viewModel.teacherId = state.user.teacherId
        viewModel.classCode = classCode
        // When no header is passed, className "8", section "A" and subject "Maths" give "8-A
        // Maths".
        viewModel.header = header.ifBlank { "$className-$section $subject" }
        viewModel.includeWorksheet = includeWorksheet
        viewModel.section = section
        viewModel.fromNewFlow = fromNewFlow
        // An absent homeworkCta produces "_homework".
        viewModel.clickedVia = "${homeworkCta}_homework"
        viewModel.hwType = homeworkType
        viewModel.selectedBookId = selectedBookId
        viewModel.isDeeplink = isDeepLinking
        viewModel.context = context
    }

    private fun handleDeepLink() {
        // A source id wins over a collection id. When both are blank, neither flag is set and the
        // start route falls back to getScreenRoute.
        if (viewModel.isDeeplink) {
            val sourceId = intent.extras?.getString("sourceId", "") ?: ""
            val collectionId = intent.extras?.getString("collectionId", "") ?: ""
            when {
                sourceId.isNotBlank() -> {
                    viewModel.isSourceId = true
                    viewModel.getHomeworkWithQuestionSource(sourceId, viewModel.hwType)
                }
                collectionId.isNotBlank() -> {
                    viewModel.getBooksByCollection(collectionId, this)
                    // Set after the fetch call, and before setContent reads it to choose
                    // BooksScreen.
                    viewModel.isCollection = true
                }
            }
        }
    }

    fun setDependencies() {
        // The cast throws ClassCastException if the application object is not a
        // HomeworkApplication.
        DaggerComposeComponent.builder().applicationComponent(
            (application as HomeworkApplication).applicationComponent
        ).composeModule(ComposeModule(this)).build().inject(this)
    }

    override fun onStart() {
        super.onStart()
        viewModel.trackStartQuestionBankScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackDestroyQuestionBankScreen()
    }

    override fun onStop() {
        super.onStop()
        viewModel.trackStopQuestionBankScreen()
    }

    override fun onResume() {
        super.onResume()
        // Registers another observer on every resume, so the latex symbols are fetched again each
        // time the screen returns to the foreground.
        viewModel.getLatexSymbolRc(this).observe(this) {
            it.data?.let { data -> QuestionBankConstants.latexSymbolRc = data }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the framework has saved its own state.
        viewModel.saveState()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // restoreState is launched on the main dispatcher in a scope not tied to the lifecycle, so
        // it may finish after this method returns.
        CoroutineScope(Dispatchers.Main).launch { viewModel.restoreState() }
    }

    override fun onBackPressed() {
        val navController = navController ?: return
        // The activity is left only when there is no previous entry or the pop fails; otherwise
        // the pop just moves back one screen in the graph.
        if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
            if (viewModel.isDeeplink) {
                // Cleared before relaunching, so the next screen does not treat its flow as
                // deep-link handled.
                SessionManager.isFlowHandledByDeeplink = false
                if (viewModel.context == "search") {
                    // Deep links from search go back to search with a cleared stack; other deep
                    // links go home.
                    ActivityLauncher.clearStackAndLaunchScreen(
                        "searchActivity", this, null
                    )
                } else {
                    ActivityLauncher.clearStackAndLaunchScreen("home", this, null)
                }
            } else if (viewModel.isCollection) {
                // Collection entries go home with a cleared stack instead of finishing back to the
                // caller.
                ActivityLauncher.clearStackAndLaunchScreen("home", this, null)
            } else {
                // Normal launches use the default back behaviour and finish this activity.
                super.onBackPressed()
            }
        }
    }
}
