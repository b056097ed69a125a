package ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main

import ai.homework.app.ncert.cbse.maths.science.R

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The order must match the positions in getItem: 0 subjective, 1 MCQ, 2 case study.
 */
private val TAB_TITLES = arrayOf(
    R.string.tab_text_6,
    R.string.tab_text_7,
    R.string.tab_text_case_study
)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return when (position) {
            0 -> SubjectiveFragment()
            1 -> MCQFragment()
            2 -> CaseStudyFragment()
            else -> SubjectiveFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position of 3 or more would index past TAB_TITLES. getCount keeps positions below 3.
        return context.resources.getString(TAB_TITLES[position])
    }

    // Must stay equal to TAB_TITLES.size and the number of branches in getItem.
    override fun getCount(): Int {
        // Show 3 total pages.
        return 3
    }
}
