package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.R

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * getPageTitle indexes this array directly by position.
 */
private val TAB_TITLES = arrayOf(
    R.string.tab_text_4,
    R.string.tab_text_9
)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class HomeworkSubmissionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.

        return when (position) {
            // Position 0 and any unexpected position both return the to-be-corrected fragment.
            0 -> HomeworkDetailsToBeCorrectedFragment()
            1 -> HomeworkDetailsSubmissionFragment()
            else -> HomeworkDetailsToBeCorrectedFragment()
        }

    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        // This must stay equal to TAB_TITLES.size, or getPageTitle indexes past the array.
        return 2
    }
}
