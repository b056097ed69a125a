// Stands in for the Places SDK's PlacesClient: predictions are the places of places-schools.json whose name or address
// contains the query (ignoring case), in the request's countries and of its type, at most five.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import org.json.JSONArray

class PlacesClient internal constructor() {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query.trim()
        val predictions = places.filter {
            query.isNotEmpty() && (request.countries.isEmpty() || it.country in request.countries) &&
                (request.typeFilter == null || request.typeFilter.name in it.prediction.placeTypes) &&
                (it.name.contains(query, true) || it.address.contains(query, true))
        }.take(5).map { it.prediction }
        // Unlike the Places SDK, which sends the request to the Places service and completes its
        // Task later, this stub answers at once from the bundled list with an already completed
        // Task.
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    private class Place(val name: String, val address: String, val country: String, val prediction: AutocompletePrediction)

    private companion object {
        val places by lazy {
            val json = JSONArray(PlacesClient::class.java.classLoader!!.getResourceAsStream("places-schools.json").bufferedReader().use { it.readText() })
            List(json.length()) { i ->
                val place = json.getJSONObject(i)
                val types = place.getJSONArray("types")
                val name = place.getString("name")
                val address = place.getString("address")
                Place(name, address, place.getString("country"),
                    AutocompletePrediction(place.getString("placeId"), List(types.length()) { types.getString(it) }, name, address))
            }
        }
    }
}
