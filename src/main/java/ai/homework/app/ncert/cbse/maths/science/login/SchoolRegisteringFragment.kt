/*
 * Shows the class-selection screen in the login flow. When the view is created, it reads the
 * stored user state from Paper, marks any user whose entity is not "teacher" as registering a
 * school, and saves the state back. It then fetches the "school_flow" remote config JSON and turns
 * its options into ClassItem entries for the class spinner's adapter. It also keeps the config's
 * display image for the next screen. Picking a class through the SchoolAdd callback records the
 * choice, closes the spinner popup after a delay and enables Next, which opens
 * TeachingPlaceFragment for teachers and SchoolLandingFragment otherwise.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.ClassItem
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.SchoolFlow
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner

import androidx.fragment.app.Fragment

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import io.paperdb.Paper

import kotlinx.android.synthetic.main.fragment_school_reg.*
import kotlinx.android.synthetic.main.fragment_school_reg.view.*

import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SchoolRegisteringFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SchoolRegisteringFragment : Fragment(), SchoolAdd {
    /**
     * Filled from the ARG_PARAM1 argument in onCreate and not read anywhere else in this class.
     */
    var phoneNumber: String? = null
    private var param2: String? = null
    /**
     * Text of the chosen class, set in onClassSelected and sent as the "who" people property when
     * Next is tapped.
     */
    var selection: String = ""
    var shareValues: SchoolFlow? = null
    /**
     * Set to the config's display_image and passed to SchoolLandingFragment; stays empty if the
     * config callback has not run yet or the JSON parsed to null.
     */
    var image: String = ""
    var cta: String = ""

    /**
     * Stays null until the remote config callback builds it.
     */
    var listResponse: MutableList<ClassItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AnalyticsTracker.logEvent("register_as_school_screen", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // InitState.state is used when no "user_state" entry exists; the Next handler below acts
        // on this snapshot, read once.
        val state = Paper.book().read("user_state", InitState.state) as State
        tvNextB.setOnClickListener {
            AnalyticsTracker.setPeopleProperty(
                "who",
                selection
            )
            if (state.user.entity == "teacher") {
                // commitAllowingStateLoss lets the replace run even after the activity saved its
                // state, at the risk that the change is not restored later.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.login, TeachingPlaceFragment.newInstance("", ""))
                    .commitAllowingStateLoss()
            } else {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.login, SchoolLandingFragment.newInstance("", image))
                    .commitAllowingStateLoss()
            }
        }

        // Teachers keep their existing flags; every other entity is marked as a school
        // registration before the state is written back.
        if (state.user.entity != "teacher") {
            state.user.isSchool = true
            state.user.flowState = "reg"
        }
        Paper.book().write("user_state", state)

        handleRemoteConfig()

        // Highlights the box and points the arrow up before opening the spinner; the delayed block
        // in onClassSelected puts both back.
        llClassBackground.setOnClickListener {
            llClassBackground.setBackgroundResource(R.drawable.enter_number_red_bg)
            ivImageClassDropDown.setImageResource(R.drawable.octo_up_arrow)
            spinnerClass.performClick()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_school_reg, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber Phone number.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SchoolRegisteringFragment.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String, param2: String) =
            SchoolRegisteringFragment().apply {
                // The bundle survives fragment recreation, which is why onCreate reads the values
                // from arguments.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, phoneNumber)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onClassSelected(text: String, value: String, pos: Int) {

        AnalyticsTracker.multipleEvent2(
            "selected_class",
            "value",
            text,
            "selected_class_value",
            text
        )

        tvClassDefault.text = text
        this.selection = text
        tvClassDefault.setTextColor(resources.getColor(R.color.text_spinner))

        // Close the spinner popup shortly after a selection
        android.os.Handler(Looper.myLooper()!!).postDelayed({

            // After 500 ms the view may already be destroyed, so the spinner is checked again
            // before touching it.
            if (view?.spinnerClass != null) {
                try {
                    // The spinner's declared onDetachedFromWindow is invoked through reflection to
                    // dismiss its popup; if this throws, the trace is printed and the box and
                    // arrow stay highlighted.
                    val methodInvoke: Method =
                        Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    methodInvoke.isAccessible = true
                    methodInvoke.invoke(view?.spinnerClass)
                    llClassBackground.setBackgroundResource(R.drawable.enter_number_bg)
                    ivImageClassDropDown.setImageResource(R.drawable.octo_down_arrow)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)

        // Next is enabled here, so the user must pick a class before moving on.
        tvNextB.setBackgroundResource(R.drawable.button_green_bg)
        tvNextB.isEnabled = true

    }

    // RemoteConfig
    private lateinit var remoteConfig: FirebaseRemoteConfig

    private fun handleRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 36-second minimum interval, fetchAndActivate can reuse values fetched within the
        // last 36 seconds instead of contacting the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        getResponse()
    }

    private fun getResponse() {
        try {
            // The listener is tied to the activity, so it is dropped when the activity stops; it
            // runs on both success and failure, reading whatever values are active.
            remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity()) {

                val value = remoteConfig.getString("school_flow")
                // Gson returns null for an empty string, which ends the handler and leaves image,
                // cta and listResponse as they were.
                shareValues = Gson().fromJson(value, SchoolFlow::class.java)
                    ?: return@addOnCompleteListener
                image = shareValues!!.display_image
                cta = shareValues!!.cta

                listResponse = arrayListOf()
                val size = shareValues!!.options.size
                // Each option string fills three fields of its item, with false as the flag; for
                // example, option "Class 6" becomes ClassItem("Class 6", "Class 6", false, "Class
                // 6").
                for (index in 0 until size) {
                    val cto = shareValues!!.options[index]
                    val display_value = shareValues!!.options[index]
                    val option = shareValues!!.options[index]
                    listResponse!!.add(ClassItem(cto, display_value, false, option))
                }

                // The fetch finishes asynchronously, so the fragment may be detached or its view
                // gone; the list is kept but no adapter is attached then.
                if (!isAdded || view == null) return@addOnCompleteListener
                val schoolDropDownAdapter = DropDownSchoolAdapter(
                    requireActivity(),
                    0,
                    listResponse,
                    this,
                    "class"
                )

                schoolDropDownAdapter.setDropDownViewResource(R.layout.checkedtextview)
                spinnerClass.adapter = schoolDropDownAdapter
                // The progress bar is hidden only once the adapter is in place.
                progressBarReg.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.d("remote", ex.message!!)
        }
    }

}
