/*
 * A dialog asks the user for the city or town they are in and may also collect a coarse device
 * location, then hands both to a listener. newInstance sets the greeting, user type and listener,
 * and onViewCreated creates the location client before setupView wires the screen. Typing into the
 * city field drives toEnableButton, which turns the Next button on or off. Focusing the field asks
 * for location permission, and updates feed latLongLiveData only if it is granted and location is
 * enabled. Next delivers the text and latest fix after a 200 ms delay, and onPause stops the
 * updates.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.LatLongModel
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [SelectCityFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SelectCityFragment : DialogFragment() {
    private var userGreetingName : String = ""
    /**
     * A value of 1 switches the intro text, profile label and image to the teacher versions in
     * setUserData, and any other value keeps the layout defaults.
     */
    private var userType : Int = 0
    lateinit var listener: SelectCityListener
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Created in setLatLongData during setupView, before any permission result can start updates,
     * because both requestLocationUpdates and the removal in onPause need this same instance.
     */
    private lateinit var locationCallback: LocationCallback

    val permission = Manifest.permission.ACCESS_COARSE_LOCATION

    /**
     * Registered as a property initializer because the Activity Result API needs it registered
     * before the fragment is started. The boolean is the grant of the one coarse permission, and
     * nothing happens if location services are off, so latLongLiveData stays empty.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { allGranted ->
            if (allGranted) {
                if(LocationManagerCompat.isLocationEnabled(requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager))
                    startLocationUpdates()
            }
        }

    /**
     * True while the city field holds at least one character, and observed only by
     * observeButtonStatus.
     */
    val toEnableButton: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the most recent fix and stays null until the first location callback, and that null is
     * passed on to onContinue.
     */
    val latLongLiveData: MutableLiveData<LatLongModel> = MutableLiveData()

    private var isKeyboardShown =false
    /**
     * The initializer runs on the constructing thread, so the fragment must be created on a thread
     * that has a Looper, such as the main thread, or this throws.
     */
    val handler=Handler(Looper.myLooper()!!)

    companion object {
        @JvmStatic
        fun newInstance(userGreetingName : String, userType: Int, listener: SelectCityListener) =
            SelectCityFragment().apply {
                this.userGreetingName = userGreetingName
                this.userType = userType
                this.listener = listener
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_city_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        setupView()
        // A dialog the system re-creates (rotation, process restore) has no listener to take the
        // city, so it closes instead.
        if (!::listener.isInitialized) dismiss()
    }

    /**
     * setUserData needs the inflated view, and setLatLongData must build the callback before the
     * click setup can lead to startLocationUpdates.
     */
    fun setupView(){
        setUserData()
        setTextWatcher()
        setLatLongData()
        observeButtonStatus()
        setupClickListener()
    }

    private fun setupClickListener() {
        // Any focus change, gained or lost, launches the permission request, and if the permission
        // is already held the launcher reports true without showing a prompt.
        requireView().findViewById<EditText>(R.id.edYourCity).setOnFocusChangeListener { v, hasFocus ->
            requestPermissions.launch(permission)
        }
    }

    private fun setLatLongData() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first location in the result is used, and postValue lets the update be
                // queued from any thread and delivered on the main thread.
                latLongLiveData.postValue(
                    LatLongModel(
                        locationResult.locations[0].accuracy.toDouble(),
                        locationResult.locations[0].latitude,
                        locationResult.locations[0].longitude
                    )
                )
            }
        }
    }

    private fun startLocationUpdates() {
        // Either coarse or fine permission is enough to request updates.
        if (
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Asks for a fix every 2000 ms but accepts them as often as every 1000 ms, at balanced
            // power accuracy. A null Looper makes callbacks arrive on the calling thread's Looper.
            val locationRequest = LocationRequest()
            locationRequest.interval = 2000
            locationRequest.fastestInterval = 1000
            locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                null
            )
        }
    }

    private fun setUserData() {
        if(userType == 1) {
            // The text is built as the greeting string, a space, the name, then the question
            // string, with no space added before the question.
            requireView().findViewById<TextView>(R.id.tvTeacherIntro).text =
                getString(R.string.hi) + " " + userGreetingName + getString(R.string.which_city_town_do_you_teach_at)
            requireView().findViewById<TextView>(R.id.tvProfileType).text =
                getString(R.string.teacher_profile)
            requireView().findViewById<AspectImageView>(R.id.ivUserTypeImage)
                .setImageResource(R.drawable.ic_onboarding_teacher_reg)
        }
    }

    private fun observeButtonStatus(){
        // The fragment itself is the lifecycle owner, and each emission reapplies both the
        // background and the click listener, so repeated true values only reassign them.
        toEnableButton.observe(this){
            if(it){
                requireView().findViewById<Button>(R.id.btnNext).background =
                    ContextCompat.getDrawable(requireContext(),R.drawable.button_primary_bg)
                requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
                    // Passing false hides the keyboard, and this delayed path is the only place
                    // that delivers the city to the listener.
                    showSoftKeyboard(
                        requireView().findViewById(R.id.edYourCity),
                        false
                    )
                }
            }
            else{
                requireView().findViewById<Button>(R.id.btnNext).background =
                    ContextCompat.getDrawable(requireContext(),R.drawable.button_primary_disabled_bg)
                requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(null)
            }
        }
    }

    private fun showSoftKeyboard(view: View, activateKeyboard: Boolean) {
        // The 200 ms delay runs the keyboard change, the listener call and the dismissal together
        // on the handler's Looper.
        handler.postDelayed({
            try {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (activateKeyboard) {
                    isKeyboardShown = true
                    view.requestFocus()
                    imm.showSoftInput(view, 0)
                } else {
                    isKeyboardShown = false
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // The raw field text is passed untrimmed, and the location is null if no fix has
                // arrived yet.
                listener.onContinue(requireView().findViewById<EditText>(R.id.edYourCity).text.toString(), latLongLiveData.value)
                dialog?.dismiss()
            } catch (e: Exception) {
            }
        }, 200)
    }

    private fun setTextWatcher(){
        requireView().findViewById<EditText>(R.id.edYourCity).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence compares as not equal to 0 and so also enables the button, and
                // only empty text disables it.
                if (s?.length != 0) {
                    toEnableButton.postValue(true)
                }
                else
                    toEnableButton.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onResume() {
        // The dialog is made to fill the screen with a rounded white background. The try ensures
        // super.onResume is still called once if the window setup throws.
        try {
            val window = dialog?.window
            window?.setBackgroundDrawableResource(R.drawable.white_background_rounded)
            val size = Point()
            window?.windowManager?.defaultDisplay?.getRealSize(size)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER)
            super.onResume()
        } catch (e: java.lang.Exception) {
            super.onResume()
        }
    }

    /**
     * Implemented by the caller of newInstance to receive the typed city and the last known fix.
     */
    interface SelectCityListener{
        fun onContinue(city: String, latLongLiveData: LatLongModel?)
    }

    override fun onPause() {
        super.onPause()

        // Updates are not restarted in onResume and begin again only after another focus change
        // and permission result.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
