/*
 * Two tabs, Homework and Students, with one new fragment per page.
 */
package ai.homework.app.ncert.cbse.maths.science.class_details.ui.main

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Also sets the page count, so each title needs a matching page.
 */
private val TAB_TITLES = arrayOf("Homework", "Students")

/**
 * Only the visible page is brought to RESUMED.
 */
class SectionsPagerAdapter(context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Any position other than 0 gives the student fragment.
    override fun getItem(position: Int): Fragment =
        if (position == 0) ClassDetailsHomeworkFragment() else ClassDetailsStudentFragment()

    override fun getPageTitle(position: Int): CharSequence = TAB_TITLES[position]

    override fun getCount(): Int = TAB_TITLES.size
}
