/*
 * Supplies the four pages of a homework details pager: updates, submissions, reports and details.
 * The submission and details pages pick their fragment from the homework type through
 * QuestionBankConstants checks. The constructor values are forwarded into each fragment's
 * newInstance. Titles come from TAB_TITLES, except the last page, which is renamed for interactive
 * quizzes and worksheet flows. The page count is the size of TAB_TITLES, so that array's order
 * must match the positions in getItem.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments.WorksheetHomeworkFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments.WorksheetSubmissionFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.fragments.InteractiveSubmissionFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

private val TAB_TITLES = arrayOf(
    R.string.tab_text_10,
    R.string.tab_text_5,
    R.string.tab_reports,
    R.string.tab_text_3
)

class SectionsPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    val homeworkId: String,
    private val questionStat: String?,
    private val homeworkType: String,
    private val className: String,
    private val section: String,
    private val subject: String,
    private val deadlinePassed: Boolean,
    private val setId: Int?,
    private val formattedDate: String,
    private val allowLateSubmission: Boolean,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return when (position) {
            0 -> UpdateFragment.newInstance(
                homeworkId, homeworkType
            )

            1 -> when {
                // The worksheet check runs first, so a type matching both checks gets the
                // worksheet fragment.
                QuestionBankConstants.isWorksheetHomeworkFlow(homeworkType) -> {
                    WorksheetSubmissionFragment.newInstance(
                        homeworkId, allowLateSubmission
                    )
                }

                QuestionBankConstants.isInteractiveQuizFlow(homeworkType) -> {
                    // A null setId is sent as -1, and the rapid-quiz flag is derived from the same
                    // homework type.
                    InteractiveSubmissionFragment.newInstance(
                        homeworkId, setId ?: -1, QuestionBankConstants.isRapidQuiz(
                            homeworkType
                        ), deadlinePassed, formattedDate
                    )
                }

                else -> {
                    HomeworkFragment.newInstance(homeworkType, allowLateSubmission)
                }
            }

            2 -> ReportsFragment.newInstance(
                homeworkId,
                questionStat,
                homeworkType,
                className,
                section,
                subject,
                deadlinePassed,
                allowLateSubmission
            )

            3 -> when {
                QuestionBankConstants.isWorksheetHomeworkFlow(homeworkType) -> {
                    WorksheetHomeworkFragment.newInstance(
                        homeworkId, className, subject
                    )
                }

                // Only the exact "interactive_quiz" type shows the sets fragment. A rapid-quiz
                // type that is not a worksheet flow falls through to HomeworkDetailsFragment.
                homeworkType == "interactive_quiz" -> {
                    InteractiveSetsFragment.newInstance(setId ?: -1, "")
                }

                else -> {
                    HomeworkDetailsFragment()
                }
            }

            else ->
                HomeworkDetailsFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // With four titles, lastIndex is 3, so only the details page's title is overridden. The
        // interactive-quiz check is tested before the worksheet check.
        if (position == TAB_TITLES.lastIndex && homeworkType == "interactive_quiz") {
            return "Quiz details"
        }
        return if (position == TAB_TITLES.lastIndex && QuestionBankConstants.isWorksheetHomeworkFlow(
                homeworkType
            )
        ) {
            "Details"
        } else context.resources.getString(TAB_TITLES[position])
    }

    // getPageTitle indexes TAB_TITLES directly, so the count is taken from that same array to keep
    // every position in range.
    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
