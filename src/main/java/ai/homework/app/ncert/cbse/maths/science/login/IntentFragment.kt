/*
 * Shows a shuffled list of choices read from Paper storage as checkable rows, and moves on to the
 * home screen when the user taps next. onViewCreated reads "intent_values" and an optional
 * "intent_heading", wraps each value in an unchecked IntentValues and hands the list to
 * IntentAdapter, passing this fragment as its RefreshIntent. onRefreshList turns the next button
 * on only while at least one row is checked. handleNextFlow logs each checked row with the stored
 * user's id, deletes the stored values and replaces the activity with HomeActivity.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.IntentValues
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [IntentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class IntentFragment : Fragment(), RefreshIntent {

    /**
     * Filled from the ARG_PARAM1 argument, and stays null when the fragment has no arguments.
     */
    var phoneNumber: String? = null
    private var param2: String? = null
    var teachingPlace=""
    /**
     * Set in onViewCreated. onRefreshList and handleNextFlow use it with !!, so they must not run
     * before the view is created.
     */
    var intentAdapter: IntentAdapter?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsTracker.logEvent("intent_screen", null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paper must be initialised with a context before any book is read below.
        Paper.init(requireContext())


        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val listIntent = mutableListOf<String>()
        // The values are copied into a new mutable list so they can be shuffled without changing
        // the stored value.
        listIntent.addAll(Paper.book().read("intent_values"))
        val heading = Paper.book().read<String>("intent_heading")
        // An empty heading keeps the text already set in the layout.
        if (heading.isNotEmpty())
            requireView().findViewById<TextView>(R.id.tv_intentFrag).text = heading
        // The order is randomised each time the view is created, so two visits can show the rows
        // in different orders.
        listIntent.shuffle()
        val intentArr = mutableListOf<IntentValues>()
        listIntent.forEach {
            intentArr.add(IntentValues(it, false))
        }
        requireView().findViewById<RecyclerView>(R.id.rvIntent).layoutManager = linearLayoutManager
        intentAdapter = IntentAdapter(intentArr, requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.rvIntent).adapter = intentAdapter
        requireView().findViewById<TextView>(R.id.nextIntent).setOnClickListener {
            AnalyticsTracker.logEvent("next_intent_clicked", null)

            handleNextFlow()
        }
    }

    private fun handleNextFlow() {


        // Falls back to InitState.state when no "user_state" is saved, so state.user.id then comes
        // from that default.
        val state = Paper.book().read<State>("user_state", InitState.state)


        // Each checked row sends its own event, so three checked rows send three intent_checked
        // events before navigation.
        for (userIntent in intentAdapter!!.getArray())
            if (userIntent.isChecked) {
                AnalyticsTracker.multipleEvent2(
                    "intent_checked",
                    "checked_text",
                    userIntent.text,
                    "number",
                    state.user.id
                )
            }
        Paper.book().delete("intent_values")
        startActivity(Intent(requireActivity(), HomeActivity::class.java))
        // Finishing the host activity stops back navigation from returning to this screen.
        requireActivity().finish()

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intent, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber Phone number.
         * @param param2 Parameter 2.
         * @return A new instance of fragment IntentFragment.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String, param2: String) =
            IntentFragment().apply {
                // Stored as arguments so that onCreate can read them back when the fragment is
                // recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, phoneNumber)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onRefreshList() {
        // The number of checked rows decides the button state. With none checked it turns gray and
        // is disabled. With one or more it turns green and is enabled.
        val list = intentAdapter!!.getArray().filter { it.isChecked }


        if (list.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.nextIntent)
                .setBackgroundResource(R.drawable.button_green_bg)

            requireView().findViewById<TextView>(R.id.nextIntent).isEnabled = true
        } else {
            requireView().findViewById<TextView>(R.id.nextIntent)
                .setBackgroundResource(R.drawable.button_gray_bg)
            requireView().findViewById<TextView>(R.id.nextIntent).isEnabled = false


        }
    }
}
