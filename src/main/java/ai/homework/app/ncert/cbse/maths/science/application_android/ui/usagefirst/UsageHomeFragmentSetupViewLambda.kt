/*
 * Runs getTeacherProfile, then observeDataForHome, for one fragment and view as a no-argument
 * function.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import android.view.View

private class UsageHomeFragmentSetupViewLambda(private val fragment: UsageHomeFragment, private val view: View) :
    Function0<Unit> {
    override fun invoke() {
        fragment.getTeacherProfile(view)
        fragment.observeDataForHome(view)
    }
}
