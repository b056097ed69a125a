/*
 * Lets a teacher pick where they teach, among school, institute and own, then moves the sign-up
 * wizard on. Each option's tap goes through onSelectProfession. That method grays all three
 * options via disableEverything, highlights the tapped one, enables Next and keeps the choice in
 * teachingPlace. Next writes the choice into the stored State and logs it with the time spent
 * since onActivityCreated. It then replaces the screen with GradesFragment for "own", or with
 * SchoolNameFragment otherwise.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import io.paperdb.Paper

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [TeachingPlaceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TeachingPlaceFragment : Fragment() {
    var phoneNumber: String? = null
    private var param2: String? = null
    /**
     * Holds the last option tapped. It is written only by onSelectProfession and read when Next is
     * tapped.
     */
    var teachingPlace = ""
    /**
     * Epoch milliseconds taken in onActivityCreated, marking the start of the span reported as
     * time_taken.
     */
    var time: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.logEvent("teaching_place_screen", null)
        time = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three options share one handler and differ only in the string they pass.
        requireView().findViewById<LinearLayout>(R.id.llInstitute).setOnClickListener {
            onSelectProfession("institute")
        }

                requireView().findViewById<LinearLayout>(R.id.llSchool).setOnClickListener {
            onSelectProfession("school")

        }

                requireView().findViewById<LinearLayout>(R.id.llOwn).setOnClickListener {
            onSelectProfession("own")
        }

        // Reads the stored state fresh so the fields from earlier wizard steps survive the write.
        requireView().findViewById<TextView>(R.id.nextTeachingPlace).setOnClickListener {
            val state =
                Paper.book().read("user_state",
                    InitState.state) as State
            state.user.teachingPlace = teachingPlace
            Paper.book().write("user_state", state)
            // Passes the current time and the start time to HomeWorkApp.convertSecondsToHMmSs,
            // whose result is logged as time_taken.
            val timeTaken = HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(),time)
            AnalyticsTracker.multipleEvent3(
                "teaching_place_selected",
                "place", teachingPlace,
                "number", state.user.id,
                "time_taken", timeTaken
            )
            // Only "own" skips the school-name step. "school", "institute" and the initial value
            // all go to SchoolNameFragment, which receives the choice as its second argument.
            if (teachingPlace == "own") {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.login,
                        GradesFragment.newInstance("", "")
                    ).commitAllowingStateLoss()
            } else {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.login,
                        SchoolNameFragment.newInstance(
                            "",
                            teachingPlace
                        )
                    ).commitAllowingStateLoss()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        val view = inflater.inflate(R.layout.fragment_teachingplace, container, false)
        return view
    }

    /**
     * Reads the stored state only for the user id sent with the analytics events. Those events
     * fire on every tap, including repeated taps on the same option.
     */
    private fun onSelectProfession(profession: String) {
        val state =
            Paper.book().read("user_state",
                InitState.state) as State
        // Must run before the highlight below so that exactly one option ends up selected.
        disableEverything()

        requireView().findViewById<TextView>(R.id.nextTeachingPlace)
            .setBackgroundResource(R.drawable.button_green_bg)



        // Next becomes usable after a choice and stays enabled once any option has been tapped.
        requireView().findViewById<TextView>(R.id.nextTeachingPlace)
            .isEnabled = true


        AnalyticsTracker.setPeopleProperty("teaching_place", profession)
        AnalyticsTracker.keyValue(state.user.id,profession,"teaching_place_selected")
        // A value outside the three cases would leave every option gray and teachingPlace
        // unchanged; every caller here passes one of the three.
        when (profession) {

            "school" -> {
                teachingPlace = "school"
                requireView().findViewById<TextView>(R.id.tvSchool)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.radio_button_selected_color
                        )
                    )
                requireView().findViewById<LinearLayout>(R.id.llCircleSchool)
                    .setBackgroundResource(R.drawable.circle_selected)
            }
            "institute" -> {
                teachingPlace = "institute"
                requireView().findViewById<TextView>(R.id.tvInstitute)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.radio_button_selected_color
                        )
                    )
                requireView().findViewById<LinearLayout>(R.id.llCircleInstitute)
                    .setBackgroundResource(R.drawable.circle_selected)
            }
            "own" -> {
                teachingPlace = "own"
                requireView().findViewById<TextView>(R.id.tvOwn)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.radio_button_selected_color
                        )
                    )
                requireView().findViewById<LinearLayout>(R.id.llCircleOwn)
                    .setBackgroundResource(R.drawable.circle_selected)
            }
        }
    }

    /**
     * Resets all three options to the gray circle and the disabled text color.
     */
    private fun disableEverything() {
        requireView().findViewById<LinearLayout>(R.id.llCircleInstitute)
            .setBackgroundResource(R.drawable.circle_gray)
        requireView().findViewById<LinearLayout>(R.id.llCircleOwn)
            .setBackgroundResource(R.drawable.circle_gray)
        requireView().findViewById<LinearLayout>(R.id.llCircleSchool)
            .setBackgroundResource(R.drawable.circle_gray)

        requireView().findViewById<TextView>(R.id.tvInstitute)
            .setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.disabled)
            )
        requireView().findViewById<TextView>(R.id.tvSchool)
            .setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.disabled)
            )
        requireView().findViewById<TextView>(R.id.tvOwn)
            .setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.disabled)
            )
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TeachingPlaceFragment.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String, param2: String) =
            TeachingPlaceFragment().apply {
                // phoneNumber is stored under ARG_PARAM1 and read back in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, phoneNumber)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
