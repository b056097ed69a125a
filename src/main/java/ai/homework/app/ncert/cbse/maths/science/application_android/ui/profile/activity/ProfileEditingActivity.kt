/*
 * Lets the user change their first name and school, offering place suggestions for the school
 * field, and saves the change on the server before storing it locally. onCreate loads the saved
 * State with Paper, starts Remote Config and the place-filter fetch, creates the Places client and
 * one session token, fills both fields and then wires the listeners. Typing in the school field
 * asks the view model for predictions, and its list LiveData feeds the adapter; a tap (onTap) or
 * the add-to-list card fixes schoolNameSelected. check() enables saving from field lengths and a
 * change from the loaded values, and saveChanges posts JSON, then stores the new state and closes
 * on success.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.LoginViewModel
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesAutoCompleteAdapter
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.TeacherAccount
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_profile_editing.*

import org.json.JSONObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileEditingActivity : AppCompatActivity(), PlacesAutoCompleteAdapter.OnTapListener {
    /**
     * oldName and oldSchool hold the values loaded in onCreate; check() enables saving only when
     * at least one field differs from them.
     */
    var oldName = ""
    var oldSchool = ""
    private lateinit var adapter: PlacesAutoCompleteAdapter
    private var isNameEntered = false
    private var isSchoolEntered = false
    /**
     * Set true by onTap and cleared by the school watcher once the text differs from
     * schoolNameSelected; while true, typing sends no prediction queries.
     */
    private var isSchoolSelected = false
    /**
     * Written only by check(); saveChanges calls check() first and sends nothing while this is
     * false.
     */
    private var isSend:Boolean = false
    private var state: State = InitState.state
    /**
     * schoolNameSelected and selectedTeachingPlace hold the tapped suggestion; the add-to-list
     * card sets the name to the typed text and the place to an all-blank model.
     */
    var schoolNameSelected = ""
    var selectedTeachingPlace = PlacesModel("", "", "", "")
    private lateinit var placesClient:PlacesClient
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Created once in onCreate and passed with every prediction request made from this screen.
     */
    private lateinit var token: AutocompleteSessionToken
    private val APIKEY = "YOUR_PLACES_API_KEY"
    private val viewModel: LoginViewModel by viewModels { LoginViewModel.factory(this) }

    companion object {
        /**
         * Items match by id alone; contents compare schoolName, primaryText and secondaryText, so
         * a changed text under the same id is redrawn in place.
         */
        var callback: DiffUtil.ItemCallback<PlacesModel> =
            object : DiffUtil.ItemCallback<PlacesModel>() {
                override fun areItemsTheSame(
                    oldItem: PlacesModel,
                    newItem: PlacesModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: PlacesModel,
                    newItem: PlacesModel
                ): Boolean {
                    return oldItem.schoolName == newItem.schoolName &&
                            oldItem.primaryText == newItem.primaryText &&
                            oldItem.secondaryText == newItem.secondaryText
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_editing)

        Paper.init(this)
        // Falls back to InitState.state when nothing is stored under "user_state"; user fields and
        // server are read from this object later.
        state = Paper.book().read("user_state", InitState.state)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        getFilter()

        Places.initialize(applicationContext, APIKEY)
        placesClient =  Places.createClient(this)

        token = AutocompleteSessionToken.newInstance()
        adapter= PlacesAutoCompleteAdapter(callback,this)
        // Both fields are filled before setUpWidgetsAndObservables adds the text watchers, so this
        // prefill sends no prediction query and does not run check().
        edit_text_school_name.setText(state.user.schoolName)
        edit_text_name_profile.setText(state.user.firstName)
        oldName= state.user.firstName
        oldSchool=state.user.schoolName
        setUpWidgetsAndObservables()

    }
    private fun setUpWidgetsAndObservables() {
        rvPlacesSuggestion.layoutManager = LinearLayoutManager(applicationContext)
        rvPlacesSuggestion.setHasFixedSize(true)
        rvPlacesSuggestion.adapter=adapter
        edit_text_school_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Runs after onTextChanged, so the edit that breaks a selection (tap "ABC School",
                // delete one letter) sends no query itself; clearing the flag here lets the next
                // keystroke query.
                if(s.length<=2) rvPlacesSuggestion.visibility = View.INVISIBLE
                if (s.toString() != schoolNameSelected && isSchoolSelected) {
                    isSchoolSelected = false
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Two characters are enough to query, though afterTextChanged then hides the list
                // at length 2; the list observer may show it again when results arrive.
                if (s.length >= 2 && !isSchoolSelected) {
                    val placesQuery: String = s.toString()
                    viewModel.getPrediction(placesQuery, token, placesClient)
                }
                // Empty text shows the error and hides both panels; unselected text shows
                // suggestions; selected text hides them.
                if (s.isEmpty()) {
                    error_school_name.visibility=View.VISIBLE
                    rvPlacesSuggestion.visibility = View.INVISIBLE
                    addToListCard.visibility= View.GONE
                    isSchoolSelected=false
                }else if (!isSchoolSelected) {
                    error_school_name.visibility=View.GONE
                    rvPlacesSuggestion.visibility = View.VISIBLE
                    addToListCard.visibility= View.GONE
                }else {
                    rvPlacesSuggestion.visibility = View.INVISIBLE
                    addToListCard.visibility= View.GONE
                }
                check()
                   }
        })
        // Every result list is submitted; only visibility depends on the field and selection, so
        // late results after a tap stay hidden.
        viewModel.list.observe(this, Observer {
            adapter.submitList(it)
            when {
                edit_text_school_name.text.toString().isEmpty() -> {
                    rvPlacesSuggestion.visibility = View.INVISIBLE
                }
                isSchoolSelected -> rvPlacesSuggestion.visibility = View.INVISIBLE
                else -> rvPlacesSuggestion.visibility = View.VISIBLE
            }
        })
        edit_text_name_profile.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    try {
                        // A name counts as entered when it has more than two characters.
                        if (edit_text_name_profile != null && !edit_text_name_profile.text.toString()
                            .isNullOrEmpty() &&
                                edit_text_name_profile.text.length > 2) {
                            error_name.visibility=View.INVISIBLE
                            isNameEntered = true
                        } else {
                            isNameEntered = false
                        }
                        check()
                        // The error is shown only for empty text and otherwise hidden, overriding
                        // the INVISIBLE set above.
                        if(s.isNullOrEmpty()){
                            error_name.visibility=View.VISIBLE
                        }else error_name.visibility=View.GONE
                    } catch (e: Exception) {
                    }
                }
                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        // On Done, checks the name (at least 3 letters) and moves focus to the school field when
        // no school is set; returning true consumes Done, other actions return false.
        edit_text_name_profile.setOnEditorActionListener(OnEditorActionListener { v, actionID, e ->
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                try {
                    if (edit_text_name_profile != null) {

                        isNameEntered =
                            !edit_text_name_profile.text.toString().isNullOrEmpty() && edit_text_name_profile.text.length > 2
                        if(isNameEntered){
                            error_name.visibility=View.INVISIBLE
                            if(schoolNameSelected=="" || edit_text_school_name.text.toString().isEmpty()){
                                edit_text_school_name.requestFocus()
                            }
                        }else{
                            error_name.visibility=View.VISIBLE
                            error_name.text="Name must have at-least 3 letters"
                        }
                        check()
                    }
                } catch (e: Exception) {
                }
                return@OnEditorActionListener true
            }
            false
        })
        saveBtn.setOnClickListener {
            saveChanges()
        }

        // Ignored while the school field is empty; true swaps the suggestion list for the
        // add-to-list card.
        viewModel.showAddButtonLD.observe(this, Observer {
            if(edit_text_school_name.text.isNotEmpty()) {
                when {
                    it -> {
                        rvPlacesSuggestion.visibility = View.INVISIBLE
                        addToListCard.visibility = View.VISIBLE
                    }
                    else -> {
                        addToListCard.visibility = View.GONE
                    }
                }
            }
        })
        // Accepts the typed text as the school with no place data; isSchoolSelected is left
        // unchanged.
        addToListCard.setOnClickListener{
            addToListCard.visibility = View.GONE
            schoolNameSelected = edit_text_school_name.text.toString()
            selectedTeachingPlace = PlacesModel("", "", "", "")
            check()
        }

        iv_close.setOnClickListener{
             closeActivity()
        }

    }

    /**
     * Place fields are sent only when the final school name equals schoolNameSelected; after
     * tapping "X" and editing to "X Y", all three are empty strings.
     */
    private fun saveChanges() {
        check()
        if(isSend){
        val map = ArrayMap<String, Any?>()
        map["name"] = edit_text_name_profile.text.toString()
        val schoolName = getSelectedSchoolName()
        map["school_institute"] = schoolName
            map["teaching_place_id"] = if (schoolName == schoolNameSelected) selectedTeachingPlace.id else ""
            map["teaching_place_primary_text"] = if (schoolName == schoolNameSelected) selectedTeachingPlace.primaryText else ""
            map["teaching_place_secondary_text"] = if (schoolName == schoolNameSelected) selectedTeachingPlace.secondaryText else ""
        // teacher_id and teaching_place come unchanged from the stored state.
        map["teacher_id"] = state.user.teacherId
        map["teaching_place"] = state.user.teachingPlace
        // The progress bar stays visible until either Retrofit callback hides it.
        progressBar.visibility=View.VISIBLE
        updateDatabase(map)}
    }

    /**
     * Runs only after a successful response; writing "user_state" back makes the next Paper read
     * return the new name and school.
     */
    private fun updateMixpanelAndPaperDb() {
        val name = edit_text_name_profile.text.toString()
        val schoolName =getSelectedSchoolName()
        state.user.firstName=name
        state.user.schoolName=schoolName
        Paper.book().write("user_state",state)
        AnalyticsTracker.updateUserProfile()
        closeActivity()
    }
    /**
     * Keyboard is hidden before focus is cleared, while currentFocus still names the focused
     * field; finish runs 400 ms later on the calling thread's looper, which is the main thread for
     * these UI and Retrofit callbacks.
     */
    private fun closeActivity(){
        hideSoftKeyBoard()
        edit_text_name_profile.clearFocus()
        edit_text_school_name.clearFocus()
        Handler(Looper.myLooper()!!).postDelayed({
            finish()
        }, 400)
    }
    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private fun hideSoftKeyBoard() {
        val view: View? = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * Serializes the map to a JSON body and enqueues the update with state.server; on failure or a
     * non-success code only the progress bar is hidden and the screen stays open.
     */
    private fun updateDatabase(map: ArrayMap<String, Any?>) {
        val jsonObject = JSONObject(map)
        val jsonObjectString = jsonObject.toString()
        val requestBody =
            jsonObjectString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val api = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        api.updateTeacherAccount(state.server, requestBody).enqueue(object :
            Callback<TeacherAccount?> {
            override fun onResponse(call: Call<TeacherAccount?>, response: Response<TeacherAccount?>) {
                progressBar.visibility=View.GONE
                if (response.isSuccessful) {
                    updateMixpanelAndPaperDb()
                }
            }
            override fun onFailure(call: Call<TeacherAccount?>, t: Throwable) {
                progressBar.visibility=View.GONE
            }
        })
    }
    /**
     * Each branch yields the school field's current text; the first returns schoolNameSelected
     * only when it equals that text.
     */
    fun getSelectedSchoolName():String{
        var selectedSchoolNameResult =""
        when {
            isSchoolSelected && edit_text_school_name.text.toString() == schoolNameSelected -> {
                selectedSchoolNameResult = schoolNameSelected
            }
            isSchoolSelected && edit_text_school_name.text.toString() != schoolNameSelected -> {
                selectedSchoolNameResult= edit_text_school_name.text.toString()
            }
            !isSchoolSelected ->{
                selectedSchoolNameResult = edit_text_school_name.text.toString()
            }
            else -> {
                selectedSchoolNameResult= edit_text_school_name.text.toString()
            }
        }
        return selectedSchoolNameResult
    }

    /**
     * Both fields need at least 3 characters and one must differ from its loaded value; with
     * "Asha" and "ABC School" loaded, retyping "Asha" leaves the button gray.
     */
    private fun check(){
        try {
            val nameEntered=(edit_text_name_profile.text.toString().length>=3)
            val schoolEntered=edit_text_school_name.text.toString().isNotEmpty() && edit_text_school_name.text.toString().length>=3
            if(nameEntered && schoolEntered && (oldName!= edit_text_name_profile.text.toString() || oldSchool!= edit_text_school_name.text.toString() )){
                saveBtn.setBackgroundResource(R.drawable.button_green_bg)
                saveBtn.isEnabled=true
                 isSend= true
            }else{
                saveBtn.setBackgroundResource(R.drawable.button_gray_bg)
                saveBtn.isEnabled=false
                   isSend= false
            }
        }catch (e:Exception){  }
    }

    /**
     * Hides the keyboard before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        hideSoftKeyBoard()
        super.onBackPressed()
    }

    /**
     * setText fires the school watcher while the old flag is still set; on a first tap this sends
     * one query for the new text, whose results the list observer then hides because the flag is
     * set just after.
     */
    override fun onTap(model: PlacesModel) {
        edit_text_school_name.setText(model.primaryText)
        isSchoolEntered=true
        rvPlacesSuggestion.visibility = View.INVISIBLE
        isSchoolSelected = true
        schoolNameSelected = model.primaryText
        selectedTeachingPlace = model
        viewModel.showSoftKeyboard(edit_text_school_name,false)
        check()
    }

    /**
     * On success copies the filter list into viewModel.listOfFilter; an error shows a toast; other
     * statuses are ignored.
     */
    private fun getFilter() {
        viewModel.getPlaceFilterRC(this).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        viewModel.listOfFilter = ArrayList(it.data!!.filter)
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(this,"Something went wrong. Please try again",Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }
}
