/*
 * Lists the student submissions of one worksheet homework and opens a tapped one in
 * GradeSubjectActivity. onCreate injects the shared GradeSubjectViewModel, reads the homework id
 * and the late-submission flag, and starts loading submissions. onCreateView redraws from the view
 * model's submission state. SubmissionsList builds an optional late-submission note followed by
 * one card per submission, and tapping a card hands the whole submission object plus the homework
 * id to the next screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetTeacherSubmissionResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldFragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.NoteCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightYellow100
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.WorksheetSubmissionCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
private const val HOMEWORK_ID = "param1"
private const val ALLOW_LATE_SUBMISSION = "allowLateSubmission"

/**
 * Tab 1 of a worksheet homework: one card per student submission. A tap opens the submission in
 * GradeSubjectActivity, whose start screen is then the student submission screen.
 */
class WorksheetSubmissionFragment : Fragment() {
    /**
     * Set by setDependencies in onCreate, so reading it earlier throws for an uninitialized
     * lateinit property.
     */
    @Inject
    lateinit var viewModel: GradeSubjectViewModel

    private var homeworkId = ""
    private var allowLateSubmission = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fetch below, which uses viewModel.
        setDependencies()
        arguments?.let {
            homeworkId = it.getString(HOMEWORK_ID).orEmpty()
            // Bundle.getBoolean returns false for a missing key, so the note stays hidden when no
            // flag was passed.
            allowLateSubmission = it.getBoolean(ALLOW_LATE_SUBMISSION)
        }
        // No request is made when no homework id was passed.
        if (homeworkId != "") {
            viewModel.getWorksheetTeacherSubmission(homeworkId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Read through the delegate inside setContent, so Compose redraws whenever the view
            // model replaces the state.
            val submissions by viewModel.getWorksheetTeacherSubmissions
            setContent {
                AppandroidTheme {
                    Surface(color = lightPeach) {
                        submissions.data?.let { SubmissionsList(it) }
                        // The error text appears only while no data has arrived, so once data is
                        // present it hides any error.
                        if (submissions.data == null && submissions.error.isNotBlank()) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(text = submissions.error, color = darkGrey, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                        // Here the spinner depends only on isLoading and is drawn on top of both
                        // the data and the error.
                        if (submissions.isLoading) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(color = eggplant)
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun SubmissionsList(list: List<WorksheetTeacherSubmissionResponse>) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 100.dp)
        ) {
            // The note is a separate first item, so the submission indices below do not shift
            // because of it.
            if (allowLateSubmission) {
                item {
                    NoteCard(
                        text = "You are accepting late submissions in this assignment.\nStudents with * against their name have submitted post deadline",
                        textColor = eggplant,
                        bgColor = lightYellow100,
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            // Adds one item per submission by position; with three submissions this adds indices 0
            // to 2 after the optional note.
            items(list.size) { index ->
                val submission = list[index]
                // Worksheet titles are joined with the default ", " separator. leftText reads like
                // "3 attempted, 2 correct" for 3 attempted and 2 correct MCQs.
                WorksheetSubmissionCard(
                    image = "",
                    name = submission.studentName,
                    designation = submission.submittedAt,
                    body = submission.worksheets.joinToString { it.title },
                    leftText = "${submission.totalAttempted} attempted, ${submission.totalMcqCorrect} correct",
                    rightText = submission.duration,
                    onClickDetails = { openSubmission(submission) }
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

    private fun openSubmission(submission: WorksheetTeacherSubmissionResponse) {
        // bundleOf accepts the submission only if its type is one a Bundle can hold, such as
        // Parcelable or Serializable; otherwise it throws IllegalArgumentException.
        val bundle = bundleOf("homework_id" to homeworkId, "worksheet_submission" to submission)
        // Nothing is launched once the fragment is detached and activity is null.
        activity?.let { ActivityLauncher.launchScreen("GradeSubjectActivity", it, bundle) }
    }

    /**
     * Injects viewModel through a fragment component built on the application's component, so this
     * must run while the fragment is attached.
     */
    private fun setDependencies() {
        DaggerOldFragmentComponent.builder()
            .applicationComponent((activity?.application as? HomeworkApplication)?.applicationComponent)
            .oldFragmentModule(OldFragmentModule(this))
            .build()
            .inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(homeworkId: String, allowLateSubmission: Boolean) =
            WorksheetSubmissionFragment().apply {
                arguments = Bundle().apply {
                    putString(HOMEWORK_ID, homeworkId)
                    putBoolean(ALLOW_LATE_SUBMISSION, allowLateSubmission)
                }
            }
    }
}
