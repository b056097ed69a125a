package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterOTPViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector.GradeSubjectSelectorFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro.ProfileIntroFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey.OnBoardingSurveyFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails.TeacherSchoolDetailsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.IntentFactory
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.poll
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import io.flutter.embedding.engine.FlutterEngineCache
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Sign-up as the app joins it: a phone the server does not know is signed in through the OTP screens'
 * view model, then onboarding opens with the bundle that VerifyProgressFragment gives a new user.
 */
object SignUp {
    val app get() = RuntimeEnvironment.getApplication() as HomeworkApplication

    fun start(type: Int, phone: String): OnBoardingPhaseActivity {
        TestBackend.server
        // As the launcher does on every start; the engine cache outlives each test's application in this JVM.
        FlutterEngineCache.getInstance().get(HomeworkApplication.FLUTTER_ENGINE_ID)?.let { app.flutterEngine = it } ?: app.createAndWarmupFlutterEngine()
        val component = app.applicationComponent
        component.getAppRepository().setUserType(type)
        val otpViewModel = EnterOTPViewModel(component.getUserRepository())
        await(otpViewModel.getOtp(phone, 1, ""))
        otpViewModel.saveTokens(await(otpViewModel.verifyOtp(TestBackend.otp(phone), phone, true, true)))
        otpViewModel.savePhone(phone)
        val intent = IntentFactory.getIntentForScreen("onBoardingPhaseScreen", app)!!
            .putExtras(BundleProvider.getForOnBoardingScreen(phone, "flowTypeSignUp", true, policyConsent = true))
        return Robolectric.buildActivity(OnBoardingPhaseActivity::class.java, intent).setup().get()
    }

    fun OnBoardingPhaseActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The onboarding step on screen, once it is an F with its view. */
    inline fun <reified F : Fragment> OnBoardingPhaseActivity.step(): F = try {
        poll { (host().childFragmentManager.primaryNavigationFragment as? F)?.takeIf { it.view != null } }
    } catch (e: AssertionError) {
        throw AssertionError("no ${F::class.simpleName} but ${host().childFragmentManager.primaryNavigationFragment}")
    }

    /** Taps a text on the step F. */
    inline fun <reified F : Fragment> OnBoardingPhaseActivity.tap(text: String) =
        Ui.tap(poll { step<F>().requireView().takeIf { text in Ui.texts(it) } }, text)

    /** Taps a view of the step F by id. */
    inline fun <reified F : Fragment> OnBoardingPhaseActivity.tap(id: Int) { step<F>().requireView().findViewById<android.view.View>(id).performClick(); poll { true } }

    inline fun <reified F : Fragment> OnBoardingPhaseActivity.type(id: Int, text: String) = step<F>().requireView().findViewById<EditText>(id).setText(text)

    /** Taps a text on the bottom sheet that a step opened. */
    fun OnBoardingPhaseActivity.sheet(text: String) =
        Ui.tap(poll { host().childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view?.takeIf { Ui.texts(it).contains(text) } }, text)

    /** The name and gender of the intro, then Continue. */
    fun OnBoardingPhaseActivity.intro(name: String) {
        type<ProfileIntroFragment>(R.id.edYourName, name)
        tap<ProfileIntroFragment>(R.id.tvFemale)
        tap<ProfileIntroFragment>(R.id.btnContinue)
    }

    /** The next activity that [from] opens (a location permission request, which has no component, passes by). */
    fun opened(from: android.app.Activity): String = poll { org.robolectric.Shadows.shadowOf(from).nextStartedActivity?.component?.className }

    /** Board CBSE, medium English and up to 100 students on the school details, then Continue. */
    fun OnBoardingPhaseActivity.schoolDetails() {
        tap<TeacherSchoolDetailsFragment>(R.id.tvCbse)
        tap<TeacherSchoolDetailsFragment>(R.id.tvMediumSpinner)
        sheet("English")
        tap<TeacherSchoolDetailsFragment>(R.id.tvNoOfStudents)
        sheet("Up-to 100")
        tap<TeacherSchoolDetailsFragment>(R.id.btnContinue)
    }

    /** The first class's Maths on the class and subject step, then Continue. */
    fun OnBoardingPhaseActivity.classes() {
        tap<GradeSubjectSelectorFragment>("Maths")
        tap<GradeSubjectSelectorFragment>(R.id.btnContinue)
    }

    fun OnBoardingPhaseActivity.consent(email: String) {
        type<UserConsentFragment>(R.id.etEmailAdd, email)
        tap<UserConsentFragment>(R.id.btnContinue)
    }

    fun OnBoardingPhaseActivity.survey(answer: String) {
        tap<OnBoardingSurveyFragment>(R.id.tvAnswers)
        sheet(answer)
        tap<OnBoardingSurveyFragment>(R.id.btnContinue)
    }

    /** The user of the given type that the server keeps for the signed-in phone. */
    fun stored(type: String, phone: String): JSONObject {
        val token = app.applicationComponent.getUserRepository().getToken()
        return JSONObject(Ui.call("zeus/users?phone_number=$phone", token)).getJSONObject("data").getJSONArray(type + "s").getJSONObject(0)
    }

    fun <T> await(live: LiveData<Resource<T>>): T {
        live.observeForever {}
        val done = poll { live.value?.takeIf { it.status != Status.LOADING } }
        return done.data ?: throw AssertionError("sign-in step failed: ${done.networkError}")
    }
}
