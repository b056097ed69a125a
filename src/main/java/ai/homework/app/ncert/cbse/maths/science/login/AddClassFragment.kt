/*
 * Shows the add-class screen of the login flow and sends the user on to class setup. onCreate
 * reads the phone number and a second value from the arguments that newInstance writes under
 * "param1" and "param2". When the view is created, a click handler on the add-class row replaces
 * the login container with SetupClassFragment in "registration" mode. The persisted user state in
 * Paper storage also gets its flowState set to "add".
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.setup_class.SetupClassFragment
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import io.paperdb.Paper

import kotlin.jvm.JvmStatic

class AddClassFragment : Fragment() {

    /**
     * Comes from the "param1" key, under which newInstance puts the phone number, and stays null
     * when the fragment has no arguments.
     */
    var phoneNumber: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_class, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.logEvent("add_class_screen", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.llAddClass).setOnClickListener {
            // commitAllowingStateLoss lets the replace run after the activity has saved its state,
            // but the transaction can then be lost if the activity is recreated.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    R.id.login, SetupClassFragment.newInstance(
                        "registration", ""
                    )
                ).commitAllowingStateLoss()
        }
        // Falls back to InitState.state when nothing is stored under "user_state", so the write
        // below creates that entry on the first visit.
        val state: State = Paper.book().read(
            "user_state",
            InitState.state
        )
        // Runs on every view creation, not only on a click, so flowState is "add" whenever this
        // screen is shown.
        state.user.flowState = "add"
        Paper.book().write("user_state", state)

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber Phone number.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AddClassFragment.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String, param2: String) =
            AddClassFragment().apply {
                // These keys must match the ones onCreate reads, or phoneNumber and param2 stay
                // null.
                arguments = Bundle().apply {
                    putString("param1", phoneNumber)
                    putString("param2", param2)
                }
            }
    }
}
