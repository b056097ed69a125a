package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.host
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.step
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.survey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.profilecompletion.ProfileSettingFragment
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The survey asks the Remote Config question; the picked answer is kept and Continue moves on through profile setting to home. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingSurveyFragmentTest {
    @Test
    fun answerShownThenProfileSetting() {
        val phase = SignUp.start(2, "9100000012")
        phase.host().navController.navigate(R.id.onBoardingSurveyFragment) // where sign-up goes once the user is created
        val survey = phase.step<OnBoardingSurveyFragment>()
        assertTrue(Ui.texts(survey.requireView()).contains("How did you hear about us?"))
        phase.survey("App store search")
        phase.step<ProfileSettingFragment>()
        assertEquals(HomeActivity::class.java.name, SignUp.opened(phase)) // profile setting's timer ends in this test
        assertEquals("App store search", survey.viewModel.selectedOption) // the answer it sends to Mixpanel
    }
}
