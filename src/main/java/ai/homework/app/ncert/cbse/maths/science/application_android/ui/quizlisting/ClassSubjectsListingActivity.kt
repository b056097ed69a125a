/*
 * Shows the classes that the view model fetches and, when a class and subject are clicked,
 * launches one of several creator screens chosen from intent extras. setupView must run first,
 * because it fills selection, flow and flowType, which onQuizClickListener and creatorBundle read
 * later. The activity owns the class list and shares it by reference with the adapter, so each
 * fetch refills it in place and then notifies the adapter. The quiz branch asks the view model
 * whether a quiz exists before it opens anything.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.adapter.QuizListingAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.listener.QuizClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewmodel.QuizListingViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the teacher's classes with their subjects; the picked class and subject open the creator
 * that the launching card, FAB option or deep link names through "fromCard"/"fromHomeFab" and "flowType".
 */
class ClassSubjectsListingActivity : BaseActivity<QuizListingViewModel>(), QuizClickListener {
    /**
     * Handed to the adapter once and never reassigned, so clearing and refilling it is what the
     * adapter sees.
     */
    private val listOfClasses = arrayListOf<Classes>()
    /**
     * "fromCard" wins when both extras are set; this is empty when neither is.
     */
    private var selection = ""
    private var flow = ""
    /**
     * Picks the branch in onQuizClickListener; when empty it falls to the question bank, and
     * creatorBundle sends "homework" in its place.
     */
    private var flowType = ""

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_quiz_listing

    override fun getScreenName(): String = "quizListingScreen"

    override fun setupView(savedInstanceState: Bundle?) {
        selection = intent.getStringExtra("fromCard") ?: intent.getStringExtra("fromHomeFab") ?: ""
        flow = intent.getStringExtra("flow") ?: ""
        flowType = intent.getStringExtra("flowType") ?: ""
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val adapter = QuizListingAdapter(listOfClasses, this)
        findViewById<RecyclerView>(R.id.rvQuizSubjectAndClasses).apply {
            layoutManager = LinearLayoutManager(this@ClassSubjectsListingActivity)
            this.adapter = adapter
        }
        // Each emission replaces the whole list, so a repeated emission never duplicates rows.
        viewModel.fetchData(this).observe(this) {
            listOfClasses.clear()
            listOfClasses.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The first matching branch wins, so a PDF selection overrides any flowType. For example,
     * selection TYPE_PDF with flowType "quiz" opens addYourOwnHomeworkActivity, not the quiz
     * check.
     */
    override fun onQuizClickListener(className: String, subjectName: String) {
        viewModel.trackClassSubjectSelected(className, subjectName)
        when {
            // The header joins the two names with a hyphen, so class A and subject B give "A-B".
            selection == UsageHomeFragment.TYPE_PDF || flowType == "pdf_assignment" -> ActivityLauncher.launchScreen(
                "addYourOwnHomeworkActivity", this, bundleOf(
                    "className" to className, "subject" to subjectName, "header" to "$className-$subjectName",
                    "flow" to flow, "flowType" to flowType, "fromNewFlow" to true, "fromScreen" to "homeScreen"
                )
            )
            // is_worksheet is sent as the string "true", not as a boolean.
            flowType == "worksheet_homework" -> ActivityLauncher.launchScreen(
                "GradeSubjectActivity", this, bundleOf(
                    "className" to className, "subject" to subjectName, "is_worksheet" to "true", "flow" to flow, "flowType" to flowType
                )
            )
            flowType == "interactive_quiz" -> ActivityLauncher.launchScreen("interactiveQuestionBackActivity", this, creatorBundle(className, subjectName))
            // Nothing opens here until the availability check answers.
            flowType == "quiz" -> openQuizIfPresent(className, subjectName)
            else -> ActivityLauncher.launchScreen("questionBankScreen", this, creatorBundle(className, subjectName))
        }
    }

    /**
     * Only a SUCCESS result acts, and loading or error results are ignored. A true data.status
     * opens the question bank. A false or null status opens the status screen with the server's
     * message, which may be null. Each call observes a new LiveData, so each click adds its own
     * observer.
     */
    private fun openQuizIfPresent(className: String, subjectName: String) {
        viewModel.trackQuizClassSubjectSelect(className, subjectName)
        viewModel.isQuizPresent(className, subjectName).observe(this) {
            if (it.status == Status.SUCCESS) {
                if (it.data?.status == true) {
                    viewModel.trackQuizOpen(className, subjectName, true)
                    ActivityLauncher.launchScreen("questionBankScreen", this, creatorBundle(className, subjectName))
                } else {
                    ActivityLauncher.launchScreen("quizStatusScreen", this, bundleOf("message" to it.data?.data?.message))
                }
            }
        }
    }

    /**
     * The academic year and classroom id are always empty and bookState is always "all_books";
     * only the names, flowType and flow vary.
     */
    private fun creatorBundle(className: String, subjectName: String) = BundleProvider.getBundleForQuestionBankActivity(
        subjectName = subjectName,
        className = className,
        academicYear = "",
        fromNewFlow = true,
        classRoomId = "",
        flowType = flowType.ifEmpty { "homework" },
        creationFlow = flow,
        bookState = "all_books"
    )
}
