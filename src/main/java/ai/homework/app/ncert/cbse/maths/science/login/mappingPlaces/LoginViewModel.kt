/*
 * Drives the place-picking step of login. It asks the Places SDK for establishment predictions in
 * India and keeps only those whose place types match a string in listOfFilter. The survivors are
 * published through list and showAddButtonLD. listOfFilter starts empty, so it has to be filled
 * before getPrediction runs, or every prediction is dropped. Keyboard show and hide requests run
 * later on a Handler bound to the thread that built the view model.
 */
package ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.vm.ViewModelProviderFactory
import ai.homework.app.ncert.cbse.maths.science.model.FilterDetails
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

class LoginViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**
     * Looper.myLooper() is null on a thread without a Looper, so the view model must be built on
     * one, such as the main thread, or the !! throws.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)
    var list: MutableLiveData<List<PlacesModel>?> = MutableLiveData()
    var showAddButtonLD: MutableLiveData<Boolean> = MutableLiveData()
    private var isKeyboardShown: Boolean = false
    var listOfFilter = ArrayList<String>()


    /**
     * Calling GOOGLE API ======>
     * To get prediction using session Key
     */
    fun getPrediction(
        query: String,
        token: AutocompleteSessionToken,
        placesClient: PlacesClient
    ) {

        // The caller's token groups this request with the other requests of the same autocomplete
        // session. Results are limited to India and to establishments before listOfFilter narrows
        // them further.
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountries("IN")
            .setTypeFilter(TypeFilter.ESTABLISHMENT)
            .setSessionToken(token)
            .setQuery(query)
            .build()

        placesClient.findAutocompletePredictions(request).addOnSuccessListener { response ->
            val tempData = ArrayList<PlacesModel>()
            for (prediction in response.autocompletePredictions) {

                //condition to filter places and only show schools
                for(filter in listOfFilter){
                    // The match is a substring test on the list's string form. For example, types
                    // [SCHOOL, ESTABLISHMENT] become "[SCHOOL, ESTABLISHMENT]", which the filter
                    // "SCHOOL" matches.
                    if(prediction.placeTypes.toString().contains(filter)){
                        val placesModel = PlacesModel(
                            schoolName = prediction.getFullText(null).toString(),
                            id = prediction.placeId,
                            secondaryText = prediction.getSecondaryText(null)
                                .toString(),
                            primaryText = prediction.getPrimaryText(null).toString()
                        )

                        tempData.add(placesModel)
                        // Stops checking filters after the first match, so a prediction that
                        // matches several filters is added only once.
                        break
                    }
                }
            }
            list.postValue(tempData)
            // An empty result, which includes every case where listOfFilter is empty, sets
            // showAddButtonLD to true. Any match sets it to false.
            if (tempData.isEmpty()) {
                showAddButtonLD.postValue(true)
            } else {
                showAddButtonLD.postValue(false)
            }
        }.addOnFailureListener { exception: Exception? ->
            if (exception is ApiException) {
                // failures are ignored
            }
        }
    }

    fun showSoftKeyboard(view: View, activateKeyboard: Boolean) {
        // The view is acted on 500 ms later. The posted runnable keeps the view until it runs, and
        // any exception inside it is swallowed.
        handler.postDelayed({
            try {
                val imm = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                when (activateKeyboard) {
                    true -> {
                        isKeyboardShown = true
                        view.requestFocus()
                        imm.showSoftInput(view, 0)
                    }

                    else -> {
                        isKeyboardShown = false
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            } catch (ex: Exception) {
                //pass
            }
        }, 500L)
    }


    //api call from remote to get filter from th server
    fun getPlaceFilterRC(context: Context): MutableLiveData<Resource<FilterDetails>> {
        // Returns the repository's LiveData unchanged, and the caller observes it for the filter
        // result.
        return userRepository.getOrganisationFilter(context)
    }


    companion object {
        /** The factory its screens' `by viewModels` need: the view model takes the app's UserRepository. */
        fun factory(context: Context) = ViewModelProviderFactory(LoginViewModel::class) {
            // The application context must be a HomeworkApplication or the cast throws. The
            // repository is taken from its applicationComponent.
            LoginViewModel((context.applicationContext as HomeworkApplication).applicationComponent.getUserRepository())
        }
    }
}
