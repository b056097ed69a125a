/*
 * Hosts the four pages of a ViewPager2, where the first two receive the launch context,
 * notification flag, classroom id and deep-link flag, and the last two get fixed placeholder
 * arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.ClassroomsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.fragment.ProfileFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(
    activity: FragmentActivity,
    private val context: String,
    private val isNotification: Boolean,
    private val classroomId: String?,
    private val isDeepLinking: Boolean
) : FragmentStateAdapter(activity) {
    /**
     * getItemCount reads only this list's size, so the pager has four pages; the instances created
     * here are never handed to the pager.
     */
    private val fragmentList: ArrayList<Fragment> = arrayListOf(
        UsageHomeFragment.newInstance(context,isNotification,classroomId,isDeepLinking),
        ClassroomsFragment.newInstance(context,isNotification,classroomId,isDeepLinking),
        ProfileFragment.newInstance("String1", "String2"),
        SupportFragment.newInstance("String1", "String2"),
    )
    override fun getItemCount(): Int {
        return fragmentList.size
    }
    /**
     * Builds a new fragment on each call, as FragmentStateAdapter expects; position 3, or any
     * position above 2, yields SupportFragment.
     */
    override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> UsageHomeFragment.newInstance(context,isNotification,classroomId,isDeepLinking)
                1 -> ClassroomsFragment.newInstance(context,isNotification,classroomId,isDeepLinking)
                2 -> ProfileFragment.newInstance("String1", "String2")
                else -> SupportFragment.newInstance("String1", "String2")
            }

    }
}
