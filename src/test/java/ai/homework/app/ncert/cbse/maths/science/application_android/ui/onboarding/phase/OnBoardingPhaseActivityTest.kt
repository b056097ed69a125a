package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase

import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.classes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.consent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.intro
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.step
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.schoolDetails
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.sheet
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.survey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.tap
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.SignUp.type
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro.ProfileIntroFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolIntroActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection.GradeSelectionFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.TeacherOnBoardingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails.TeacherSchoolDetailsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.student.StudentFlutterActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.TutorOnBoardingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails.TutorDetailsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.WhoAreYouFragment
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-up through onboarding's steps, as a new phone number reaches it, to the server and the next screen. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingPhaseActivityTest {
    /** A new teacher, from the launcher through phone and OTP, signs up; the server keeps the teacher and home opens. */
    @Test
    fun teacherSignsUpFromTheLauncher() {
        val login = SignIn.fromLauncher("9100000007")
        val phase = SignIn.next(login) as OnBoardingPhaseActivity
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
        assertEquals(listOf("Asha Rao", "Female", "Sunrise Public School", "CBSE", "English", "0-100", "teacher"),
            listOf("name", "gender", "school_institute", "board", "teacher_school_medium", "total_school_students", "designation").map { teacher.optString(it) })
    }

    /** A new tutor at an institute added by hand signs up; the server keeps the tutor and home opens. */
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

    /** A new school picks its school and a designation; the server keeps the school and the school intro opens. */
    @Test
    fun schoolSignsUp() {
        val phase = school("9100000009")
        assertEquals(SchoolIntroActivity::class.java.name, SignUp.opened(phase))
        val school = SignUp.stored("school", "9100000009")
        assertEquals(listOf("Meera Iyer", "Green Valley Senior Secondary School", "principal"),
            listOf("name", "school_institute", "designation").map { school.optString(it) })
    }

    /** On the school intro, "try the app as a teacher" makes the school a teacher on the server and opens home. */
    @Test
    fun schoolTriesTheAppAsTeacher() {
        val phase = school("9100000010")
        val intro = Robolectric.buildActivity(SchoolIntroActivity::class.java, poll { shadowOf(phase).nextStartedActivity?.takeIf { it.component != null } }).setup().get()
        poll { intro.findViewById<View>(R.id.tvNextB).takeIf { it.isShown } }.performClick()
        assertEquals(HomeActivity::class.java.name, SignUp.opened(intro))
        assertEquals("Meera Iyer", SignUp.stored("teacher", "9100000010").optString("name"))
    }

    /** A new student picks class and section; the server keeps the student and the student app opens. */
    @Test
    fun studentSignsUp() {
        val phase = SignUp.start(3, "9100000011")
        // What the class and section drop-downs set on a pick (their Compose pop-up hangs Robolectric's looper).
        phase.step<ProfileIntroFragment>().apply { className = "8th"; section = "A" }
        phase.tap<ProfileIntroFragment>(R.id.btnContinue)
        phase.consent("kid@example.com")
        assertEquals(StudentFlutterActivity::class.java.name, SignUp.opened(phase))
        val student = SignUp.stored("student", "9100000011")
        assertEquals(listOf("8th", "A"), listOf("class_name", "section").map { student.optString(it) })
    }

    /** A new parent gives board, medium and the children's grades; the server keeps the parent and home opens. */
    @Test
    fun parentSignsUp() {
        val phase = SignUp.start(4, "9100000013")
        phase.intro("Lata Shah")
        phase.schoolDetails()
        phase.tap<GradeSelectionFragment>("8th")
        phase.tap<GradeSelectionFragment>(R.id.btnNext)
        phase.consent("lata@example.com")
        assertEquals(HomeActivity::class.java.name, SignUp.opened(phase))
        val parent = SignUp.stored("parent", "9100000013")
        assertEquals(listOf("Lata Shah", "[\"8th\"]"), listOf("name", "classes").map { parent.optString(it) })
    }

    /** Steps refuse what is missing: the intro a gender, the school details a board, the consent a valid e-mail; each shows its error and stays. */
    @Test
    fun incompleteStepsStay() {
        val phase = SignUp.start(2, "9100000014")
        phase.type<ProfileIntroFragment>(R.id.edYourName, "Anil")
        phase.tap<ProfileIntroFragment>(R.id.btnContinue)
        assertEquals(View.VISIBLE, phase.step<ProfileIntroFragment>().requireView().findViewById<View>(R.id.tvErrorViewGender).visibility)
        phase.intro("Anil")
        phase.tap<TutorOnBoardingFragment>(R.id.btnNext)
        phase.tap<TeacherSchoolDetailsFragment>(R.id.btnContinue)
        assertEquals(View.VISIBLE, phase.step<TeacherSchoolDetailsFragment>().requireView().findViewById<View>(R.id.errorViewBoard).visibility)
        phase.schoolDetails()
        phase.classes()
        phase.consent("anil@example")
        assertEquals(View.VISIBLE, phase.step<UserConsentFragment>().requireView().findViewById<View>(R.id.tvErrorEmail).visibility)
    }

    private fun school(phone: String) = SignUp.start(5, phone).apply {
        intro("Meera Iyer")
        tap<TeacherOnBoardingFragment>(R.id.tvSchoolName)
        type<OrganisationSearchFragment>(R.id.edSearchQuery, "Green Valley")
        tap<OrganisationSearchFragment>("Green Valley Senior Secondary School")
        type<TeacherOnBoardingFragment>(R.id.edYourCity, "Noida")
        tap<TeacherOnBoardingFragment>(R.id.btnNext)
        consent("meera@example.com")
        tap<WhoAreYouFragment>(R.id.tvWhoAreYou)
        sheet("PRINCIPAL")
        tap<WhoAreYouFragment>(R.id.btnContinue)
        survey("Social media")
    }
}
