/*
 * Collects, for each stored grade, the subjects the teacher teaches, then registers the teacher
 * with the server. onViewCreated splits the stored grades, waits for Remote Config, and gives each
 * grade its own unchecked copy of the subjects list. The adapter binds one dropdown per grade to
 * that copy, so the check marks live in subjectsOfGrade. The Next listener merges the checked
 * items of all grades, stores them and calls sendRegistrationRequest. That call's callback either
 * stores the returned teacher id and replaces the screen with AddClassFragment, or shows a toast.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.OnBoardingDetails
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.SubjectsItem
import ai.homework.app.ncert.cbse.maths.science.model.TeacherAccount
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.paperdb.Paper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Last step of the old sign-up wizard: a row per grade the teacher chose, each asking its subjects from
 * the Remote Config on_boarding list. Next keeps the subjects in the stored state, sends the sign-up with
 * everything the wizard kept, and goes on to adding the first class.
 */
class SubjectsArrayFragment : Fragment() {
    /**
     * Filled in onViewCreated from state.user.grades. It gives the row titles and the row count,
     * and it is sent as "classes".
     */
    private var grades: List<String> = emptyList()
    /**
     * Index-aligned with grades: entry i holds the subject items of grade i. It stays empty until
     * Remote Config answers, so tapping Next before then does nothing.
     */
    private var subjectsOfGrade: List<ArrayList<SubjectsItem>> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subjects, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = Paper.book().read("user_state", InitState.state) as State
        // Splits on comma plus space, the same separator used when the subjects are joined below;
        // "6, 7" gives ["6", "7"].
        grades = state.user.grades.split(", ")
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The completion listener runs on success and failure alike, and it hides the progress bar
        // in both cases.
        remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity()) {
            try {
                val lists = Gson().fromJson(remoteConfig.getString("on_boarding"), OnBoardingDetails::class.java)
                // Builds new SubjectsItem objects for each grade, so checking Maths under one
                // grade leaves it unchecked under the others. Two grades and three subjects give
                // six items.
                subjectsOfGrade = grades.map { ArrayList(lists.subjects_list.map { SubjectsItem(it, false) }) }
                view.findViewById<RecyclerView>(R.id.rvRecyclerSubjects).layoutManager = LinearLayoutManager(activity)
                view.findViewById<RecyclerView>(R.id.rvRecyclerSubjects).adapter = GradeSubjectsAdapter()
            } catch (e: Exception) {
                Log.e("SubjectsArrayFragment", "could not read subjects", e)
                showError("Could not load subjects. Please try again.")
            }
            view.findViewById<View>(R.id.progressBarSubject).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.nextSubjects).setOnClickListener {
            // A subject checked under several grades counts once. Maths checked for 6 and 7, plus
            // Science for 7, gives ["Maths", "Science"] in first-seen order. With nothing checked,
            // the tap is ignored.
            val subjects = subjectsOfGrade.flatten().filter { it.isChecked }.map { it.text }.distinct()
            if (subjects.isNotEmpty()) {
                // Rereads the stored state so the write keeps what the earlier wizard steps
                // stored.
                val state = Paper.book().read("user_state", InitState.state) as State
                state.user.subjects = subjects.joinToString(", ")
                Paper.book().write("user_state", state)
                sendRegistrationRequest(state, subjects)
            }
        }
    }

    /** The sign-up: what the wizard's steps kept, with the grades as classes and the subjects chosen. */
    private fun sendRegistrationRequest(state: State, subjects: List<String>) {
        val params: MutableMap<String, Any?> = ArrayMap()
        params["phone_number"] = state.user.id
        params["name"] = state.user.firstName
        params["email"] = state.user.email
        params["entity"] = state.user.entity
        params["gender"] = state.user.gender
        params["classes"] = grades
        params["subjects"] = subjects
        params["teaching_place"] = state.user.teachingPlace
        params["school_institute"] = state.user.schoolName
        params["teaching_place_id"] = state.user.teachingPlaceID
        params["teaching_place_primary_text"] = state.user.teachingPlacePrimaryText
        params["teaching_place_secondary_text"] = state.user.teachingPlaceSecondaryText
        params["whatsapp_consent"] = state.user.isWhatsappConsent
        // Android's JSONObject turns the grade list and the subject list into JSON arrays in the
        // body.
        val body = JSONObject(params as Map<*, *>).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // state.server is the first argument to teacherAccount. Retrofit on Android delivers this
        // callback on the main thread.
        ServerConfig.retrofit.create(SignupApiConfig::class.java).teacherAccount(state.server, body)
            .enqueue(object : Callback<TeacherAccount?> {
                override fun onResponse(call: Call<TeacherAccount?>, response: Response<TeacherAccount?>) {
                    try {
                        val account = response.body()
                        // Counts as a sign-up only with a 2xx status, a body and a non-empty
                        // teacher_id. Anything else shows the retry toast and leaves the state
                        // unwritten.
                        if (response.isSuccessful && account != null && account.teacher_id != "") {
                            state.isInitialized = true
                            state.user.teacherId = account.teacher_id
                            Paper.book().write("user_state", state)
                            // commitAllowingStateLoss keeps a response that arrives after the
                            // activity saved its state from throwing. requireActivity still throws
                            // if the fragment is detached, and the catch turns that into a toast
                            // attempt.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .replace(R.id.login, AddClassFragment.newInstance("", ""))
                                .commitAllowingStateLoss()
                        } else {
                            showError("Sign-up did not go through. Please try again.")
                        }
                    } catch (e: Exception) {
                        Log.e("network", "sign-up response not handled", e)
                        showError("Sign-up did not go through. Please try again.")
                    }
                }

                override fun onFailure(call: Call<TeacherAccount?>, t: Throwable) {
                    Log.d("network", "failure network")
                    showError("Network error. Please check your connection and try again.")
                }
            })
    }

    private fun showError(message: String) {
        // Uses context?.let so a callback that arrives after the fragment detached shows nothing
        // instead of throwing.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    /** A row per grade: its title, and its subjects in a multi-select dropdown whose choice the row shows. */
    inner class GradeSubjectsAdapter : RecyclerView.Adapter<GradeSubjectsAdapter.ViewHolder>() {
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvTitleGrades: TextView = itemView.findViewById(R.id.tvTitleGrades)
            val tvSpinnerDefault: TextView = itemView.findViewById(R.id.tvSpinnerDefault)
            /**
             * Read once, when the holder is built and before binding overwrites the text, so
             * recycled rows keep the layout's placeholder.
             */
            val defaultText: CharSequence = tvSpinnerDefault.text
            val spinnerSubjects: Spinner = itemView.findViewById(R.id.spinnerSubjects)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.subject_array_item, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.tvTitleGrades.text = grades[position]
            val subjects = subjectsOfGrade[position]
            // Shows the checked subjects joined, for example "Maths, Science", or the placeholder
            // when none are checked.
            holder.tvSpinnerDefault.text = subjects.filter { it.isChecked }.joinToString(", ") { it.text }.ifEmpty { holder.defaultText }
            // The dropdown gets this grade's own list. Its callback rebuilds the label from that
            // list's isChecked flags, the same list that Next reads.
            holder.spinnerSubjects.adapter = CustomDropDownAdapter(requireActivity(), 0, subjects, object : SubjectsClickeds {
                override fun onSubjectClicked(position: Int, bookingId: String) {
                    holder.tvSpinnerDefault.text = subjects.filter { it.isChecked }.joinToString(", ") { it.text }
                }
            })
            // Tapping anywhere on the row background opens the dropdown.
            holder.itemView.findViewById<View>(R.id.llBackground).setOnClickListener { holder.spinnerSubjects.performClick() }
        }

        override fun getItemCount() = grades.size
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SubjectsArrayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
