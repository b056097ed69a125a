package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.classes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.consent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.intro
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.schoolDetails
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.sheet
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.survey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.tap
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.type
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.TeacherOnBoardingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.TutorOnBoardingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails.TutorDetailsFragment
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
        phase.schoolDetails()
        phase.classes()
        phase.consent("asha@example.com")
        phase.tap<WhoAreYouFragment>(R.id.tvWhoAreYou)
        phase.sheet("TEACHER")
        phase.tap<WhoAreYouFragment>(R.id.btnContinue)
        phase.survey("My school")
        assertEquals(HomeActivity::class.java.name, SignUp.opened(phase))
        val teacher = SignUp.stored("teacher", "9100000007")
        assertEquals(listOf("Asha Rao", "Sunrise Public School", "CBSE", "English", "0-100", "teacher"),
            listOf("name", "school_institute", "board", "teacher_school_medium", "total_school_students", "designation").map { teacher.optString(it) })
    }

    /** J08: a new tutor at an institute added by hand signs up; the server keeps the tutor and home opens. */
    @Test
    fun tutorSignsUp() {
        val phase = SignUp.start(2, "9100000008")
        phase.intro("Ravi Kumar")
        phase.tap<TutorOnBoardingFragment>(R.id.clInstitute)
        phase.tap<TutorDetailsFragment>(R.id.clTutorInstitute)
        phase.type<OrganisationSearchFragment>(R.id.edSearchQuery, "Bright Minds Coaching")
        phase.tap<OrganisationSearchFragment>("Add 'Bright Minds Coaching' to the list")
        phase.tap<TutorDetailsFragment>(R.id.btnNext)
        phase.schoolDetails()
        phase.classes()
        phase.consent("ravi@example.com")
        phase.survey("A fellow teacher")
        assertEquals(HomeActivity::class.java.name, SignUp.opened(phase))
        val tutor = SignUp.stored("tutor", "9100000008")
        assertEquals(listOf("Ravi Kumar", "Bright Minds Coaching", "ravi@example.com"), listOf("name", "school_institute", "email").map { tutor.optString(it) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity {
        val intent = poll { shadowOf(from).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
