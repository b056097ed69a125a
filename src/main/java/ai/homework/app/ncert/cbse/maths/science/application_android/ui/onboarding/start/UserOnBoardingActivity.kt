/*
 * Shows the profile choices in a vertical list and reacts to the user's pick. setupView draws the
 * list and then fires the teacher-link event, so that event is sent on every setupView call. A
 * click runs the tracking calls (except for type 3), stores the type, records the close event and
 * opens walkThroughScreen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class UserOnBoardingActivity : BaseActivity<OnBoardingViewModel>(), UserProfileClickListener {

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        drawRecycler()
        emitEvents()
    }

    override fun getScreenName(): String  = "onBoardingScreen"

    override fun provideLayoutId(): Int = R.layout.activity_user_onboarding

    private fun trackSelectProfile() {
        viewModel.trackSelectProfile()
    }

    private fun drawRecycler() {
        val rvProfileSelector = findViewById<RecyclerView>(R.id.rvProfileSelector)
        rvProfileSelector.layoutManager = LinearLayoutManager(this)
        // The adapter gets this activity as its click listener, so row clicks come back to
        // onUserProfileClicked.
        rvProfileSelector.adapter = UserOnBoardingAdapter(viewModel.getUserProfileData(), this)
    }

    /**
     * Tracking runs before the type is stored and before navigation. Student (3) skips both
     * tracking calls but is still stored and still navigates.
     */
    override fun onUserProfileClicked(userType: Int) {
        if (userType != 3) {
            trackSelectProfile()
            trackUserSelection(userType)
        }
        viewModel.setUserType(userType)
        navigateToWalkThrough()
    }

    private fun trackUserSelection(userType: Int) {
        viewModel.trackUserSelection(userType)
    }

    /**
     * The close event is recorded before the next screen opens. The walkthrough gets an empty
     * Bundle.
     */
    private fun navigateToWalkThrough() {
        trackUserSelectionClosed()
        ActivityLauncher.launchScreen("walkThroughScreen", this, Bundle())
    }

    private fun trackUserSelectionClosed() {
        viewModel.trackUserSelectionClosed()
    }

    private fun emitEvents() {
        viewModel.trackTeacherRecommendedCourseLinkOpened()
    }

}
