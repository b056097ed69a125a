/*
 * Opens the classroom details screen. The activity injects a ClassDetailsViewModel through Dagger
 * and fills it with the stored nudge state, the remote-config results, the review-flow handle, the
 * intent extras and the saved user state. It then renders ClassDetailsScreen on that viewModel and
 * asks it for active homeworks. The order in onCreate matters: injection comes first because every
 * later step touches the lateinit viewModel. An event-bus key lets other code trigger a refresh,
 * and onStart and onStop send paired tracking calls.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerComposeComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.ClassDetailsScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi

import com.google.android.play.core.review.ReviewManagerFactory

import io.paperdb.Paper

import javax.inject.Inject

class ClassDetailComposeActivity : ComponentActivity() {

    @Inject
    lateinit var viewModel: ClassDetailsViewModel

    @ExperimentalMaterialApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first; reading the lateinit viewModel before injection throws
        // UninitializedPropertyAccessException.
        setDependencies()
        getSharedPref()
        handleAppReview()
        getRCData()
        getIntentData()
        setObservers()
        setContent {
            AppandroidTheme {
                ClassDetailsScreen(viewModel)
            }
        }
        // Runs after getIntentData, so the extras and user fields have already been copied into
        // the viewModel when the request is made.
        viewModel.getClassroomHomeworks("active")
    }

    private fun getSharedPref() {
        // Only a non-null stored status is copied into the map; a null result leaves it untouched.
        viewModel.getClassroomArchivedNudgeStatus()
            ?.let { viewModel.setMapNudgeArchiveClassroomCount(it) }
    }

    private fun getRCData() {
        // Observed with this activity as lifecycle owner; the config is applied only when the
        // status is SUCCESS and data is present, so errors and loading states are ignored.
        viewModel.getClassroomDetailsScreenConfig(this).observe(this) {
            if (it.status == Status.SUCCESS && it.data != null) {
                viewModel.updateClassroomDetailsRC(it.data!!)
            }
        }
    }

    private fun handleAppReview() {
        viewModel.getAppReviewData(this).observe(this) {
            if (it.status == Status.SUCCESS) {
                it.data?.let { appReviewData ->
                    viewModel.setAppReviewRCData(appReviewData)
                }
            }
        }
        // The manager is assigned before the flow is requested. reviewInfo is set only when the
        // request succeeds, so it stays unset after a failure.
        viewModel.reviewManager = ReviewManagerFactory.create(this)
        viewModel.reviewManager.requestReviewFlow().addOnCompleteListener {
            if (it.isSuccessful) {
                viewModel.reviewInfo = it.result
            }
        }
    }

    private fun getIntentData() {
        // Uses InitState.state when nothing is stored under "user_state".
        val userState = Paper.book().read("user_state", InitState.state)
        // Throws a NullPointerException if the activity is started without any extras.
        val bundle = intent.extras!!
        viewModel.setSubject(bundle.getString("subject", ""))
        viewModel.setClassName(bundle.getString("className", ""))
        viewModel.setSection(bundle.getString("section", ""))
        viewModel.setSchool(bundle.getString("school", ""))
        viewModel.setHomeworkId(bundle.getString("homework_id", ""))
        viewModel.setClassroomId(bundle.getString("classroom_id", ""))
        viewModel.setHomeworkCta(bundle.getString("homeworkCta", ""))
        viewModel.setOrdinalTag(bundle.getString("ordinal_tags", ""))
        viewModel.setClassCode(bundle.getString("classCode", ""))
        viewModel.setAcademicYear(bundle.getString("academicYear", ""))
        viewModel.setNoOfStudents(bundle.getInt("noOfStudents", 0))
        // Missing keys fall back to defaults: board "CBSE", classroomStatus "active", noOfStudents
        // 0, and "" for the other strings.
        viewModel.setBoard(bundle.getString("board", "CBSE"))
        viewModel.setClickedVia(bundle.getString("clickedVia", ""))
        viewModel.setFromScreen(bundle.getString("fromScreen", ""))
        viewModel.setClassroomStatus(bundle.getString("classroomStatus", "active"))
        viewModel.setUserId(userState.user.id)
        viewModel.setUserName(userState.user.firstName)
        viewModel.setEntity(userState.user.entity)
        viewModel.setTeacherId(userState.user.teacherId)
        viewModel.setCommingFromHwSharingScreen(
            bundle.getBoolean(
                "commingFromHomeworkSharingActivity",
                false
            )
        )
        // The flag is true only for the exact string "archived"; the default "active" gives false.
        viewModel.saveClassroomArchiveStatus(viewModel.getClassroomStatus() == "archived")
        viewModel.getAvailableHomeworkTypeListFormRC(this).observe(this) {
            if (it.status == Status.SUCCESS) {
                it.data?.let { availableHomeworkList ->
                    viewModel.saveAvailableHomeworkList(availableHomeworkList)
                }
            }
        }
    }

    /**
     * Builds the component on top of the application-wide component, with a ComposeModule bound to
     * this activity, then injects the viewModel field.
     */
    fun setDependencies() {
        val component = DaggerComposeComponent.builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .composeModule(ComposeModule(this))
            .build()
        component.inject(this)
    }

    private fun setObservers() {
        // Any publish on this key reloads the screen data through the viewModel; this activity is
        // passed along as the subscriber.
        EventBus.subscribe("refreshClassroomDetailsScreen", this) {
            viewModel.refreshClassDetailsScreen()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the stop-tracking call in onStop, so each visible period is reported.
        viewModel.trackClassDetailHomeworkScreen()
    }

    override fun onStop() {
        super.onStop()
        viewModel.trackStopClassDetialsHomeworkScreen()
    }
}
