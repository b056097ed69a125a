/*
 * Shows, in Compose, the students from a homework's status timeline as cards for one interactive
 * question set, with a spinner while loading and an animation when the list is empty. onCreate
 * injects InteractiveSubmissionViewModel, reads the stored user state and unpacks the arguments
 * written by newInstance. When setId is positive, it fetches the timeline; the student ids from
 * that response go to the view model, which then loads the cards. EventBus events and
 * UpdatesConst.navigateToInteractiveSubmission keep the deadline flag and submissions current and
 * trigger refetches while the fragment lives. Tapping a card marks the matching submission as
 * viewed, logs an event, sets IQDeeplinkManager and launches the question bank screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.fragments

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldFragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveSubmissionCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.viewmodels.InteractiveSubmissionViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkTypes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StudentData
import ai.homework.app.ncert.cbse.maths.science.model.Submission
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.paperdb.Paper
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val DEADLINE_PASSED = "deadline"

private const val HOMEWORK_ID = "param1"
private const val SET_ID = "param2"
private const val RAPID = "param3"
private const val FORMATTED_DATE = "formatted_date"

/**
 * A simple [Fragment] subclass.
 * Use the [InteractiveSubmissionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class InteractiveSubmissionFragment : Fragment() {
    /**
     * Stays empty when the argument is missing; it is still passed to the timeline request as it
     * is.
     */
    private var homeworkId: String = ""
    /**
     * Never null once arguments exist, because Bundle.getInt returns 0 for a missing key; it stays
     * null only when the fragment has no arguments at all.
     */
    private var setId: Int? = null
    private var isRapid = false
    private var deadlinePassed = false
    private var formattedDate: String = ""
    /**
     * Replaced from Paper storage in onCreate; its server value becomes the first argument of the
     * timeline request.
     */
    private var state = InitState.state


    /**
     * Filled by setDependencies(); any use before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModel : InteractiveSubmissionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every step below calls viewModel.
        setDependencies()
        state = Paper.book().read("user_state")

        arguments?.let {
            // Keys match those written by newInstance; getInt and getBoolean fall back to 0 and
            // false for absent keys.
            homeworkId = it.getString(ARG_PARAM1) ?: ""
            setId = it.getInt(ARG_PARAM2)
            isRapid = it.getBoolean(ARG_PARAM3)
            deadlinePassed = it.getBoolean(ARG_PARAM4)
            formattedDate = it.getString(ARG_PARAM5) ?: ""
        }
        // Seeds the Compose state with the argument values before any EventBus event can change
        // them.
        viewModel.updateDeadline(formattedDate, deadlinePassed)
        // For example, setId 12 is stored in the view model and starts the timeline request. setId
        // 0, which is also the result for a missing key, loads nothing, so showLoading keeps its
        // initial true.
        setId?.let {
            if (it > 0) {
                viewModel.updateSetId(it)
                getHomeworkSubmissionsDetail(homeworkId)
            }
        }
        // A value that is not a Boolean is ignored; otherwise only the deadline flag changes, and
        // the current formatted date is passed back unchanged.
        EventBus.subscribe("update_homework_deadline", this) { event ->
            try {
                val isDeadlinePassed = event.value as? Boolean
                if (isDeadlinePassed != null) {
                    if (isDeadlinePassed) {
                        viewModel.updateDeadline(viewModel.formattedDate.value, true)
                    } else {
                        viewModel.updateDeadline(viewModel.formattedDate.value, false)
                    }
                }
            } catch (e: Exception) {
                // events that cannot be applied are ignored
            }
        }
        // The as? cast only checks for a List because of type erasure. A non-list value becomes
        // null, which updateSetSubmission turns into an empty list.
        EventBus.subscribe("student_submissions", this) { event ->
            try {
                val events = event.value as? List<Submission>
                viewModel.updateSetSubmission(events)
            } catch (e: Exception) {
                // events that cannot be applied are ignored
            }
        }
        // Observed with the fragment as lifecycle owner. On true, it refetches and posts false
        // back to the shared flag so the same signal is not acted on again. If the view model
        // never got a set id, only the timeline request runs, because getSubmissionStudents
        // returns early.
        UpdatesConst.navigateToInteractiveSubmission.observe(this) { result ->
            if (result) {
                getHomeworkSubmissionsDetail(homeworkId)
                UpdatesConst.navigateToInteractiveSubmission.postValue(false)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each by-delegate reads the view model's State when accessed. Those accesses happen
        // inside setContent, so any change to these values recomposes the screen.
        return ComposeView(requireContext()).apply {
            val sets by viewModel.sets
            val isLoading by viewModel.showLoading
            val deadline by viewModel.deadlinePassed
            val date by viewModel.formattedDate

            setContent {
                AppandroidTheme {
                    Surface(
                        color = lightPeach
                    ) {
                        // Loading takes precedence: while showLoading is true, the list is hidden
                        // even if sets already holds entries.
                        if (isLoading) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(color = eggplant)
                            }
                        } else {
                            // sets starts empty and is replaced only by a successful load, so a
                            // failed or empty load ends on the animation.
                            if (sets.isNullOrEmpty()) {
                               // hide list and show empty view
                                noSubmissionAnimation()
                            } else {
                                // show list view
                                StudentSubmissionList(list = sets!!, deadline, date)
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun StudentSubmissionList(list: List<InteractiveSubmissionStudent>, deadlinePassed: Boolean, formattedDate: String) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 20.dp, bottom = 100.dp)
        ) {
            // Each card shows earned/total text; for example, 3 correct out of 5 renders count as
            // "3/5".
            items(list.size) { index ->
                val data = list[index]
                // toMinutesWithMin is an extension declared inside
                // InteractiveQuestionBankConstant, so with(...) is needed to bring it into scope.
                val time = with(InteractiveQuestionBankConstant) { data.duration.toMinutesWithMin() }
                InteractiveSubmissionCard(
                    duration =  time,
                    name = data.submissionStudent.name,
                    image = "",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClickDetails = {
                        navigateToSetsDetailsScreen(data)
                    },
                    trophies = "${data.trophiesEarned}/${data.trophiesTotal}",
                    count = "${data.countCorrect}/${data.countTotal}",
                    countTotal = data.countTotal,
                    countCorrect = data.countCorrect,
                    deadlinePassed = deadlinePassed,
                    formattedDate = formattedDate,
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    @Composable
    private fun noSubmissionAnimation() {
        // The composition loads asynchronously from assets, and composition.value stays null until
        // then, so the animation area is blank at first.
        val composition =
            rememberLottieComposition(LottieCompositionSpec.Asset("subjective_empty.json"))
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier.size(160.dp, 80.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "We are yet to get\nsubmissions", color = darkGrey,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    private fun setDependencies() {
        // If the activity is absent or its application is not HomeworkApplication, null is handed
        // to applicationComponent.
        val oldFragmentComponent = DaggerOldFragmentComponent.builder()
            .applicationComponent((activity?.application as? HomeworkApplication)?.applicationComponent)
            .oldFragmentModule(OldFragmentModule(this))
            .build()
        oldFragmentComponent.inject(this)
    }

    private fun getHomeworkSubmissionsDetail(assessmentHomeworkId: String) {
        // The API object is created from ServerConfig.retrofit on each call, and enqueue runs the
        // request off the main thread; on Android, Retrofit delivers the callbacks on the main
        // thread.
        ServerConfig.retrofit.create(SignupApiConfig::class.java).studentStatusTimeline(
            state.server,
            assessmentHomeworkId
        )
            .enqueue(object : Callback<StudentData> {
                override fun onResponse(
                    call: Call<StudentData>,
                    response: Response<StudentData>
                ) {
                    if (response.isSuccessful) {
                        // A successful response with a null body stops here, so showLoading keeps
                        // whatever value it had.
                        val data = response.body() ?: return
                        // Every student_id under every status_list entry is collected, so a
                        // student listed under two statuses appears twice in the query.
                        val allSubmittedStudentList = mutableListOf<String>()
                        data.status_list.map { statusList ->
                            statusList.student_data.map { studentData ->
                                allSubmittedStudentList.add(studentData.student_id)
                            }
                        }
                        // The ids must be stored before getSubmissionStudents, which builds its
                        // query from them.
                        viewModel.updateSubmissionStudentList(allSubmittedStudentList)
                        viewModel.getSubmissionStudents()
                    }

                }

                // context is null after detach, and then the toast is skipped; showLoading is not
                // touched on failure.
                override fun onFailure(call: Call<StudentData>, t: Throwable) {
                    context?.let {
                        Toast.makeText(it, "Could not load submissions. Please try again.", Toast.LENGTH_SHORT).show()
                    }
                }

            })
    }

    private fun navigateToSetsDetailsScreen(interactiveSubmissionStudent: InteractiveSubmissionStudent) {
        // Matches the card's student by mongoId against each submission's student_id; with no
        // match or an empty homework id, nothing is marked.
        val submissionDetails = viewModel.setSubmission.value.find { it.student_id == interactiveSubmissionStudent.submissionStudent.mongoId }?.student_homework_id
        if (!submissionDetails.isNullOrEmpty()) {
            viewModel.markSubmissionsAsViewed(listOf(submissionDetails)) // Mark the submission as viewed
        }
        // The IQDeeplinkManager fields are set before the launch, so any reader after the launch
        // sees this student and the submission-details type.
        IQDeeplinkManager.isDeeplink = true
        IQDeeplinkManager.type = IQDeeplinkTypes.STUDENT_SUBMISSION_DETAILS
        IQDeeplinkManager.interactiveSubmissionStudent = interactiveSubmissionStudent
        viewModel.trackStudentCardClicked(interactiveSubmissionStudent.setId.toString(), interactiveSubmissionStudent.studentId.toString())
        // The formatted date is passed only when the deadline has passed, otherwise an empty
        // string; isRapid chooses between the two quiz flow types.
        val bundle = BundleProvider.getBundleForInteractiveQuestionBankActivity(
            academicYear = "",
            fromNewFlow = true,
            classRoomId = "",
            flowType = if (isRapid) "interactive_rapid_quiz" else "interactive_quiz",
            formattedDate = if (viewModel.deadlinePassed.value) viewModel.formattedDate.value else ""

        )
        // activity is null after detach, and then no screen is launched, although the marking and
        // tracking above have already run.
        activity?.let {
            ActivityLauncher.launchScreen(
                "interactiveQuestionBackActivity",
                it,
                bundle
            )
        }
    }

    companion object {
        /**
         * These values must match the reads in onCreate; the first three equal the top-level
         * HOMEWORK_ID, SET_ID and RAPID strings.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "deadline"
        private const val ARG_PARAM5 = "formatted_date"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment InteractiveSubmissionFragment.
         */
        @JvmStatic
        fun newInstance(homeworkId: String, setId: Int, isRapid: Boolean, deadlinePassed: Boolean, formattedDate: String) =
            InteractiveSubmissionFragment().apply {
                // setId is stored as given; a value of 0 or less makes onCreate skip both fetches.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, homeworkId)
                    putInt(ARG_PARAM2, setId)
                    putBoolean(ARG_PARAM3, isRapid)
                    putBoolean(ARG_PARAM4, deadlinePassed)
                    putString(ARG_PARAM5, formattedDate)
                }
            }
    }
}
