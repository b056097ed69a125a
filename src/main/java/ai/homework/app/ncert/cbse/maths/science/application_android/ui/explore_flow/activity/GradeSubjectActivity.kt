/*
 * Hosts a Compose navigation graph whose first screen is chosen from the launch extras, which are
 * first copied into a shared view model. onCreate runs in a fixed order: inject the view model,
 * copy the intent values into it, start the remote-config observers, build the UI, watch for a
 * hand-off to homework details, then initialise the view model. The view model is the state shared
 * with the navigation graph, which also receives this activity. After a deep link, back opens the
 * home screen with a cleared stack instead of popping.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherSubmissionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerComposeComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation.GradeSubjectNavigation
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation.GradeSubjectScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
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
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import io.paperdb.Paper

import java.util.HashMap

import javax.inject.Inject

class GradeSubjectActivity : ComponentActivity() {
    /**
     * Filled by setDependencies; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: GradeSubjectViewModel

    @OptIn(
        ExperimentalAnimationApi::class,
        ExperimentalFoundationApi::class,
        ExperimentalMaterialApi::class,
        ExperimentalComposeUiApi::class
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first because every later step in onCreate reads or writes viewModel.
        setDependencies()
        // Must run before setContent, since getStartDestination picks the route from these copied
        // values.
        handleIntentData()
        // The observers are registered before the UI is built, so any value they deliver updates
        // the view model whether or not the graph has drawn yet.
        getRCData()
        setContent {
            AppandroidTheme {
                Surface(color = MaterialTheme.colors.background) {
                    GradeSubjectNavigation(
                        rememberAnimatedNavController(),
                        viewModel,
                        getStartDestination(),
                        this
                    )
                }
            }
        }
        addObservers()
        // Called last, after the navigation graph and the details observer are in place.
        viewModel.initViewModel(this)
    }

    // Picks the first screen from the data passed in the intent
    fun getStartDestination(): String {
        // Branches are tested in order and the first match wins: worksheetId "w1" with versionId
        // "v1" opens the worksheet screen even when tabId is also set. Flow
        // "duplicate-worksheet-homework" with an empty selection falls through to the class and
        // subject check.
        return if (viewModel.worksheetId != "" && viewModel.versionId != "") {
            GradeSubjectScreens.WorksheetScreen.route
        } else if (viewModel.tabId != "") {
            GradeSubjectScreens.GradeSubjectDetailsScreen.route
        } else if (viewModel.flow == "deeplink") {
            GradeSubjectScreens.WorksheetBooksScreen.route
        } else if (viewModel.flow == "home_fab") {
            GradeSubjectScreens.WorksheetBooksScreen.route
        } else if (viewModel.flow == "classroom") {
            GradeSubjectScreens.WorksheetBooksScreen.route
        } else if (viewModel.flow == "duplicate-worksheet-homework" && viewModel.selectedWorksheet.value.isNotEmpty()) {
            GradeSubjectScreens.WorksheetReviewScreen.route
        } else if (viewModel.className != "" && viewModel.subject != "") {
            GradeSubjectScreens.WorksheetBooksScreen.route
        } else {
            // Reached when no earlier branch matches, including a launch with no extras at all.
            GradeSubjectScreens.WorksheetStudentSubmissionScreen.route
        }
    }

    /**
     * The cast requires the application to be a HomeworkApplication, or it throws
     * ClassCastException.
     */
    fun setDependencies() {
        DaggerComposeComponent.builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .composeModule(ComposeModule(this))
            .build().inject(this)
    }

    private fun handleIntentData() {

        // Extras may be null; every read below then falls back to an empty string, 0 or false.
        val bundle = intent.extras
        viewModel.tabId = bundle?.getString("tabId") ?: ""
        viewModel.homeworkId = bundle?.getString("homework_id") ?: ""
        viewModel.worksheetId = bundle?.getString("worksheet_id") ?: ""
        viewModel.documentId = bundle?.getString("document_id") ?: ""
        viewModel.versionId = bundle?.getString("version_id") ?: ""
        viewModel.subject = bundle?.getString("subject") ?: ""
        viewModel.className = bundle?.getString("className") ?: ""
        viewModel.section = bundle?.getString("section") ?: ""
        viewModel.classroomId = bundle?.getString("classroom_id") ?: ""
        viewModel.classCode = bundle?.getString("classCode") ?: ""
        viewModel.ordinalTag = bundle?.getString("ordinal_tags") ?: ""
        viewModel.academicYear = bundle?.getString("academicYear") ?: ""
        // Arrives as a string and defaults to "0" when absent. A value that is not a whole number
        // throws NumberFormatException during onCreate.
        viewModel.tabIndex = bundle?.getString("tabIndex", "0")?.toInt() ?: 0
        viewModel.tabName = bundle?.getString("tabName") ?: ""
        viewModel.openAccordion = bundle?.getString("accordion_lvl_1") ?: ""
        viewModel.childType = bundle?.getString("childType") ?: ""
        viewModel.childId = bundle?.getString("childId") ?: ""
        viewModel.childName = bundle?.getString("childName") ?: ""
        // String?.toBoolean is true only for "true", ignoring case, so a missing key or null
        // bundle gives false.
        viewModel.isWorksheet = bundle?.getString("is_worksheet", "false").toBoolean()
        viewModel.flowType = bundle?.getString("flowType") ?: ""
        viewModel.flow = bundle?.getString("flow") ?: ""
        viewModel.isDeeplink = bundle?.getBoolean("isDeepLinking") ?: false
        viewModel.deeplinkContext = bundle?.getString("context") ?: ""
        viewModel.studentId = bundle?.getString("studentId") ?: ""
        viewModel.openTopicAccordion = bundle?.getString("topic_id") ?: ""
        val worksheetSubmissionBundle: WorksheetTeacherSubmissionResponse? =
            bundle?.getSerializable("worksheet_submission") as? WorksheetTeacherSubmissionResponse
        // Called even when the value is null, so the view model always receives the current
        // submission state.
        viewModel.updateActiveSubmissionState(worksheetSubmissionBundle)
        val selectedWorksheetBundle: List<*>? =
            bundle?.getSerializable("selected_worksheet") as? List<*>
        // An empty or missing list leaves the current selection untouched. filterIsInstance drops
        // elements of other types, so three items with one foreign element give two cards.
        if (!selectedWorksheetBundle.isNullOrEmpty()) {
            viewModel.updateSelectedWorksheet(selectedWorksheetBundle.filterIsInstance<ExploreSectionAccordionChildCard>())
        }
        // Reads Paper's default book under "user_state" and falls back to InitState.state when
        // nothing is stored.
        val user: State = Paper.book().read("user_state", InitState.state)
        viewModel.user = user.user

    }

    private fun addObservers() {
        // Bound to the activity lifecycle. A false value does nothing, and a true value replaces
        // the whole back stack with the homework details screen.
        viewModel.navigateToHomeworkDetailsScreen.observe(this) { navigate ->
            if (navigate) {
                val bundle = viewModel.getBundleForHomeworkDetailsActivity()
                ActivityLauncher.clearStackAndLaunchScreen(
                    "homeworkDetailsActivity",
                    this,
                    bundle
                )
            }
        }
    }

    private fun getRCData() {
        viewModel.getHomeExploreConfigRC(this).observe(this) {
            // Only a SUCCESS result with non-null data is applied; any other status is ignored.
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        viewModel.updateHomeExploreConfigRC(it)
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }

        // Unlike the explore config above, this and the following feeds apply any non-null data
        // whatever the status.
        viewModel.getLateSubmissionConfigRC(this).observe(this@GradeSubjectActivity) {
            it.data?.let { data ->
                viewModel.updateLateSubmissionConfig(data)
            }
        }
        viewModel.getHomeworkPreviewRCConfig(this).observe(this) {
            it.data?.let { data ->
                viewModel.enableHomeworkPreview.value = HashMap(data.homeworkType)
            }
        }
        viewModel.getHomeworkInstruction(this).observe(this) {
            it.data?.let { data ->
                viewModel.updateHomeworkInstructionsState(data.enable)
                // When instructions are disabled, the text is cleared to an empty string rather
                // than left at the default.
                viewModel.updateHomeworkInstructions(if (data.enable) data.defaultInstruction else "")
            }
        }
        viewModel.getImageSharingConfigFromRC(this).observe(this) {
            it.data?.let { data ->
                viewModel.updateImageSharingConfigFromRC(data)
            }
        }
    }

    /**
     * A public wrapper around finish for code that holds a reference to this activity.
     */
    fun finishActivity() {
        finish()
    }

    override fun onBackPressed() {
        if (viewModel.isDeeplink) {
            // A null bundle launches home with no extras.
            val bundle: Bundle? = null
            ActivityLauncher.clearStackAndLaunchScreen("home", this, bundle)
        } else {
            // Without a deep link, the default back handling applies.
            super.onBackPressed()
        }
    }
}
