/*
 * Lets the user search for an organisation by typing, lists the matching places, and returns the
 * chosen or typed place to the onboarding flow. setupView wires everything in order: it focuses
 * the search field, attaches click listeners and observers, fetches the organisation filter, and
 * asks for coarse location. The text watcher is attached only after the filter loads successfully,
 * so typing before then triggers no search. Every query goes through the view model with the
 * injected session token and places client, and results come back through placesMutableLiveData
 * into a fresh adapter. Picking a result or adding the typed name posts a PlacesModel to the
 * shared view model and to the global onboarding LiveData, then pops back; in the
 * "flowTypeOrganisationSearch" flow it also updates the profile school name, shows the bottom bar
 * and finishes the activity.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.ProfileConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.LatLongModel
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient

import javax.inject.Inject

class OrganisationSearchFragment : BaseFragment<OrganisationSearchViewModel>(), OnTapPlaceListener,
    View.OnClickListener {

    @Inject
    lateinit var autoCompleteToken: AutocompleteSessionToken

    @Inject
    lateinit var placesClient: PlacesClient

    private var navController: NavController? = null

    @Inject
    lateinit var sharedViewModel : OnBoardingPhaseSharedViewModel

    private var organisationSearchAdapter:OrganisationSearchAdapter? = null

    lateinit var fusedLocationClient: FusedLocationProviderClient

    val permission = android.Manifest.permission.ACCESS_COARSE_LOCATION

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. Updates begin only when the permission is granted and device
     * location is switched on; otherwise nothing happens and no lat/long is posted.
     */
    private val requestPermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            if(it){
                val locationManager =
                    requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (LocationManagerCompat.isLocationEnabled(
                        locationManager
                    )
                ) {
                    startLocationUpdates()
                }
            }
        }

    private lateinit var locationCallback: LocationCallback

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because onPause uses this client to stop the updates that
        // startLocationUpdates requests.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun provideLayoutId(): Int = R.layout.fragment_school_search

    override fun setupView(view: View) {

        navController = Navigation.findNavController(view)
        view.findViewById<EditText>(R.id.edSearchQuery).requestFocus()
        openSoftKeyboard(true)
        setClickListener(view)
        getOrganisationFilterAndDraw(view)
        observePlacesData(view)
        observeViews(view)
        setLatLongData()
    }

    private fun setLatLongData() {
        // The callback must be assigned before the permission launch below, because a grant result
        // calls startLocationUpdates, which passes this callback.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val sixDecimalAccuracy = locationResult.locations[0].accuracy
                // Reads only the first location in the result and posts accuracy, latitude and
                // longitude in that order. postValue delivers the value on the main thread.
                sharedViewModel.latLongLiveData.postValue(
                    LatLongModel(locationResult.locations[0].accuracy.toDouble(),
                    locationResult.locations[0].latitude,
                    locationResult.locations[0].longitude
                )
                )
            }
        }
        requestPermissions.launch(permission)
    }

    private fun startLocationUpdates() {
        // Holding either coarse or fine location permission is enough to request updates.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationRequest: LocationRequest = LocationRequest()
            // Asks for an update about every 2000 ms but accepts them as often as every 1000 ms,
            // at balanced power accuracy. Updates keep arriving until onPause removes the
            // callback.
            locationRequest.setInterval(2000)
            locationRequest.setFastestInterval(1000)
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }
    }

    private fun openSoftKeyboard(toOpenKeyBoard : Boolean) {
        // When true, forces the keyboard open. When false, hides it using the search field's
        // window token from rootView; if rootView or the field is missing, a null token is passed.
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if(toOpenKeyBoard){
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } else {
            imm?.hideSoftInputFromWindow(rootView?.findViewById<EditText>(R.id.edSearchQuery)?.windowToken,0)
        }
    }

    private fun setClickListener(view: View) {
        view.findViewById<AppCompatImageView>(R.id.ivRemoveResults).setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        view.findViewById<ConstraintLayout>(R.id.clAddLocation).setOnClickListener(this)
    }

    private fun observeViews(view: View) {
        // When true, shows the add row with the current query, for example typing St Mary gives
        // "Add 'St Mary' to the list". When false, hides the row and shows the results list again.
        viewModel.toShowAddButton.observe(viewLifecycleOwner) {
            if (it) {
                view.findViewById<ConstraintLayout>(R.id.clAddLocation).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvAddOrganisation).text =
                    "Add '${view.findViewById<EditText>(R.id.edSearchQuery).text}' to the list"
            } else {
                view.findViewById<ConstraintLayout>(R.id.clAddLocation).visibility = View.GONE
                view.findViewById<RecyclerView>(R.id.rvPlaces).visibility = View.VISIBLE
            }
        }

        // Clearing the field also fires the text watcher (if it is attached) with empty text,
        // which hides the add row as well.
        viewModel.clearTextMutableLiveData.observe(viewLifecycleOwner){
            if(it){
                view.findViewById<EditText>(R.id.edSearchQuery).text.clear()
                view.findViewById<ConstraintLayout>(R.id.clAddLocation).visibility = View.GONE
            }
        }
    }

    private fun observePlacesData(view: View) {
        // Each emission replaces the adapter and layout manager, so organisationSearchAdapter
        // always refers to the list most recently shown.
        viewModel.placesMutableLiveData.observe(viewLifecycleOwner) {
            organisationSearchAdapter= OrganisationSearchAdapter(it, this)
            view.findViewById<RecyclerView>(R.id.rvPlaces).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = organisationSearchAdapter
            }
        }
    }

    private fun getOrganisationFilterAndDraw(view: View) {
        context?.let {
            // On SUCCESS the filter is stored before the watcher is attached, so the first query
            // already sees it. An ERROR shows a toast, and every other status is ignored.
            viewModel.getOrganisationFilter(it).observe(this@OrganisationSearchFragment) {
                when (it.status) {
                    Status.SUCCESS -> {
                        viewModel.setFilterValue(it.data?.filter)
                        setTextWatcher(view)
                    }
                    Status.ERROR -> {
                        Toast.makeText(
                            requireContext(),
                            "Something went wrong. Please try again",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setTextWatcher(view: View) {
        view.findViewById<EditText>(R.id.edSearchQuery).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text only hides the add row and runs no search. Any non-empty text queries
                // on every change, one request per keystroke.
                if (s.isNullOrEmpty()) {
                    view.findViewById<ConstraintLayout>(R.id.clAddLocation).visibility = View.GONE
                } else {
                    getPlaces(s)
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun getPlaces(s: CharSequence?) {
        // Every query in this screen reuses the same injected session token.
        viewModel.getPlaces(s.toString(),autoCompleteToken,placesClient)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Empties the adapter's list, then the posted flag makes the clearTextMutableLiveData
            // observer clear the field and hide the add row.
            R.id.ivRemoveResults -> {
                organisationSearchAdapter?.resetData()
                viewModel.clearTextMutableLiveData.postValue(true)
            }
            R.id.ivBack -> {
               // Pops this screen. In the organisation search flow it also finishes the host
               // activity.
               navController?.popBackStack()
                if(sharedViewModel.registrationFlowType == "flowTypeOrganisationSearch"){
                    activity?.finish()
                }
            }
            R.id.clAddLocation -> {
                // Builds a place from only the typed name, with the three leading fields left
                // empty, and marks the teaching place type as school.
                val teachingPlaceType = getString(R.string.school_teaching_place)
                sharedViewModel.teachingPlaceType = teachingPlaceType
                val organisationName = rootView?.findViewById<EditText>(R.id.edSearchQuery)?.text.toString()
                val tempPlaceModel = PlacesModel("", "", "", organisationName)
                // The keyboard is hidden before popping back because hiding reads the search field
                // from rootView.
                openSoftKeyboard(false)
                sharedViewModel.placeLiveData.postValue(tempPlaceModel)
                OnboardingConstants.placesLiveData.postValue(tempPlaceModel)
                navController?.popBackStack()
                if(sharedViewModel.registrationFlowType == "flowTypeOrganisationSearch"){
                    ProfileConstants.selectedSchoolName.postValue(tempPlaceModel)
                    HomeConstants.hideBottomBar.postValue(false)
                    activity?.finish()
                }
            }
        }

    }

    /**
     * Mirrors the add path but uses the tapped result and also records the search through
     * trackSearchData. Posting to both the shared view model and OnboardingConstants lets
     * observers of either receive the choice.
     */
    override fun onTapPlace(places: PlacesModel) {
        openSoftKeyboard(false)
        sharedViewModel.placeLiveData.postValue(places)
        OnboardingConstants.placesLiveData.postValue(places)
        navController?.popBackStack()
        viewModel.trackSearchData(places)
        if(sharedViewModel.registrationFlowType == "flowTypeOrganisationSearch"){
            ProfileConstants.selectedSchoolName.postValue(places)
            HomeConstants.hideBottomBar.postValue(false)
            activity?.finish()
        }
    }

    override fun onPause() {
        // Stops the updates started by startLocationUpdates. This needs locationCallback to have
        // been assigned, which setLatLongData does in setupView.
        super.onPause()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
