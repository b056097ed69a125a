/*
 * Shows an onboarding grid of grades, lets the user check one or more, and saves the choice before
 * moving on to subject selection. On view creation it loads the stored user state with Paper,
 * fetches the on_boarding JSON from Firebase Remote Config and builds the grid from its class_list
 * through handleResponse. Taps in GradesAdapter flip isChecked on items of the shared list and
 * call back onGradesClicked, which enables the next button only while at least one grade is
 * checked. The next button runs sendRequest, which joins the checked labels, stores them in
 * user_state, logs timing analytics and replaces the login container with SubjectsArrayFragment.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.OnBoardingDetails
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.SubjectsItem
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import io.paperdb.Paper

import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [GradesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GradesFragment : Fragment(), GradesClicked {
  var phoneNumber: String? = null
  private var param2: String? = null
  /**
   * Shared with GradesAdapter, which toggles isChecked on these same items; onGradesClicked and
   * sendRequest read it, and it stays null until handleResponse runs.
   */
  var list: MutableList<SubjectsItem>? = null
  /**
   * Start time in milliseconds, set in onActivityCreated and used by sendRequest as the base for
   * both time analytics values.
   */
  var time: Long = 0
  private lateinit var remoteConfig: FirebaseRemoteConfig
  /**
   * Starts as InitState.state and is replaced by the stored user_state in onViewCreated; here it
   * only decides the header text.
   */
  private var state: State = InitState.state

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      phoneNumber = it.getString(ARG_PARAM1)
      param2 = it.getString(ARG_PARAM2)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    AnalyticsTracker.logEvent("grades_screen", null)

    time = System.currentTimeMillis()
  }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Paper has to be initialised before the book reads below and in sendRequest.
    Paper.init(requireActivity().applicationContext)

    // Falls back to InitState.state when nothing is stored under user_state yet.
    state = Paper.book().read("user_state", InitState.state)

    remoteConfig = FirebaseRemoteConfig.getInstance()

    // A fetch may reuse cached values if the last fetch was less than 36 seconds ago.
    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(36L)
        .build()
    remoteConfig.setConfigSettingsAsync(configSettings)

    // The grid stays empty until the asynchronous fetch completes and handleResponse builds it.
    getResponse()

    requireView().findViewById<TextView>(R.id.gradesNextButton).setOnClickListener {
      sendRequest()
    }

      // For a parent user the header asks about the kids' grades instead of the user's own.
      if(state.user.entity == "parents")
          requireView().findViewById<TextView>(R.id.tvGradeHeader).text = "Which grades/classes\nyour kids are in?"

  }

  private fun getResponse() {
    try {
      // The completion listener is scoped to the activity; the outer catch only covers errors
      // thrown while starting the fetch, not those inside the listener.
      remoteConfig.fetchAndActivate()
          .addOnCompleteListener(requireActivity()) {
            try {
              // The on_boarding value is JSON whose class_list gives the grade labels. If parsing
              // fails, the error is logged and an empty grid is shown with a short message.
              val lessons = remoteConfig.getString("on_boarding")
              val sub = Gson().fromJson(lessons, OnBoardingDetails::class.java)

              handleResponse(sub.class_list)
            }
            catch (e: Exception) {
              Log.e("remote", "on_boarding could not be read", e)
              // Skipping this when the view is gone keeps requireView and requireActivity from
              // running after the fragment's view has been destroyed.
              if (view != null) {
                handleResponse(null)
                Toast.makeText(requireActivity(), "Could not load grades", Toast.LENGTH_SHORT).show()
              }
            }
          }
    }catch (e: Exception){
      e.printStackTrace()
      Log.d("remote",e.message!!)
    }
  }

  private fun handleResponse(script: List<String>?) {
    // A fresh list on each call, so a later response replaces the grid rather than appending; for
    // example class_list ["6", "7"] gives two unchecked items.
    list = mutableListOf()

    if(script != null && script.isNotEmpty()) {
      for(i in script.indices) {
        val subjectsItem = SubjectsItem(script[i], false)

        list!!.add(subjectsItem)
      }
    }

    // The adapter gets this same list object, so its toggles are what onGradesClicked and
    // sendRequest later see.
    val adapter = GradesAdapter(requireActivity(), this, list!!)

    requireView().findViewById<RecyclerView>(R.id.rvClassGrid).layoutManager = GridLayoutManager(activity, 2)
    requireView().findViewById<RecyclerView>(R.id.rvClassGrid).adapter = adapter
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_grades, container, false)
  }

  private fun sendRequest() {
    try {
      var correct = ""
      for (i in list!!.indices) {
        if (list!![i].isChecked) {
          correct += list!![i].text + ", "
        }
      }
      // Drops the trailing separator: checked "6" and "8" build "6, 8, ", which becomes "6, 8".
      correct = correct.substring(0, correct.length - 2)

      // Reads user_state again from storage rather than using the state field, then writes it back
      // with only grades changed.
      val state = Paper.book().read("user_state", InitState.state)

      state.user.grades = correct

      Paper.book().write("user_state", state)

      // Time spent on this screen since onActivityCreated, and time since the reg_time value
      // stored earlier in registration.
      val timeSpent = HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(), time)
      val timeTakenForReg =
        HomeWorkApp.convertSecondsToHMmSs(Paper.book().read<Long>("reg_time"), time)

      AnalyticsTracker.multipleEvent4(
        AnalyticsTracker.EVENT_GRADES_SELECTED,
        "grades",
        correct,
        "number",
        state.user.id,
        "time_taken",
        timeSpent,
        "time_taken_for_registration",
        timeTakenForReg
      )

      // commitAllowingStateLoss lets the switch go through even if the activity has already saved
      // its state.
      requireActivity().supportFragmentManager.beginTransaction()
        .replace(R.id.login, SubjectsArrayFragment.newInstance("", ""))
        .commitAllowingStateLoss()
    } catch (e: Exception) {

    }
  }

  override fun onGradesClicked(position: Int, bookingId: String) {
    // Checks the whole list, not just the tapped item, so unchecking one of two checked grades
    // keeps the button enabled.
    val check = list!!.any { it.isChecked }

    if(check) {
      requireView().findViewById<TextView>(R.id.gradesNextButton).setBackgroundResource(R.drawable.button_green_bg)
      requireView().findViewById<TextView>(R.id.gradesNextButton).isEnabled = true
      // Saves the last tapped position while any grade is checked, which can be an item that was
      // just unchecked.
      Paper.book().write("grade_selected", position)
    }
    else {
      requireView().findViewById<TextView>(R.id.gradesNextButton).setBackgroundResource(R.drawable.button_gray_bg)
      requireView().findViewById<TextView>(R.id.gradesNextButton).isEnabled = false
    }
  }

  /**
   * Binds each SubjectsItem to a square cell whose colours show isChecked, and on a tap flips that
   * item in the list it was given, redraws all cells, then reports the tap to itemClicked.
   */
  class GradesAdapter(private var ctx: Context, private var itemClick: GradesClicked, private var answerList: MutableList<SubjectsItem>) : RecyclerView.Adapter<GradesAdapter.ViewHolder>() {
    private val itemClicked: GradesClicked = itemClick

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
      val llGradesSquare: LinearLayout = itemView.findViewById(R.id.llGradesSquare)
      val tvGrades: TextView = itemView.findViewById(R.id.tvGrades)
      val llGrade: LinearLayout = itemView.findViewById(R.id.llGrade)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val view =
          LayoutInflater.from(parent.context).inflate(R.layout.grades_grid_item, parent, false)
      return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      holder.tvGrades.text = answerList[position].text
      if (answerList[position].isChecked) {
        holder.tvGrades.setTextColor(ContextCompat.getColor(ctx, R.color.circle_selected))
        holder.llGradesSquare.setBackgroundResource(R.drawable.square_selected)
      } else {
        holder.tvGrades.setTextColor(ContextCompat.getColor(ctx, R.color.disabled))
        holder.llGradesSquare.setBackgroundResource(R.drawable.square_gray)
      }
      holder.llGrade.setOnClickListener {
        // Mutates the item shared with the fragment before redrawing, so the fragment sees the new
        // state when onGradesClicked runs.
        answerList[position].isChecked = answerList[position].isChecked.not()
        notifyDataSetChanged()
        itemClicked.onGradesClicked(position, answerList[position].text)
      }
    }

    override fun getItemCount(): Int {
      return answerList.size
    }
  }

  companion object {
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param phoneNumber Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GradesFragment.
     */
    @JvmStatic
    fun newInstance(phoneNumber: String, param2: String) =
        GradesFragment().apply {
          arguments = Bundle().apply {
            // Read back under the same keys in onCreate.
            putString(ARG_PARAM1, phoneNumber)
            putString(ARG_PARAM2, param2)
          }
        }
  }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
