/*
 * Shows a homework report screen built with Jetpack Compose, backed by an injected
 * HomeworkReportViewModel. newInstance packs the homework's identity, class details and deadline
 * flags into the fragment arguments. onCreate injects the view model first, then starts observing
 * the report config and copies the arguments and the stored user state into the view model.
 * onResume chooses which reports to load from the homework type and takes over the back key.
 * onStop clears the scroll position held both in HomeworkReportManager and in the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldFragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeworkReportManager
import ai.homework.app.ncert.cbse.maths.science.home_work_details.screen.HomeworkReportsScreen
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import io.paperdb.Paper

import javax.inject.Inject

/**
 * newInstance writes these bundle keys and onCreate reads them back, so changing a key on only one
 * side makes onCreate fall back to its defaults.
 */
private const val HOMEWORK_ID                   = "param1"

private const val QUESTION_STAT                 = "question_stat"

private const val HOMEWORK_TYPE                 = "homework_type"

private const val CLASSNAME                     = "className"

private const val SECTION                       = "section"

private const val SUBJECT                       = "subject"

private const val DEADLINE_PASSED               = "deadline"

private const val ALLOW_LATE_SUBMISSION         = "allowLateSubmission"

class ReportsFragment : Fragment() {

    @Inject
    lateinit var viewModel: HomeworkReportViewModel

    companion object {
        @JvmStatic
        fun newInstance(
            homeworkId: String,
            questionStat: String?,
            homeworkType: String,
            className: String,
            section: String,
            subject: String,
            deadlinePassed: Boolean,
            allowLateSubmission: Boolean
        ) = ReportsFragment().apply {
            // The two flags are stored as Booleans, so a bundle without them reads back as false
            // in onCreate.
            arguments = Bundle().apply {
                putString(HOMEWORK_ID, homeworkId)
                putString(QUESTION_STAT, questionStat)
                putString(HOMEWORK_TYPE, homeworkType)
                putString(CLASSNAME, className)
                putString(SECTION, section)
                putString(SUBJECT, subject)
                putBoolean(DEADLINE_PASSED, deadlinePassed)
                putBoolean(ALLOW_LATE_SUBMISSION, allowLateSubmission)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before getConfigFromRC and the argument copying, because reading the
        // lateinit viewModel before injection throws.
        setDependencies()
        getConfigFromRC()

        // If nothing is saved under "user_state" in Paper, InitState.state is used instead.
        val state: State = Paper.book().read("user_state", InitState.state)
        arguments?.let {
            // A missing string argument becomes an empty string, except the homework type, which
            // defaults to "homework", and questionStat, which stays nullable.
            viewModel.homeworkId = it.getString(HOMEWORK_ID) ?: ""
            viewModel.questionStat = it.getString(QUESTION_STAT)
            viewModel.homeworkType = it.getString(HOMEWORK_TYPE) ?: "homework"
            viewModel.className = it.getString(CLASSNAME) ?: ""
            viewModel.section = it.getString(SECTION) ?: ""
            viewModel.subject = it.getString(SUBJECT) ?: ""
            viewModel.deadlinePassed = it.getBoolean(DEADLINE_PASSED)
            viewModel.allowLateSubmission = it.getBoolean(ALLOW_LATE_SUBMISSION)
        }
        viewModel.userId = state.user.id
        // number takes the same user id as userId.
        viewModel.number = state.user.id
        viewModel.userName = state.user.firstName
        viewModel.loggedInEmailId = state.user.email
        viewModel.saveEmailId(state.user.email)
        viewModel.teacherId = state.user.teacherId
        viewModel.reportOf = viewModel.homeworkType
        // For example, deadlinePassed true gives "after_deadline" and false gives
        // "before_deadline".
        viewModel.reportOpenedAt =
            if (viewModel.deadlinePassed) "after_deadline" else "before_deadline"
    }

    @ExperimentalMaterialApi
    @ExperimentalComposeUiApi
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppandroidTheme(false) {
                    HomeworkReportsScreen(viewModel = viewModel)
                }
            }
        }
    }

    private fun setDependencies() {
        DaggerOldFragmentComponent.builder()
            .applicationComponent((activity?.application as? HomeworkApplication)?.applicationComponent)
            .oldFragmentModule(OldFragmentModule(this)).build().inject(this)
    }

    /**
     * The observer is tied to the fragment's lifecycle. With no context, nothing is observed and
     * the report config is never set.
     */
    private fun getConfigFromRC() {
        context?.let {
            viewModel.getHomeworkReportConfigRC(it).observe(this, { config ->
                when (config.status) {
                    Status.SUCCESS -> {
                        // Excel reports stay allowed when the config carries no data
                        viewModel.setHomeworkReportConfig(
                            config.data?.allowExcelReportViaEmail ?: true)
                    }
                    // On an error, Excel reports by email stay allowed, the same as a success with
                    // no data. Any other status leaves the config untouched.
                    Status.ERROR -> {
                        viewModel.setHomeworkReportConfig(true)
                    }
                    else -> {
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // When doNotAllowRefresh is set, both tracking and reloading are skipped, but the
            // back-key listener below is still installed.
            if (!viewModel.doNotAllowRefresh) {
                viewModel.trackReportTabOpened()
                // Worksheets use the leaderboard call with the homework id, and both interactive
                // types share getInteractiveReport. Every other type, "quiz" included, loads
                // getLeaderboardReports.
                when (viewModel.homeworkType) {
                    "worksheet_homework" -> {
                        viewModel.getWorksheetTeacherLeaderboard(viewModel.homeworkId)
                    }
                    "interactive_rapid_quiz" -> {
                        viewModel.getInteractiveReport()
                    }

                    "interactive_quiz" -> {
                        viewModel.getInteractiveReport()
                    }

                    else -> {
                        viewModel.getLeaderboardReports()
                    }
                }
                // A "quiz" whose questionStat equals "exists" also loads the attempted-question
                // and difficult-question reports, on top of the leaderboard above.
                if (viewModel.homeworkType == "quiz") {
                    if (viewModel.questionStat != null && viewModel.questionStat.equals("exists")) {
                        viewModel.getAttemptedQuestions()
                        viewModel.getDifficultQuestionReport()
                    }
                }
            }
            // requireView would throw without a view, so the listener setup is skipped in that
            // case.
            if (view == null) {
                return
            }
            // The view must be focusable in touch mode and hold focus, or the key listener does
            // not receive the back key.
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Only the release of the back key is consumed and turned into a request to
                    // show the updates tab. The press and any other key return false and pass
                    // through.
                    if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            UpdatesConst.navigateToUpdatesTab.postValue(true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    return false
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // The shared scroll state is set to -1 in both places, so the two stay in step for the
        // next time the fragment is shown.
        HomeworkReportManager.homeworkReportScrollState = -1
        viewModel.updateScrollState(-1)
    }
}
