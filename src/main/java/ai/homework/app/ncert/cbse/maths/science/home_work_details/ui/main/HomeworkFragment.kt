/*
 * Shows a homework's submissions in one of two forms, chosen by the homework type argument: a
 * Compose screen saying submissions are not supported for interactive quizzes, or a two-tab
 * ViewPager of submissions. newInstance stores the arguments, and onCreate reads them before
 * onCreateView and onViewCreated branch on homeworkType. In the tab form, onViewCreated loads the
 * stored user state through Paper and builds custom tab views whose colours mark the current page.
 * A page change listener and the shared changeTabsInSubmissionFragment LiveData keep those tabs in
 * sync. The focused root view consumes back key presses and posts to navigateToUpdatesTab, and the
 * lifecycle callbacks log start, stop and destroy events through AnalyticsTracker.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.NoteCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightYellow100
import ai.homework.app.ncert.cbse.maths.science.home_work_details.screen.NotSupportedScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.paperdb.Paper

import kotlinx.android.synthetic.main.fragment_homework.*

private const val HOMEWORK_TYPE = "param1"
/**
 * Bundle keys that newInstance writes and onCreate reads, so both sides must use these same
 * constants.
 */
private const val ALLOW_LATE_SUBMISSION = "param2"

/**
 * Shows the homework submissions in two tabs, or the interactive quiz screen.
 */
class HomeworkFragment : Fragment() {

    /**
     * Holds InitState.state until onViewCreated replaces it with the value stored under
     * "user_state" in the tab form.
     */
    private var state: State = InitState.state
    /**
     * Stays empty if the fragment has no arguments bundle, because onCreate only assigns it inside
     * arguments?.let.
     */
    private var homeworkType: String = ""
    private var allowLateSubmission: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A bundle without this key yields "homework" rather than an empty string.
            homeworkType = it.getString(HOMEWORK_TYPE) ?: "homework"
            // getBoolean returns false when the key is absent, so a bundle not built by
            // newInstance disables the late-submission note.
            allowLateSubmission = it.getBoolean(ALLOW_LATE_SUBMISSION)
        }
    }


    override fun onResume() {
        super.onResume()
        try {
            // Returning early keeps requireView from throwing when no view exists.
            if (this.view == null) {
                return
            }

            // The root view must be focusable and hold focus, or its OnKeyListener never receives
            // the back key.
            this.requireView().isFocusableInTouchMode = true
            this.requireView().requestFocus()
            this.requireView().setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    // Only the key-up half of a press is handled, so each back press runs the
                    // navigation once and the key-down event returns false.
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            try {
                                // The shared card-click flag is cleared before leaving, so it does
                                // not carry over to the next screen.
                                UpdatesConst.dummySubmissionTimelineCardClicked = false
                                AnalyticsTracker.lifeCycle(
                                    AnalyticsTracker.EVENT_STOP_HW_DETAILS_SUB,
                                    "Backpress"
                                )
                                if (HomeWorkApp.isNotification) {
                                    // postValue hands the value to navigateToUpdatesTab observers
                                    // on the main thread.
                                    UpdatesConst.navigateToUpdatesTab.postValue(true)
                                } else {
                                    UpdatesConst.navigateToUpdatesTab.postValue(true)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Returning true consumes the back key, so the default back handling
                            // does not run for this press.
                            return true
                        } else {
                            return false
                        }
                    }
                    return false
                }

            })
        } catch (e: Exception) {
            // If any step above throws, the key listener may be left uninstalled and back presses
            // fall through to default handling.
            return
        }
    }

    /**
     * Starts HomeActivity with CLEAR_TASK and NEW_TASK, which removes the existing task so
     * HomeActivity becomes its root.
     */
    private fun handlebackPress() {
        val intent = Intent(getActivity(), HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().startActivity(intent)
    }

    /**
     * Logs the same stop event that the back-press path logs, but labelled "kill" instead of
     * "Backpress".
     */
    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_HW_DETAILS_SUB, "kill")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_HW_DETAILS_SUB, "")
    }

    /**
     * onViewCreated runs before onStart, so the Paper.init in onViewCreated comes before the first
     * Paper read; this call repeats it. AnalyticsTracker.init has to come before the lifeCycle
     * call on the next line.
     */
    override fun onStart() {
        super.onStart()
        if (!QuestionBankConstants.isInteractiveQuizFlow(homeworkType))
            Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_HW_DETAILS_SUB, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This check must match the one in onCreateView: in the quiz flow the view is a bare
        // ComposeView with no view_pager1 or tabs1, so the synthetic lookups below would find
        // nothing.
        if (!QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {

            // The submission_tab_header ComposeView gets the late-submission note only when late
            // submissions are allowed; otherwise it is left without content.
            if (allowLateSubmission) {
                view.findViewById<ComposeView>(R.id.submission_tab_header).setContent {
                    BoldTitle()
                }
            }

            Paper.init(requireActivity().applicationContext)
            // Falls back to InitState.state when nothing has been stored under "user_state" yet.
            state = Paper.book().read("user_state", InitState.state)
            Paper.book().write("isFromPreviousScreen", false)
            val sectionsPagerAdapter =
                HomeworkSubmissionsPagerAdapter(requireContext(), childFragmentManager)
            view_pager1.adapter = sectionsPagerAdapter
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views below
            // must be set after this call or they would be discarded.
            tabs1.setupWithViewPager(view_pager1)
            // The second argument, false, jumps without animation. For example, a tabPosition of 1
            // opens directly on All Submissions.
            view_pager1.setCurrentItem(HomeWorkApp.tabPosition, false)
            // Tab 0 is highlighted only when tabPosition is 0. Any other value highlights tab 1,
            // the same rule highlightSelectedTab applies.
            if (HomeWorkApp.tabPosition != null && HomeWorkApp.tabPosition == 0) {
                // The custom_tab root is cast to TextView here, and highlightSelectedTab later
                // finds it again by R.id.TextViewTab. The layout root must therefore be a TextView
                // carrying that id.
                val toBeCorrectedTab =
                    LayoutInflater.from(context).inflate(R.layout.custom_tab, null) as TextView
                toBeCorrectedTab.text = "To be corrected"
                toBeCorrectedTab.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.card_bg2
                    )
                )
                toBeCorrectedTab.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.tab_select
                    )
                )
                tabs1.getTabAt(0)?.customView = toBeCorrectedTab

                val allSubmissionsTab =
                    LayoutInflater.from(context).inflate(R.layout.custom_tab, null) as TextView
                allSubmissionsTab.text = "All Submissions"
                allSubmissionsTab.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.card_background
                    )
                )
                allSubmissionsTab.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.tab_unselect
                    )
                )
                tabs1!!.getTabAt(1)?.customView = allSubmissionsTab
            } else {
                val toBeCorrectedTab =
                    LayoutInflater.from(context).inflate(R.layout.custom_tab, null) as TextView
                toBeCorrectedTab.text = "To be corrected"
                toBeCorrectedTab.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.card_background
                    )
                )
                toBeCorrectedTab.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.tab_unselect
                    )
                )
                tabs1!!.getTabAt(0)?.customView = toBeCorrectedTab

                val allSubmissionsTab =
                    LayoutInflater.from(context).inflate(R.layout.custom_tab, null) as TextView
                allSubmissionsTab.text = "All Submissions"
                allSubmissionsTab.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.card_bg2
                    )
                )
                allSubmissionsTab.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.tab_select
                    )
                )
                tabs1.getTabAt(1)?.customView = allSubmissionsTab
            }

            // onPageSelected fires both for swipes and for setCurrentItem calls, including those
            // from the LiveData observer below, so the tab colours follow every page change.
            view.findViewById<ViewPager>(R.id.view_pager1)!!.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    highlightSelectedTab(position)
                }
            })

            // Observing with viewLifecycleOwner ties the observer to the view's lifetime, so a
            // recreated view does not add a second observer. The switch animates because true is
            // passed.
            UpdatesConst.changeTabsInSubmissionFragment.observe(
                viewLifecycleOwner,
                { position ->
                    view_pager1.setCurrentItem(position, true)
                })

        }
    }

    /**
     * Position 0 selects tab 0, and every other position selects tab 1. Both tabs must already
     * have custom views, or the !! throws. For example, position 1 gives tab 1 card_bg2 text on
     * tab_select, and tab 0 card_background text on tab_unselect.
     */
    private fun highlightSelectedTab(position: Int) {
        if (position == 0) {
            val selectedTab = tabs1!!.getTabAt(0)?.customView!!
            (selectedTab.findViewById<View>(R.id.TextViewTab) as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.card_bg2
                )
            )
            selectedTab.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.tab_select))
            val unselectedTab = tabs1!!.getTabAt(1)?.customView!!
            (unselectedTab.findViewById<View>(R.id.TextViewTab) as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.card_background
                )
            )
            unselectedTab.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.tab_unselect
                )
            )

        } else {
            val selectedTab = tabs1!!.getTabAt(1)?.customView!!
            (selectedTab.findViewById<View>(R.id.TextViewTab) as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.card_bg2
                )
            )
            selectedTab.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.tab_select))
            val unselectedTab = tabs1!!.getTabAt(0)?.customView!!
            (unselectedTab.findViewById<View>(R.id.TextViewTab) as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.card_background
                )
            )
            unselectedTab.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.tab_unselect
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // homeworkType is set in onCreate, which runs before onCreateView, so the layout choice
        // sees the argument value.
        return if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
            val view = ComposeView(requireContext())
            view.setContent {
                SubmissionQuesitonsScreen(onAnswerClick = {})
            }
            view
        } else {
            inflater.inflate(R.layout.fragment_homework, container, false)
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param homeworkType Parameter 1.
         * @param allowLateSubmission Parameter 2.
         * @return A new instance of fragment HomeworkFragment.
         */
        @JvmStatic
        fun newInstance(homeworkType: String, allowLateSubmission: Boolean) =
            HomeworkFragment().apply {
                // Arguments are restored when the system recreates the fragment, so onCreate can
                // always re-read these two values.
                arguments = Bundle().apply {
                    putString(HOMEWORK_TYPE, homeworkType)
                    putBoolean(ALLOW_LATE_SUBMISSION, allowLateSubmission)
                }
            }
    }
}

/** The late-submission note above the submission tabs. */
@Composable
fun BoldTitle() {
    // The note card sits between a 12dp gap above and a 6dp gap below, which separate it from the
    // content around it.
    AppandroidTheme {
        Column {
            Spacer(modifier = Modifier.height(12.dp))
            NoteCard(
                text = "You are accepting late submissions in this assignment.\nStudents with * against their name have submitted post deadline",
                textColor = eggplant,
                bgColor = lightYellow100
            )
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

/** The submission tab of an interactive quiz, which has no per-question submissions yet. */
@Composable
fun SubmissionQuesitonsScreen(onAnswerClick: () -> Unit) {
    AppandroidTheme {
        // A 120dp image is shown 24dp apart from the title and subtitle text.
        NotSupportedScreen(
            title = "Submissions are not supported",
            subTitle = "For interactive quizzes, coming soon...",
            painter = painterResource(id = R.mipmap.ic_submission_not_supported),
            painterSize = 120.dp,
            imageSpacer = 24.dp
        )
    }
}
