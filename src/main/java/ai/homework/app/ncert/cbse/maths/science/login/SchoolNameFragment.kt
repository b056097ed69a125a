/*
 * A login step asks for the user's school or institute name, and the wording depends on whether
 * the "param2" argument is "institute". Tapping the name field opens AutoCompletePlacesActivity.
 * Its result comes back in onActivityResult, which fills the teachingPlaces fields and enables or
 * disables Next. Pressing Next runs sendRequest, which writes the name and place data into the
 * "user_state" record in Paper, logs analytics and then routes by the stored entity. A "school"
 * user goes through sendRegistrationRequest, which moves to SchoolRegisteringFragment once the
 * server returns a teacher id; other users go straight to GradesFragment.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.AutoCompletePlacesActivity
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.LoginViewModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.TeacherAccount
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.google.gson.JsonSyntaxException

import io.paperdb.Paper

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class SchoolNameFragment : Fragment() {
    /**
     * Read from the "param1" argument in onCreate.
     */
    var phoneNumber: String? = null
    /**
     * Read from the "param2" argument; the value "institute" selects the institute wording, and it
     * is also passed to the autocomplete activity as "institutionName".
     */
    private var param2: String? = null
    /**
     * Start time of this screen, set in onActivityCreated; sendRequest turns the gap to the
     * current time into the "time_taken" analytics value.
     */
    var time:Long = 0
    /**
     * These three fields stay empty until an autocomplete result arrives, are reset by
     * SUGGESTION_CANCEL and are copied into the stored user when Next is pressed.
     */
    var teachingPlacesId : String = ""
    var teachingPlacesName : String = ""
    var teachingPlacesAddress : String = ""
    /**
     * Created lazily through a factory that calls requireContext, so the first access must happen
     * while the fragment is attached.
     */
    private val viewModel: LoginViewModel by viewModels { LoginViewModel.factory(requireContext()) }
    /**
     * Set inside the delayed task of showSoftKeyboard so that the keyboard is requested only once
     * per fragment instance.
     */
    var isKeyboardShown = false
    var list: List<String>? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * The timing starts here, so "time_taken" counts from activity creation rather than from the
     * first display of the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        time = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (param2 =="institute")
        {
            requireView().findViewById<EditText>(R.id.etName).hint="Name of the institute"
            requireView().findViewById<TextView>(R.id.tvShooltitle).text="What is the name\nof your institute?"
            requireView().findViewById<TextView>(R.id.tvSelectInstitute).text="Select Institute Name"

            AnalyticsTracker.logEvent("school_name_screen",null)
        }
        else
        {
            requireView().findViewById<TextView>(R.id.tvShooltitle).text="What is the name \nof your school?"
            requireView().findViewById<EditText>(R.id.etName).hint="Name of the school"
            requireView().findViewById<TextView>(R.id.tvSelectInstitute).text="Select School Name"

            AnalyticsTracker.logEvent("institute_name_screen",null)

        }

        // Only a non-empty name reaches sendRequest, which also demands more than two characters,
        // so "AB" does nothing while "ABC" continues.
        requireView().findViewById<TextView>(R.id.buttonNext).setOnClickListener {
            if(requireView().findViewById<EditText>(R.id.etName).text.toString()!=null && requireView().findViewById<EditText>(R.id.etName).text.toString()!="")
            {
                sendRequest()
            }
        }

        // Request code 1 here must match the check in onActivityResult, which otherwise passes the
        // result to super. The current text is sent as the starting "query".
        requireView().findViewById<EditText>(R.id.etName).setOnClickListener {
            var intent = Intent(activity, AutoCompletePlacesActivity::class.java)
            intent.putExtra("query",requireView().findViewById<EditText>(R.id.etName).text.toString())
            intent.putExtra("institutionName",param2)
            startActivityForResult(intent, 1)
        }
        viewModel.showSoftKeyboard(requireView().findViewById(R.id.etName),false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_school_name, container, false)
    }

    /**
     * Each step needs the view to exist, the name to be non-empty and longer than two characters.
     * Any exception thrown inside is caught and discarded, so the user stays on this screen with
     * no message shown.
     */
    private fun sendRequest()
    {
        try
        {
            if(view?.findViewById<EditText>(R.id.etName) != null)
                if(requireView().findViewById<EditText>(R.id.etName).text.toString()!="" )
                {
                    if(requireView().findViewById<EditText>(R.id.etName).length()>2)
                    {
                        // When no "user_state" has been stored yet, InitState.state is used as the
                        // starting value.
                        val state: State = Paper.book().read("user_state", InitState.state)
                        state.user.schoolName = requireView().findViewById<EditText>(R.id.etName).text.toString()
                        state.user.teachingPlaceID = teachingPlacesId
                        state.user.teachingPlacePrimaryText = teachingPlacesName
                        state.user.teachingPlaceSecondaryText = teachingPlacesAddress

                        // The state is written before branching, so the entered name and place
                        // fields persist even if registration later fails.
                        Paper.book().write("user_state", state)
                        val diff = HomeWorkApp.convertSecondsToHMmSs(System.currentTimeMillis(), time)
                        // Routing by entity: "school" registers right away. "teacher" and any
                        // other value go to GradesFragment; those two branches differ only in the
                        // key of the people property they set.
                        if(state.user.entity =="school")
                        {
                            AnalyticsTracker.setPeopleProperty("school_name", requireView().findViewById<EditText>(R.id.etName).text.toString())
                            AnalyticsTracker.multipleEvent5("school_name_entered", "school_name", requireView().findViewById<EditText>(R.id.etName).text.toString(), "number", state.user.id, "time_taken", diff,"teaching_place_id", teachingPlacesId,"teaching_places_address", teachingPlacesAddress)
                            sendRegistrationRequest(state)
                        }else if(state.user.entity =="teacher")
                        {
                            AnalyticsTracker.setPeopleProperty("school_name", requireView().findViewById<EditText>(R.id.etName).text.toString())
                            AnalyticsTracker.multipleEvent5("institute_name_entered", "institute_name", requireView().findViewById<EditText>(R.id.etName).text.toString(), "number", state.user.id, "time_taken", diff, "teaching_place_id", teachingPlacesId, "teaching_places_address", teachingPlacesAddress)
                            // commitAllowingStateLoss lets the replace run even after the activity
                            // has saved its state, at the cost of losing the transaction if that
                            // state is restored.
                            requireActivity().supportFragmentManager
                                .beginTransaction()
                                .replace(R.id.login, GradesFragment.newInstance("", ""))
                                .commitAllowingStateLoss()
                        }else{
                            AnalyticsTracker.setPeopleProperty("institute_name", requireView().findViewById<EditText>(R.id.etName).text.toString())
                            AnalyticsTracker.multipleEvent5("institute_name_entered", "institute_name", requireView().findViewById<EditText>(R.id.etName).text.toString(), "number", state.user.id, "time_taken", diff, "teaching_place_id", teachingPlacesId, "teaching_places_address", teachingPlacesAddress)
                            requireActivity().supportFragmentManager
                                .beginTransaction()
                                .replace(R.id.login, GradesFragment.newInstance("", ""))
                                .commitAllowingStateLoss()
                        }

                    }
                }
        }catch (e:Exception){}
    }

    /**
     * Builds a JSON body from the stored user, with "classes" always an empty list, and posts it
     * to the account endpoint at state.server. On success the state is marked initialised, the
     * teacher id is saved and the flow moves on to SchoolRegisteringFragment.
     */
    private fun sendRegistrationRequest(state: State) {
        val interClass: MutableList<String> = ArrayList()
        val params: MutableMap<String, Any?> = ArrayMap()
        params["phone_number"] = state.user.id
        params["name"] = state.user.firstName
        params["entity"] = state.user.entity
        params["gender"] = state.user.gender
        params["classes"] = interClass
        params["teaching_place"] = state.user.teachingPlace
        params["school_institute"] = state.user.schoolName
        params["teaching_place_id"] = state.user.teachingPlaceID
        params["teaching_place_primary_text"] = state.user.teachingPlacePrimaryText
        params["teaching_place_secondary_text"] = state.user.teachingPlaceSecondaryText
        params["whatsapp_consent"] = state.user.isWhatsappConsent

        // JSONObject converts the map, including the empty "classes" list, which becomes a JSON
        // array, and the body is sent as UTF-8 JSON.
        val requestBody: RequestBody = JSONObject(params as Map<*, *>?)
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val retrofit: Retrofit = ServerConfig.retrofit
        // A new service proxy is created from the shared Retrofit instance on every call.
        val signupApiConfig = retrofit.create(SignupApiConfig::class.java)
        val call: Call<TeacherAccount?>? = signupApiConfig.teacherAccount(
            state.server,requestBody)
        // The call runs asynchronously; on Android, Retrofit delivers onResponse and onFailure on
        // the main thread, so the callbacks can touch fragment views.
        call!!.enqueue(object : Callback<TeacherAccount?> {
            override fun onResponse(
                call: Call<TeacherAccount?>,
                response: Response<TeacherAccount?>
            ) {
                // The flow advances only on a 2xx status with a body whose teacher_id is non-null
                // and non-empty. Any other response leaves the screen unchanged and logs nothing.
                if (response.isSuccessful) {
                    try {
                        if (response.body() != null) {
                            val rs = response.body()
                            if (rs!!.teacher_id != null && rs.teacher_id != "") {
                                // The initialised flag and the teacher id are saved before
                                // navigating, so a restart after this point sees a registered
                                // user.
                                state.isInitialized = true
                                state.user.teacherId = rs.teacher_id
                                Paper.book().write("user_state", state)
                                AnalyticsTracker.setUserPropertiesFb(state.user.id,state.user.gender,state.user.firstName)
                                AnalyticsTracker.multipleEvent4(AnalyticsTracker.EVENT_CREATE_PROFILE, "number", state.user.id, "name", state.user.firstName, "subjects", "school", "classes", "school")

                                // The Facebook event has its own try block, so a failure there
                                // does not stop the fragment change below.
                                try {
                                    val fbParams = Bundle()
                                    fbParams.putString("fb_currency", "INR");
                                    fbParams.putString("fb_registration_method", "app");
                                    AnalyticsTracker.addFbStandardEvents("fb_mobile_complete_registration",fbParams);
                                }catch (e: Exception) { }
                                // If the fragment has been detached by the time the response
                                // arrives, requireActivity throws; the outer catch swallows that
                                // and the fragment change is skipped.
                                requireActivity().supportFragmentManager
                                    .beginTransaction()
                                    .replace(R.id.login, SchoolRegisteringFragment.newInstance("", ""))
                                    .commitAllowingStateLoss()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Classifies the failure for analytics. The checks must stay in this order:
            // ConnectException is a SocketException, and SocketException is an IOException. For
            // example, a ConnectException is reported as "ConnectException" rather than
            // "IOException".
            override fun onFailure(call: Call<TeacherAccount?>, t: Throwable) {
                try {
                    var type: String
                    if (t is ConnectException) {
                        type = "ConnectException"
                    } else if (t is SocketException) {
                        type = "SocketException"
                    } else if (t is JsonSyntaxException) {
                        type = "JsonSyntaxException"
                    } else if (t is IOException) {
                        type = "IOException"
                    } else if (t is TimeoutException) {
                        type = "TimeoutException"
                    } else if (t is NetworkErrorException) {
                        type = "NetworkErrorException"
                    } else {
                        t.printStackTrace()
                        // Unclassified failures are reported under their class name.
                        type = t.javaClass.simpleName
                    }
                    // The full stack trace is reported in its own try block, so a failure while
                    // formatting it still lets the failure type be logged below.
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()

                        AnalyticsTracker.printStackTrace("teacherAccount",type,exceptionAsString)

                    }catch (e:Exception){}
                    AnalyticsTracker.onFailure("teacherAccount",type)

                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (e: Exception) {
                }
            }

        })
    }

    /**
     * Handles only request code 1 from the autocomplete launch. For the two success codes a null
     * data intent returns early and leaves the current fields and button state as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode==1) {
            viewModel.showSoftKeyboard(requireView().findViewById(R.id.etName),false)
            // Result codes sent back by AutoCompletePlacesActivity
            when (resultCode) {
                // Clears the selection and disables Next. A disabled view gets no clicks, so
                // nothing can be submitted until a SUGGESTION_SELECTED or SUGGESTION_NOT_FOUND
                // result re-enables it.
                AutoCompletePlacesActivity.SUGGESTION_CANCEL -> {
                    requireView().findViewById<EditText>(R.id.etName).setText("")
                    teachingPlacesName = ""
                    teachingPlacesAddress = ""
                    teachingPlacesId = ""
                    requireView().findViewById<TextView>(R.id.buttonNext).setBackgroundResource(R.drawable.button_gray_bg)
                    requireView().findViewById<TextView>(R.id.buttonNext).isEnabled=false
                }
                AutoCompletePlacesActivity.SUGGESTION_NOT_FOUND -> {
                    if (data == null) {
                        return
                    }
                    val name = data.getStringExtra("Name")
                    requireView().findViewById<EditText>(R.id.etName).setText(name)
                    // toString on a missing extra produces the text "null" rather than an empty
                    // string, and that text is stored in the field.
                    teachingPlacesId = data.getStringExtra("PlaceId").toString()
                    teachingPlacesName = data.getStringExtra("teachingPlacesName").toString()
                    teachingPlacesAddress = data.getStringExtra("teachingPlacesAddress").toString()
                    // A returned name turns Next green and enables it. This reverses the disabled
                    // state that SUGGESTION_CANCEL sets.
                    requireView().findViewById<TextView>(R.id.buttonNext).setBackgroundResource(R.drawable.button_green_bg)
                    requireView().findViewById<TextView>(R.id.buttonNext).isEnabled = true
                    Log.d("TAG", "onActivityResult: Places Id : $teachingPlacesId\n "+
                            "places Name : $teachingPlacesName\n" +
                            " place address : $teachingPlacesAddress")
                }
                // Same effect as SUGGESTION_NOT_FOUND. Only the order of setting the text and the
                // fields differs.
                AutoCompletePlacesActivity.SUGGESTION_SELECTED -> {
                    if (data == null) {
                        return
                    }
                    val name = data.getStringExtra("Name")
                    teachingPlacesId = data.getStringExtra("PlaceId").toString()
                    teachingPlacesName = data.getStringExtra("teachingPlacesName").toString()
                    teachingPlacesAddress = data.getStringExtra("teachingPlacesAddress").toString()
                    requireView().findViewById<EditText>(R.id.etName).setText(name)
                    requireView().findViewById<TextView>(R.id.buttonNext).setBackgroundResource(R.drawable.button_green_bg)
                    requireView().findViewById<TextView>(R.id.buttonNext).isEnabled = true
                    Log.d("TAG", "onActivityResult: Places Id : $teachingPlacesId\n "+
                            "places Name : $teachingPlacesName\n" +
                            " place address : $teachingPlacesAddress")
                }
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the keyboard for the given view after a 500 ms delay. The flag is set only when the
     * delayed task runs, so two calls made within those 500 ms both post a task.
     */
    private fun showSoftKeyboard(view: View) {
        if (!isKeyboardShown) {
            handler.postDelayed({
                try{
                    isKeyboardShown = true
                    val inputMethodManager: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    view.requestFocus()
                    inputMethodManager.showSoftInput(view, 0)
                }catch (e: Exception) { }
            }, 500)
        }
    }

    /**
     * Stores phoneNumber under "param1" and param2 under "param2". onCreate reads them back under
     * the same keys, so the keys must stay in step.
     */
    companion object {
        @JvmStatic
        fun newInstance(phoneNumber: String, param2: String) =
            SchoolNameFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", phoneNumber)
                    putString("param2", param2)
                }
            }
    }
}
