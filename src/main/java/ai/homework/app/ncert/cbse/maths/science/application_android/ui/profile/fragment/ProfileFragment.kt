/*
 * Hosts the profile area as a Compose screen inside a fragment and fills its view model from the
 * user state stored with Paper. setupView loads that stored state into the view model, keeps the
 * school name in step with ProfileConstants.selectedSchoolName, and fetches referral config whose
 * share message ends with the user's id. onCreateView picks the start route, referral or profile,
 * from SessionManager flags and hands it to ProfileNavigation. The lifecycle callbacks log start,
 * stop and destroy events through the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.fragment

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.rc.CreativeData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.rc.ReferralDataConfigRC
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ComposeFragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseComposeFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.ProfileConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component.ProfileViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component.ProfileNavigation
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component.ProfileScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ComposeView

import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import io.paperdb.Paper

import org.json.JSONObject

/**
 * Bundle keys that newInstance writes its two string arguments under.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProfileFragment : BaseComposeFragment<ProfileViewModel>() {
    /**
     * Holds InitState.state until handleViewModalData or onResume replaces it with stored state;
     * getReferralData reads state.user.id from here when the config arrives.
     */
    private var state: State = InitState.state

    /**
     * The stored state is loaded first, so the school-name observer and the referral message both
     * start from the saved user rather than the initial state.
     */
    override fun setupView(view: View) {
        handleViewModalData()
        ProfileConstants.selectedSchoolName.observe(this) { model ->
            viewModel.schoolName.value = model
        }

        getReferralData()
    }

    private fun handleViewModalData() {
        state = Paper.book().read(AppConstants.USER_STATE, InitState.state)

        viewModel.teacherId = state.user.teacherId
        viewModel.isWhatsappConsent.value = state.user.isWhatsappConsent
        viewModel.name.value = state.user.firstName
        viewModel.gender.value = state.user.gender
        viewModel.city.value = state.user.city
        // Only the last PlacesModel field carries the stored school name; the other three are left
        // empty.
        viewModel.schoolName.value = PlacesModel("", "", "", state.user.schoolName)
        viewModel.phoneNumber = state.user.id
        viewModel.medium.value = state.user.medium
        viewModel.board.value = state.user.board
        // Null schoolId or teachingPlace become empty strings, so these view model fields never
        // hold null.
        viewModel.schoolId = state.user.schoolId ?: ""
        viewModel.teachingPlace = state.user.teachingPlace ?: ""
    }

    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppandroidTheme {
                    val navController = rememberAnimatedNavController()
                    val viewModel = this@ProfileFragment.viewModel
                    // Because && binds tighter than ||, the referral route is chosen when the deep
                    // link is a handled REFERRAL link, or whenever FROM_REFERRAL_CARD is true on
                    // its own.
                    val screenRoute: String =
                        // Open the referral screen when arriving from a referral deep link or the referral card
                        if (SessionManager.deepLinkType == AppConstants.DeepLinkReferralVariables.REFERRAL && SessionManager.isFlowHandledByDeeplink || SessionManager.FROM_REFERRAL_CARD
                        ) {
                            // These calls run inside composition whenever this branch is
                            // evaluated: they post false to hideBottomBar, request the referral
                            // users and log the screen event before the route is returned.
                            HomeConstants.hideBottomBar.postValue(false)
                            viewModel.getReferralUsers()

                            viewModel.trackProfileReferralScreenEvent()
                            ProfileScreens.ReferralScreen.route
                        } else {
                            ProfileScreens.ProfileScreen.route
                        }
                    ProfileNavigation(viewModel, navController, screenRoute)
                }
            }
        }
    }

    /**
     * Does nothing when the fragment has no context; the observer is tied to this fragment's
     * lifecycle.
     */
    private fun getReferralData() {
        context?.let { ctx ->
            viewModel.getReferralRCConfig(ctx).observe(this) { referral ->
                if (referral.status == Status.SUCCESS && referral.data != null) {
                    // Every missing field falls back to an empty string or an empty CreativeData.
                    // The message joins text, link and user id with no separator: text "Join ",
                    // link "x.in/r=" and id "98" give "Join x.in/r=98".
                    val model =
                        ReferralDataConfigRC(
                            title = referral.data?.title ?: "",
                            helpTitle = referral.data?.helpTitle ?: "",
                            displayImage = referral.data?.displayImage ?: "",
                            displayEmptyImage = referral.data?.displayEmptyImage ?: "",
                            creativesToShare = referral.data?.creativesToShare ?: CreativeData("", ""),
                            message = (referral.data?.message ?: "") + (referral.data?.link ?: "") + state.user.id,
                            link = referral.data?.link ?: "",
                            cta = referral.data?.cta ?: ""
                        )
                    // Publishes the built config through the view model's backing field, then asks
                    // it to prepare the image URI with the same context.
                    viewModel._referralDataConfiguration.value = model
                    viewModel.getImageUri(ctx)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored state on each resume, so a referral result arriving afterwards
        // builds its message from the latest saved user id.
        state = Paper.book().read("user_state", InitState.state)
        getView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackGenericEvent("destroy_profile_screen", null)
    }

    override fun onStart() {
        super.onStart()
        viewModel.trackGenericEvent("start_profile_screen", null)
    }

    override fun onStop() {
        super.onStop()
        // JSONObject.put is declared to throw JSONException; any exception is swallowed so onStop
        // always completes.
        try {
            val params = JSONObject()
            params.put("exit_event", "kill")
            viewModel.trackGenericEvent("stop_profile_screen", params)
        } catch (ex: Exception) {
        }
    }

    override fun injectDependencies(composeFragmentComponent: ComposeFragmentComponent) {
        composeFragmentComponent.inject(this)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ProfileFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ProfileFragment().apply {
                // Both strings are stored under ARG_PARAM1 and ARG_PARAM2 before the fragment is
                // returned.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
