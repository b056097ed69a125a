/*
 * Hosts the onboarding navigation graph and fills the shared view model from the launch intent
 * before the graph is shown. onCreate copies the extras into the view model, then inflates
 * onboarding_navigation and picks its start destination from registrationFlowType. setupView
 * repeats the same copy of extras. Separately, every touch passes through dispatchTouchEvent,
 * which drops focus from an EditText and hides the keyboard when the tap lands outside that field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

class OnBoardingPhaseActivity :
    BaseActivity<OnBoardingPhaseSharedViewModel>() {
    override fun getScreenName(): String = "onBoardingPhaseScreen"

    override fun provideLayoutId(): Int = R.layout.activity_onboarding_phase
    override fun injectDependencies(activityComponent: ActivityComponent) =
        activityComponent.inject(this)

    override fun setupView(savedInstanceState: Bundle?) {
        getIntentData()
    }

    /**
     * The graph is inflated in code so that its start destination can be changed before the
     * controller receives it. If the flow type matches neither string, the start destination
     * declared in the graph stays in place. The two strings differ, so at most one of the two
     * checks applies.
     */
    private fun checkWhereToNavigate() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph: NavGraph = inflater.inflate(R.navigation.onboarding_navigation)
        if (viewModel.registrationFlowType == "flowTeacherActivation") {
            graph.setStartDestination(R.id.teacherSchoolDetailsFragment)
        }
        if (viewModel.registrationFlowType == "flowTypeOrganisationSearch") {
            graph.setStartDestination(R.id.schoolSearchFragment)
        }
        navHostFragment.navController.graph = graph
    }

    private fun getIntentData() {
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            // Missing keys fall back to defaults: empty strings for the text fields, true for
            // whatsappConsent and false for policyConsent.
            viewModel.registrationFlowType = extras?.getString("registrationFlowType", "") ?: ""
            viewModel.userPhone = extras?.getString("phoneNumber", "").toString()
            viewModel.email = extras?.getString("email", "") ?: ""
            viewModel.whatsappConsent = extras?.getBoolean("whatsappConsent", true) ?: true
            // The value comes from the key policyConsentVisibility, not policyConsent.
            viewModel.policyConsent = extras?.getBoolean(
                    "policyConsentVisibility",
                    false
                ) ?: false
            
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        // Must run after getIntentData, because the start destination depends on
        // registrationFlowType having already been copied from the extras.
        checkWhereToNavigate()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        // Clear focus and hide the keyboard when touching outside the focused field
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // getGlobalVisibleRect gives screen coordinates, which match rawX and rawY, so the
                // hit test compares values in the same space.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager? =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
            }
        }

        // The event always goes on to super, so the touch still reaches its target after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(event)
    }

}
