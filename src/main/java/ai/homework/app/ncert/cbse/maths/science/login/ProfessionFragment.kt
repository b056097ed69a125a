/*
 * Drives the login step where the user picks one of five roles (teacher, school, tutor, parents,
 * student) and then moves on to phone number entry. Tapping a row calls onSelectProfession, which
 * first greys every row through disableEverything, then colours the chosen row, turns the Next
 * button green and enabled, logs the choice and stores its key in profession. Pressing Next runs
 * gotToNextFragment, which copies profession into the user state kept in Paper under "user_state",
 * sets the analytics flag, re-initialises AnalyticsTracker and swaps EnterNumberFragment into the
 * login container.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.paperdb.Paper

/**
 * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
 * constant.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ProfessionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProfessionFragment : Fragment() {

    var list: List<String>? = null


    /**
     * Filled from ARG_PARAM1 in onCreate; stays null when the fragment is created without an
     * arguments bundle.
     */
    var phoneNumber: String? = null
    private var param2: String? = null
    /**
     * Wall-clock milliseconds stamped in onActivityCreated; 0 until that callback runs.
     */
    var time = 0L
    /**
     * Holds the lowercase key of the last tapped row, and gotToNextFragment saves it as the user's
     * entity; it stays "teacher" until a row is tapped.
     */
    var profession: String = "teacher"





    /**
     * Reads both launch strings from the arguments; with no bundle the let block is skipped and
     * both fields keep null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }


    }


    /**
     * Logs the screen-view event and starts the timestamp each time the host activity is created.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.logEvent("profession_screen", null)
        time = System.currentTimeMillis()


    }


    /**
     * Each row passes a fixed lowercase key that must match the branches in onSelectProfession and
     * setProperty, or the tap greys all rows and highlights none.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.llTeacher).setOnClickListener {
            onSelectProfession("teacher")
        }
        requireView().findViewById<LinearLayout>(R.id.llSchool).setOnClickListener {
            onSelectProfession("school")
        }
        requireView().findViewById<LinearLayout>(R.id.llTutor).setOnClickListener {
            onSelectProfession("tutor")
        }
        requireView().findViewById<LinearLayout>(R.id.llParents).setOnClickListener {
            onSelectProfession("parents")
        }
        requireView().findViewById<LinearLayout>(R.id.llStudent).setOnClickListener {
            onSelectProfession("student")
        }

        // Next only advances, and the role saved is whatever profession holds at that moment.
        requireView().findViewById<TextView>(R.id.nextProfession).setOnClickListener {
            gotToNextFragment()
        }

    }

    /**
     * Reads the stored state, falling back to InitState.state when nothing is saved yet, and
     * overwrites entity with the current choice.
     */
    private fun gotToNextFragment() {
        var state: State = Paper.book().read("user_state", InitState.state)
        state.user.entity = profession
        state.user.isMixpanelEventsAllowed = true
        // Analytics stays allowed for every role but one: "teacher" leaves the flag true,
        // "student" sets it false.
        if(profession.equals("student"))
            state.user.isMixpanelEventsAllowed = false

        // The updated state is written before AnalyticsTracker.init and the fragment swap, so the
        // stored state already holds the new flag when they run.
        Paper.book().write("user_state", state)

        AnalyticsTracker.init(requireActivity())
        // commitAllowingStateLoss lets the replacement go ahead even after the activity has saved
        // its state, at the cost that the change may be lost if that state is restored.
        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.login,EnterNumberFragment.newInstance("","")
        ).commitAllowingStateLoss()
    }

    /**
     * Maps a role key to the label sent as the "entity" people property, e.g. "tutor" becomes
     * "Private tutors"; a key not listed sends nothing.
     */
    private fun setProperty(profession: String) {
        when(profession) {
            "student" ->  AnalyticsTracker.setPeopleProperty("entity", "Students")
            "school" -> AnalyticsTracker.setPeopleProperty("entity", "Schools")
            "tutor" -> AnalyticsTracker.setPeopleProperty("entity", "Private tutors")
            "teacher" -> AnalyticsTracker.setPeopleProperty("entity", "Teachers")
            "parents" -> AnalyticsTracker.setPeopleProperty("entity", "Parents")
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profession, container, false)
    }

    /**
     * Factory that puts both strings into the arguments bundle, so they are restored with the
     * fragment when it is recreated.
     */
    companion object {
        /**
         * Lets Java callers write ProfessionFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String, param2: String) =
            ProfessionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, phoneNumber)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


    /**
     * Loads the stored state only to get the user id for the analytics event; every row is greyed
     * before one is highlighted, so only one row ever appears selected.
     */
    private fun onSelectProfession(s: String) {
        var state: State = Paper.book().read("user_state", InitState.state)
        disableEverything()
        requireView().findViewById<TextView>(R.id.nextProfession).setBackgroundResource(R.drawable.button_green_bg)
        // The button is enabled on any tap, even one whose key matches no branch below.
        requireView().findViewById<TextView>(R.id.nextProfession).isEnabled = true
        AnalyticsTracker.keyValue(state.user.id, s, "profession_selected")

        // Each branch stores the key and colours that row's label, its "iam" prefix text and its
        // icon; the pairs are teacher/iam1, school/iam2, tutor/iam3, student/iam4 and
        // parents/iam5.
        when(s) {
            "student" -> {
                profession = "student"
                requireView().findViewById<TextView>(R.id.tvStudent).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )
                requireView().findViewById<TextView>(R.id.iam4).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )
                requireView().findViewById<ImageView>(R.id.ivStudents).setImageResource(R.drawable.student_1)
            }
            "teacher" -> {
                profession = "teacher"
                requireView().findViewById<TextView>(R.id.tvTeacher).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )

                requireView().findViewById<TextView>(R.id.iam1).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )

                requireView().findViewById<ImageView>(R.id.ivTeacher).setImageResource(R.drawable.teacher_1)


            }

            "school" -> {
                profession = "school"
                requireView().findViewById<TextView>(R.id.tvSchool).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )

                requireView().findViewById<TextView>(R.id.iam2).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )

                requireView().findViewById<ImageView>(R.id.ivSchool).setImageResource(R.drawable.school_1)

            }

            "parents" -> {
                profession = "parents"
                requireView().findViewById<TextView>(R.id.tvParents).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )

                requireView().findViewById<TextView>(R.id.iam5).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )
                requireView().findViewById<ImageView>(R.id.ivParents).setImageResource(R.drawable.parent_1)

            }

            "tutor" -> {
                profession = "tutor"
                requireView().findViewById<TextView>(R.id.tvTutor).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )

                requireView().findViewById<TextView>(R.id.iam3).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.radio_button_selected_color
                    )
                )

                requireView().findViewById<ImageView>(R.id.ivTutor).setImageResource(R.drawable.school_1)

            }


        }


    }

    /**
     * Resets all five rows: both texts of each row get the disabled colour, and each icon gets its
     * grey drawable.
     */
    private fun disableEverything() {
        requireView().findViewById<TextView>(R.id.iam1).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )

        requireView().findViewById<TextView>(R.id.iam2).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )

        requireView().findViewById<TextView>(R.id.iam3).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )
        requireView().findViewById<TextView>(R.id.iam4).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )

        requireView().findViewById<TextView>(R.id.iam5).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )

        requireView().findViewById<TextView>(R.id.tvTeacher).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )
        requireView().findViewById<TextView>(R.id.tvSchool).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )
        requireView().findViewById<TextView>(R.id.tvTutor).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )
        requireView().findViewById<TextView>(R.id.tvStudent).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )
        requireView().findViewById<TextView>(R.id.tvParents).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.disabled
            )
        )

        // Resets the icons that the when branches in onSelectProfession replaced with coloured
        // images.
        requireView().findViewById<ImageView>(R.id.ivTutor).setImageResource(R.drawable.grey_school)
        requireView().findViewById<ImageView>(R.id.ivSchool).setImageResource(R.drawable.grey_school)
        requireView().findViewById<ImageView>(R.id.ivTeacher).setImageResource(R.drawable.grey_teacher)
        requireView().findViewById<ImageView>(R.id.ivStudents).setImageResource(R.drawable.grey_student)
        requireView().findViewById<ImageView>(R.id.ivParents).setImageResource(R.drawable.grey_parent)
    }


}
