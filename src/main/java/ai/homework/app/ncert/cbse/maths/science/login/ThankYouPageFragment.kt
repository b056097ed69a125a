/*
 * Shows a thank-you screen, marks the stored user as having finished this flow, and offers a chat
 * button that opens a WhatsApp link built from remote-config values. When the view is created, it
 * updates the user state saved with Paper and then starts a remote-config fetch. That fetch's
 * completion listener parses the "share_values" JSON into shareValues. The chat button does
 * nothing until that listener has set shareValues, so a tap before the fetch completes is ignored.
 * If opening the WhatsApp link throws, the message goes to a generic share chooser instead.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.ShareValues
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import io.paperdb.Paper
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Use the [ThankYouPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ThankYouPageFragment : Fragment() {
    /**
     * Set only by the remote-config completion listener and null until then; the chat button
     * checks it before use.
     */
    var shareValues: ShareValues? = null
    private lateinit var remoteConfig: FirebaseRemoteConfig


    /**
     * Read from the ARG_PARAM1 argument in onCreate, and null when the fragment has no arguments.
     */
    var phoneNumber: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logs the screen view once per activity creation, with no extra parameters.
        AnalyticsTracker.logEvent("thank_you_screen", null)
    }

    /**
     * Applies a 36-second minimum fetch interval and then fetches at once; the settings task is
     * not awaited before getResponse runs.
     */
    private fun handleRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(36)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        getResponse()
    }

    private fun getResponse() {
        try {
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(requireActivity()) {
                        val jsonVals = remoteConfig.getString("share_values")
                        shareValues = Gson().fromJson(jsonVals, ShareValues::class.java)
                    }
        } catch (e: Exception) {
            e.printStackTrace()

            Log.d("remote", e.message!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvChatWithUs).setOnClickListener {
            if (shareValues != null) {
                AnalyticsTracker.multipleEvent2(
                    "thank_you_chat_button_clicked",
                    "number",
                    shareValues!!.number_thankyou,
                    "message",
                    shareValues!!.message_thankyou
                )
                handleWhatsapp(shareValues!!.number_thankyou, shareValues!!.message_thankyou)
            }
        }
        // Falls back to InitState.state when nothing is stored under "user_state". The object is
        // then written back under the same key, so later reads see isSchool and the "thankyou"
        // flow state.
        val state = Paper.book().read<State>("user_state", InitState.state)
        state.user.isSchool = true

        //mark the flow of the current user as having completed the thankyou flow.
        state.user.flowState = "thankyou"
        Paper.book().write("user_state", state)

        handleRemoteConfig()

    }

    private fun handleWhatsapp(whatsAppNumber: String?, whatsAppMessage: String?) {
        try {
            // Both values must be non-null and non-empty; otherwise nothing is launched and no
            // fallback runs.
            if (whatsAppNumber != null && whatsAppNumber != "" && whatsAppMessage != null && whatsAppMessage != "") {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://wa.me/$whatsAppNumber/?text=${Uri.encode(whatsAppMessage)}")
                startActivity(intent)
            }
        } catch (e: Exception) {
            // Any exception, such as no app being able to open the link, falls back to sharing
            // only the message text.
            shareWithOthers(whatsAppMessage)
        }
    }

    private fun shareWithOthers(shareBody: String?) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, ""))

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_thankyou, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber Phone number.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ThankYouPageFragment.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String, param2: String) =
                ThankYouPageFragment().apply {
                    // Stores both values in the arguments bundle, which the framework restores on
                    // recreation and onCreate reads back into phoneNumber and param2.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, phoneNumber)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
