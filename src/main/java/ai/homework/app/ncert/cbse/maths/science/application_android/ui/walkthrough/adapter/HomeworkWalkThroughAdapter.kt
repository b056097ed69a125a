/*
 * Supplies a pager with one HomeworkWalkThroughFragment per WalkThroughData entry, plus one
 * trailing page that has no data. Every fragment also receives the data count and the total page
 * count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.adapter

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.data.WalkThroughData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui.HomeworkWalkThroughFragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeworkWalkThroughAdapter(
    fm: FragmentManager,
    behavior: Int,
    private val listOfWalkThrough: List<WalkThroughData>
) : FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment {
        // Only the final position equals the list size, and that page gets null data. For example,
        // with 3 entries positions 0 to 2 get their data, position 3 gets null, and every page
        // receives 3 and 4.
        return if (listOfWalkThrough.size != position)
            HomeworkWalkThroughFragment.newInstance(
                listOfWalkThrough[position],
                listOfWalkThrough.size,
                listOfWalkThrough.size + 1
            )
        else
            HomeworkWalkThroughFragment.newInstance(
                null,
                listOfWalkThrough.size,
                listOfWalkThrough.size + 1
            )
    }

    /**
     * The extra page is counted here, so getItem is asked for positions 0 through size inclusive.
     */
    override fun getCount(): Int {
       return listOfWalkThrough.size + 1
    }
}
