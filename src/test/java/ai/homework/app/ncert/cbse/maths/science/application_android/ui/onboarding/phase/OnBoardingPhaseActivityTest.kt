package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.intro
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.sheet
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.tap
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.type
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector.GradeSubjectSelectorFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey.OnBoardingSurveyFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.TeacherOnBoardingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails.TeacherSchoolDetailsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.WhoAreYouFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview.PinView
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-up (J07-J09, J11) through onboarding's steps, as a new phone number reaches it, to the server and the next screen. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingPhaseActivityTest {
    /** J07: a new teacher, from the launcher through phone and OTP, signs up; the server keeps the teacher and home opens. */
    @Test
    fun teacherSignsUpFromTheLauncher() {
        TestBackend.server
        val onboarding = AppStart.run(null)
        poll { onboarding.findViewById<RecyclerView>(R.id.rvProfileSelector).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val walkThrough = next(onboarding)
        walkThrough.findViewById<View>(R.id.clSkip).performClick()
        walkThrough.findViewById<View>(R.id.btnGetStarted).performClick()
        val login = next(walkThrough)
        login.findViewById<EditText>(R.id.edPhoneNo).setText("9100000007")
        login.findViewById<View>(R.id.btnNext).performClick()
        poll { login.findViewById<PinView>(R.id.pinView) }.setText(TestBackend.otp("9100000007"))
        val phase = next(login) as OnBoardingPhaseActivity
        phase.intro("Asha Rao")
        phase.tap<TeacherOnBoardingFragment>(R.id.tvSchoolName)
        phase.type<OrganisationSearchFragment>(R.id.edSearchQuery, "Sunrise")
        phase.tap<OrganisationSearchFragment>("Sunrise Public School")
        phase.type<TeacherOnBoardingFragment>(R.id.edYourCity, "Pune")
        phase.tap<TeacherOnBoardingFragment>(R.id.btnNext)
        phase.tap<TeacherSchoolDetailsFragment>(R.id.tvCbse)
        phase.tap<TeacherSchoolDetailsFragment>(R.id.tvMediumSpinner)
        phase.sheet("English")
        phase.tap<TeacherSchoolDetailsFragment>(R.id.tvNoOfStudents)
        phase.sheet("Up-to 100")
        phase.tap<TeacherSchoolDetailsFragment>(R.id.btnContinue)
        phase.tap<GradeSubjectSelectorFragment>("Maths")
        phase.tap<GradeSubjectSelectorFragment>(R.id.btnContinue)
        phase.type<UserConsentFragment>(R.id.etEmailAdd, "asha@example.com")
        phase.tap<UserConsentFragment>(R.id.btnContinue)
        phase.tap<WhoAreYouFragment>(R.id.tvWhoAreYou)
        phase.sheet("TEACHER")
        phase.tap<WhoAreYouFragment>(R.id.btnContinue)
        phase.tap<OnBoardingSurveyFragment>(R.id.tvAnswers)
        phase.sheet("My school")
        phase.tap<OnBoardingSurveyFragment>(R.id.btnContinue)
        assertEquals(HomeActivity::class.java.name, SignUp.opened(phase))
        val teacher = SignUp.stored("teacher", "9100000007")
        assertEquals(listOf("Asha Rao", "Sunrise Public School", "CBSE", "English", "0-100", "teacher"),
            listOf("name", "school_institute", "board", "teacher_school_medium", "total_school_students", "designation").map { teacher.optString(it) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity {
        val intent = poll { shadowOf(from).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
