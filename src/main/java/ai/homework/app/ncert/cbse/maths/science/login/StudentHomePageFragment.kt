/*
 * Shows the waiting screen for a student or a parent who is not yet in a class, with a button that
 * shares a Remote Config message to the com.whatsapp app. onViewCreated reads the stored State and
 * fills the texts according to whether phoneNumber equals "parents". It then marks the state as
 * being at the student home and writes it back, and finally starts a short loader animation and
 * the Remote Config fetch. The fetch fills shareValues asynchronously. The button's listener reads
 * shareValues at tap time, so taps made before the fetch completes do nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.ShareValues
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import io.paperdb.Paper

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class StudentHomePageFragment : Fragment() {
    var phoneNumber: String? = null

    private var param2: String? = null
    /**
     * Bound to the looper of the thread that constructs the fragment, so construction on a thread
     * without a looper fails on the !! here. Both animation steps are posted to this handler.
     */
    private val handler = Handler(Looper.myLooper()!!)
    var url = ""
    /**
     * Null until the Remote Config listener in getResponse parses "share_values". The chat button
     * ignores taps while it is null.
     */
    var shareValues: ShareValues? = null
    private lateinit var remoteConfig: FirebaseRemoteConfig
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.logEvent("student_parents_home_screen", null)

    }

    /**
     * Sets a minimum fetch interval of 36 seconds, so a fetch within that span of the last one can
     * be served from cached values, then starts the fetch.
     */
    private fun handleRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(36)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        getResponse()
    }

    private fun getResponse() {
        try {
            // The listener runs on completion whether the fetch succeeded or not, and it is tied
            // to the activity. activity!! throws if the fragment is detached; the catch below logs
            // that.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(
                    activity!!
                ) {
                    val string = remoteConfig.getString("share_values")
                    // Replaces shareValues with what Gson parses from the current value. This runs
                    // later, inside the listener, so a parse exception here is not caught by the
                    // surrounding try.
                    shareValues = Gson().fromJson(string, ShareValues::class.java)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("remote", e.message!!)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to InitState.state when nothing is stored under "user_state".
        val state = Paper.book().read("user_state",InitState.state) as State
        AnalyticsTracker.setUserPropertiesFb(state.user.id, state.user.gender, state.user.firstName)
        // Picks the parents or students message using the same phoneNumber check as the texts
        // below, logs it together with the user's entity, and then shares it.
        requireView().findViewById<TextView>(R.id.tvChatWithUs).setOnClickListener {
            if (shareValues != null) {
                if (phoneNumber == "parents") {
                    AnalyticsTracker.multipleEvent2(
                        "request_teacher_chat_button_clicked",
                        "message", shareValues!!.message_parents,
                        "entity", state.user.entity
                    )
                    handleWhatsapp(shareValues!!.message_parents)
                } else {
                    AnalyticsTracker.multipleEvent2(
                        "request_teacher_chat_button_clicked",
                        "message", shareValues!!.message_students,
                        "entity", state.user.entity
                    )
                    handleWhatsapp(shareValues!!.message_students)
                }
            }
        }

        val classroomId = AppConstants.DeepLinkStudentVariables.classroomID
        Log.d("TAG", "onViewCreated: classroomId in StudentFragment is : $classroomId")

       if (phoneNumber == "parents") {
            requireView().findViewById<TextView>(R.id.tvChatWithUs).text =
                "Request the teacher"
            requireView().findViewById<TextView>(R.id.tvTextBodyStudent).text =
                "Please ask the teacher\nto add your kid to the\nHomeworkApp class"
            url =
                "https://play.google.com/store/apps/details?id=ai.homework.app.ncert.cbse.maths.science&referrer=parent"
        } else {
            requireView().findViewById<TextView>(R.id.tvTextBodyStudent).text =
                "Please ask your teacher to add\nyou to the HomeworkApp class"
            requireView().findViewById<TextView>(R.id.tvChatWithUs).text =
                "Request your teacher"
            url =
                "https://play.google.com/store/apps/details?id=ai.homework.app.ncert.cbse.maths.science&referrer=student"
        }


        // The flag changes reach storage only through the write below, so that write must come
        // after them.
        state.isInitialized = true
        state.user.isStudentHomePage = true
        state.user.flowState = "student_home"
        Paper.book().write("user_state",state)
        // Runs after the view exists because the animation steps look up views by id. The click
        // listener above is already set before the fetch starts.
        showErrorAnimation()
        handleRemoteConfig()

    }


    /**
     * Starts the loader looping at 500 ms and calls clearAnimation on it at 1000 ms. Each step
     * first checks that the fragment still has a view with that id, so a step that fires after the
     * view is gone does nothing.
     */
    private fun showErrorAnimation() {
        try {
            handler.postDelayed({
                if (view?.findViewById<View>(R.id.animErrorStudent) != null) {
                    requireView().findViewById<LottieAnimationView>(R.id.animErrorStudent)
                        .setAnimation("books_loader.json")
                    requireView().findViewById<LottieAnimationView>(R.id.animErrorStudent)
                        .loop(true)
                    requireView().findViewById<LottieAnimationView>(R.id.animErrorStudent)
                        .playAnimation()
                }
            }, 500)

            handler.postDelayed({
                if (view?.findViewById<View>(R.id.animErrorStudent) != null) {
                    requireView().findViewById<LottieAnimationView>(R.id.animErrorStudent)
                        .clearAnimation()
                }
            }, 1000)
        } catch (e: Exception) {

        }
    }

    /**
     * Sends plain text through ACTION_SEND limited to the com.whatsapp package, so no chooser
     * offers other apps.
     */
    private fun handleWhatsapp(message: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.setPackage("com.whatsapp")
        intent.putExtra(Intent.EXTRA_TEXT, message)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // WhatsApp is not installed; nothing to share with
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_student_homepage, container, false)
        return view
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment StudentHomePageFragment.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String, param2: String) =
            StudentHomePageFragment().apply {
                // phoneNumber is stored under ARG_PARAM1 and read back in onCreate. Passing
                // "parents" selects the parent texts and the parent message.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, phoneNumber)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
