/*
 * Queries Google Places autocomplete for establishments in India and keeps only the predictions
 * whose place types match one of the stored filter strings. The matches are published as a list of
 * PlacesModel through LiveData. The filter strings come from the repository through
 * getOrganisationFilter and must be stored with setFilterValue before a getPlaces result arrives,
 * because the success handler reads filterDetails with !!. toShowAddButton is posted true after
 * any failure, or after a success whose query was not empty. trackSearchData passes a chosen
 * place's id and texts to the repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel
import ai.homework.app.ncert.cbse.maths.science.model.FilterDetails

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

class OrganisationSearchViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * Each string is matched as a substring of a prediction's place-type list printed as text, so
     * a partial name can also match.
     */
    var filterDetails : List<String>? = null
    var toShowAddButton: MutableLiveData<Boolean> = MutableLiveData()
    var placesMutableLiveData: MutableLiveData<List<PlacesModel>> = MutableLiveData()
    var clearTextMutableLiveData : MutableLiveData<Boolean> = MutableLiveData()

    fun getOrganisationFilter(context: Context): MutableLiveData<Resource<FilterDetails>> {
        return userRepository.getOrganisationFilter(context)
    }

    fun setFilterValue(data: List<String>?) {
        filterDetails = data
    }


    fun getPlaces(
        query: String,
        autoCompleteToken: AutocompleteSessionToken,
        placesClient: PlacesClient
    ) {
            // Results are limited to country code "IN" and to establishments; the session token
            // groups the successive queries of one search.
            val request = FindAutocompletePredictionsRequest.builder()
                .setCountries("IN")
                .setTypeFilter(TypeFilter.ESTABLISHMENT)
                .setSessionToken(autoCompleteToken)
                .setQuery(query)
                .build()
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                    val places : MutableList<PlacesModel> = ArrayList()
                    // For example, if a prediction's types print as "[SCHOOL, ESTABLISHMENT]" and
                    // filterDetails is ["SCHOOL", "UNIVERSITY"], then "SCHOOL" matches, the place
                    // is added and the inner loop stops.
                    for (prediction in response.autocompletePredictions) {
                        // Keep the prediction once if any of its place types matches a filter
                        for (filter in filterDetails!!) {
                            if (prediction.placeTypes.toString().contains(filter)) {
                                // Passing null means no styled spans are added, only plain text.
                                // The arguments go in PlacesModel's order: full text, place id,
                                // secondary text, primary text.
                                val place = PlacesModel(prediction.getFullText(null).toString(),prediction.placeId, prediction.getSecondaryText(null).toString(), prediction.getPrimaryText(null).toString())
                                places.add(place)
                                break
                            }
                        }
                    }
                    // The list is posted even when it is empty, so observers replace older
                    // results.
                    placesMutableLiveData.postValue(places)
                    // An empty query still posts the list but leaves the add button as it was.
                    if(query.isNotEmpty()) {
                        toShowAddButton.postValue(true)
                    }
                }.addOnFailureListener { exception: Exception? ->
                    toShowAddButton.postValue(true)
                    if (exception is ApiException) {
                    }
                }

    }

    fun trackSearchData(places: PlacesModel) {
        userRepository.trackSearchedSchoolData(places.id, places.primaryText, places.secondaryText, true)
    }

}
