/*
 * An activity that supplies BaseActivity's hooks: its injection call, the school onboarding layout
 * and the "schoolOnboardingScreen" screen name. Its setupView adds no behaviour of its own.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import android.os.Bundle

class SchoolOnBoardingActivity : BaseActivity<SchoolOnBoardingViewModel>() {

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_school_on_boarding
    }

    override fun setupView(savedInstanceState: Bundle?) {

    }

    override fun getScreenName(): String = "schoolOnboardingScreen"
}
