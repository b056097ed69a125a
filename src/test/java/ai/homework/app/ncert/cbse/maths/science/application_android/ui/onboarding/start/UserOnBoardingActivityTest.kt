/*
 * Starts the app from the launcher with no link and checks the profile picker. Tapping the item at
 * adapter position 1 must start the walkthrough and store user type 2 in the user repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui.HomeworkWalkThroughActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the launcher, tapping "Tutor" saves the user type and opens the walkthrough. */
@RunWith(RobolectricTestRunner::class)
class UserOnBoardingActivityTest {
    @Test
    fun pickingAProfileSavesTypeAndOpensWalkthrough() {
        val onboarding = AppStart.run(null)
        // Polls until the RecyclerView has a view holder for position 1, the Tutor item in the
        // class comment.
        poll { onboarding.findViewById<RecyclerView>(R.id.rvProfileSelector).findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertEquals(HomeworkWalkThroughActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // The type is read back from the application's own component, not from the activity.
        assertEquals(2, (onboarding.application as HomeworkApplication).applicationComponent.getUserRepository().getUserType())
    }
}
