/*
 * Collects the user's gender during onboarding, then sends them to the next sign-up screen based
 * on the profession already stored in the persisted user state. Tapping a gender card highlights
 * it, enables the next button and keeps the choice in the gender field. Tapping next writes that
 * gender into the "user_state" record in Paper, logs analytics with the time spent since
 * onActivityCreated, and calls gotToNextFragment1. That method reads the stored entity and either
 * swaps another fragment into the R.id.login container or opens a web view for students.
 * Separately, onViewCreated sets up Firebase Remote Config with no minimum fetch interval and
 * loads an activation code list into list.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.model.ActivationCode
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import io.paperdb.Paper

// the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
/**
 * ARG_PARAM1 carries the phone number into phoneNumber and this key carries a second string into
 * param2; newInstance writes both and onCreate reads them back.
 */
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [GenderFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GenderFragment : Fragment() {
    private var param2: String? = null
    /**
     * Assigned in onViewCreated; activationCode dereferences it with !!, so it must only run after
     * that assignment.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Activation codes parsed from remote config; null until a fetch completes with a non-empty
     * codes array, and a later empty or failed fetch does not clear it.
     */
    var list: List<String>? = null
    private var isEnabled = false
    var phoneNumber: String? = null
    /**
     * Start timestamp in milliseconds, set in onActivityCreated; the next button and
     * gotToNextFragment1 pass it with the current time to convertSecondsToHMmSs to build the
     * time_taken analytics value.
     */
    var time: Long = 0
    /**
     * Empty until onSelectGender sets "Male" or "Female"; the next button persists whatever value
     * it holds at tap time.
     */
    var gender = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is not built through newInstance, which leaves
        // phoneNumber and param2 null.
        arguments?.let {
            phoneNumber = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.logEvent("gender_screen", null)
        time = System.currentTimeMillis()
    }

    /**
     * Fetches and activates remote config asynchronously, with the completion listener scoped to
     * the activity. It parses the "activation_code" string as an ActivationCode with Gson and
     * replaces list only when codes is non-null and non-empty. Errors from starting the fetch or
     * from parsing are swallowed, so list keeps its previous value.
     */
    private fun activationCode() {

        try {
            remoteConfig!!.fetchAndActivate()
                    .addOnCompleteListener(requireActivity()) {
                        val jsonObj = remoteConfig!!.getString("activation_code")

                        val gson = Gson()
                        try {
                            val activationCode = gson.fromJson(jsonObj, ActivationCode::class.java)
                            // A missing or malformed value makes either the parse or this check
                            // throw, and the empty catch below absorbs it, leaving list unchanged.
                            if (activationCode.codes != null && !activationCode.codes!!.isEmpty()) {
                                list = activationCode.codes
                            }
                        } catch (ex: Exception) {

                        }
                    }
        } catch (ex: java.lang.Exception) {

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A zero minimum fetch interval makes every fetchAndActivate go to the server instead of
        // serving cached values; the settings call is asynchronous and is not awaited before
        // activationCode runs.
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
        remoteConfig!!.setConfigSettingsAsync(configSettings)

        requireView().findViewById<TextView>(R.id.try_again).setOnClickListener {
            hideBottomSheet()
        }
        requireView().findViewById<LinearLayout>(R.id.llMale).setOnClickListener {
            onSelectGender("Male")
        }
        requireView().findViewById<LinearLayout>(R.id.llFemale).setOnClickListener {
            onSelectGender("Female")
        }
        // Reads the persisted state, or InitState.state if none is stored, and changes only the
        // gender. It writes the state back before navigating so that gotToNextFragment1 re-reads
        // the updated record.
        requireView().findViewById<TextView>(R.id.nextBtn).setOnClickListener {
            val state: State = Paper.book().read("user_state", InitState.state)
            state.user.gender = gender
            Paper.book().write("user_state", state)

            // Elapsed time on this screen, from the two millisecond timestamps; for example, time
            // set at 10000 and a tap at 25000 give a 15000 ms span to format.
            val timeTaken: String = HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(), time)

            AnalyticsTracker.multipleEvent3("gender_selected", "gender", gender, "number", state.user.id, "time_taken", timeTaken)
            gotToNextFragment1()
        }
        // Started last; the fetch is asynchronous, so the gender controls work before it
        // completes.
        activationCode()

    }

    /**
     * Chooses the next step from the stored entity string and logs it first. Teacher, tutor,
     * school and some parents go to further sign-up fragments through commitAllowingStateLoss,
     * which lets the swap run even after state has been saved. Parents go to GradesFragment when
     * HomeWorkApp.isParentRegEnabled is true, and to StudentHomePageFragment otherwise. A student
     * leaves the login flow for WebViewActivity. Any other entity, including an empty one, is
     * logged but navigates nowhere.
     */
    private fun gotToNextFragment1() {
        val state: State = Paper.book().read("user_state", InitState.state)
        val profession = state.user.entity
        Paper.book().write("user_state", state)
        Log.d("TAG", "gotToNextFragment1: Profession L  ")

        val timeTaken: String = HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(), time)

        AnalyticsTracker.multipleEvent3("profession_selected", "profession", profession, "number", state.user.id, "time_taken", timeTaken)
        // Sets the analytics entity label for the five known professions; any other value sets
        // nothing.
        setProperty(profession)

        when (profession) {
            "teacher" -> {
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.login, SchoolRegisteringFragment.newInstance("", ""))
                        .commitAllowingStateLoss()
            }
            "tutor" -> {
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.login, TeachingPlaceFragment.newInstance("", ""))
                        .commitAllowingStateLoss()
            }
            else -> {
                val parentRegEnabled: Boolean = HomeWorkApp.isParentRegEnabled
                if (parentRegEnabled && profession == "parents") {
                    requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.login, GradesFragment.newInstance("", ""))
                            .commitAllowingStateLoss()

                } else if (profession == "student" || profession == "parents") {
                    if (profession == "parents") {
                        requireActivity().supportFragmentManager.beginTransaction()
                                .replace(R.id.login, StudentHomePageFragment.newInstance(profession, ""))
                                .commitAllowingStateLoss()
                    } else {
                        // Builds the student profile URL from the user id, using the test host for
                        // the "test" build flavor and appending the deep-link classroom id only
                        // when one is set; for example, id 42 with classroom 7 ends in
                        // /profiles2/42/7.
                        var url = "https://student.learning-portal.example/profiles2/" + state.user.id
                        if (BuildConfig.FLAVOR == "test") {
                            url = "https://test-student.learning-portal.example/profiles2/" + state.user.id
                        }
                        val classroomID = AppConstants.DeepLinkStudentVariables.classroomID

                        if (classroomID.isNotEmpty()) {
                            url += "/" + classroomID
                        }
                        val intent = Intent(requireContext(), WebViewActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("classroomId", classroomID)
                        // NEW_TASK together with CLEAR_TASK drops the existing back stack, and
                        // finish() closes the login activity, so back does not return to
                        // onboarding.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        requireActivity().finish()
                    }

                } else if (profession == "school") {
                    requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.login, SchoolNameFragment.newInstance("", profession))
                            .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Same logging, property setting and routing as gotToNextFragment1, except that students, and
     * parents when parent registration is off, both go to StudentHomePageFragment instead of the
     * web view.
     */
    private fun gotToNextFragment() {
        val state: State = Paper.book().read("user_state", InitState.state)
        val profession = state.user.entity
        Paper.book().write("user_state", state)

        val timeTaken: String = HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(), time)

        AnalyticsTracker.multipleEvent3("profession_selected", "profession", profession, "number", state.user.id, "time_taken", timeTaken)
        setProperty(profession)

        when (profession) {
            "teacher" -> {
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.login, SchoolRegisteringFragment.newInstance("", ""))
                        .commitAllowingStateLoss()
            }
            "tutor" -> {
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.login, TeachingPlaceFragment.newInstance("", ""))
                        .commitAllowingStateLoss()
            }
            else -> {
                val parentRegEnabled: Boolean = HomeWorkApp.isParentRegEnabled
                if (parentRegEnabled && profession == "parents") {
                    requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.login, GradesFragment.newInstance("", ""))
                            .commitAllowingStateLoss()

                } else if (profession == "student" || profession == "parents") {
                    requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.login, StudentHomePageFragment.newInstance(profession, ""))
                            .commitAllowingStateLoss()

                } else if(profession == "school") {
                    requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.login, SchoolNameFragment.newInstance("", profession))
                            .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Maps each of the five known professions to a plural display label for the analytics people
     * property "entity"; an unmatched value leaves the property as it was.
     */
    private fun setProperty(profession: String) {
        when (profession) {
            "student" -> {
                AnalyticsTracker.setPeopleProperty("entity", "Students")

            }
            "teacher" -> {
                AnalyticsTracker.setPeopleProperty("entity","Teachers")

            }
            "school" -> {
                AnalyticsTracker.setPeopleProperty("entity","Schools")
            }
            "parents" -> {
                AnalyticsTracker.setPeopleProperty("entity","Parents")
            }
            "tutor" -> {
                AnalyticsTracker.setPeopleProperty("entity","Private tutors")
            }

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gender, container, false)
    }

    /**
     * Highlights the chosen card and greys the other, enables next and stores the choice; any
     * value other than "Male" is handled as "Female".
     */
    private fun onSelectGender(gender: String) {
        requireView().findViewById<TextView>(R.id.nextBtn).setBackgroundResource(R.drawable.button_green_bg)
        requireView().findViewById<TextView>(R.id.nextBtn).isEnabled = true
        AnalyticsTracker.keyValue("", gender, "gender_selected")

        if (gender == "Male"){
            this.gender = "Male"
            requireView().findViewById<TextView>(R.id.tvMale).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
            requireView().findViewById<TextView>(R.id.tvFemale).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
            requireView().findViewById<ImageView>(R.id.ivMale).setImageDrawable(resources.getDrawable(R.drawable.male))
            requireView().findViewById<ImageView>(R.id.ivFemale).setImageDrawable(resources.getDrawable(R.drawable.female_grey))
        }
        else{
            this.gender = "Female"
            requireView().findViewById<ImageView>(R.id.ivMale).setImageDrawable(resources.getDrawable(R.drawable.male_grey))
            requireView().findViewById<ImageView>(R.id.ivFemale).setImageDrawable(resources.getDrawable(R.drawable.female))
            requireView().findViewById<TextView>(R.id.tvFemale).setTextColor(ContextCompat.getColor(requireActivity(), R.color.radio_button_selected_color))
            requireView().findViewById<TextView>(R.id.tvMale).setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabled))
        }
    }

    /**
     * Slides try_again_layout down by 200dp converted to pixels over 500 ms, which is 400 px at a
     * density of 2.0; MeaningFadeOutAnimator hides it and resets its offset when the slide ends.
     */
    private fun hideBottomSheet() {         //hide the slider with slide down animation
        val dpValue = 200f // margin in dips
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics) // margin in pixels
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.try_again_layout).animate()
                .translationY(margin)
                .setDuration(500L)
                .setListener(MeaningFadeOutAnimator())
    }

    /**
     * Places try_again_layout 200dp below its resting spot and animates it back to 0 over 500 ms;
     * MeaningFadeInAnimator makes it visible only once the animation starts.
     */
    private fun triggerBottomSheet() {      //showing the slider with slide up animation
        val dpValue = 200f // margin in dips
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics)
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.try_again_layout).translationY = margin
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.try_again_layout).animate()
                .translationY(0f)
                .setDuration(500L)
                .setListener(MeaningFadeInAnimator())
    }


    /**
     * Finishes the slide-down: when it ends, the layout becomes GONE and its translation returns
     * to 0, so a later slide-up starts from its resting position. Exceptions in the end callback,
     * such as requireView throwing after the view is destroyed, are ignored.
     */
    inner class MeaningFadeOutAnimator : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {

            try {
                requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.try_again_layout).visibility = View.GONE
                requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.try_again_layout).translationY = 0.0f
                requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.try_again_layout).clearAnimation()
            } catch (ex: Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
    }

    /**
     * Shows try_again_layout when the slide-up starts and clears any view animation on it when the
     * slide-up ends.
     */
    inner class MeaningFadeInAnimator : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.try_again_layout).clearAnimation()
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
            requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.try_again_layout).visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Packs the phone number and the second string into the arguments bundle so they survive
         * fragment recreation and are read back in onCreate.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String, param2: String) =
                GenderFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, phoneNumber)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
