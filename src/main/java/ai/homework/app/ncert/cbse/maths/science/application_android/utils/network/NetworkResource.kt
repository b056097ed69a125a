/*
 * Turns one network call into LiveData<Resource>. Construction first posts loading and then calls
 * createCall, so createCall runs before any subclass property is initialized. The first response
 * replaces the loading value: it is passed through unchanged on success, or mapped to an error
 * with the fixed message "Error" and the call's networkError.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

abstract class NetworkResource<RequestType> {

    private val result = MediatorLiveData<Resource<RequestType>>()

    private fun setValue(newValue: Resource<RequestType>) {
        if (result.value != newValue) result.value = newValue
    }

    init {
        result.value = Resource.loading()
        fetchFromNetwork()
    }

    private fun fetchFromNetwork() {
        val apiResponse = createCall()

        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // The source is removed before this check, so a null emission leaves the resource in
            // loading for good.
            response?.let {
                if (response.status == Status.SUCCESS) {
                    setValue(response)
                } else {
                    setValue(Resource.error("Error", response.networkError))

                }
            }
        }
    }

    // Called to create the API call.
    protected abstract fun createCall(): LiveData<Resource<RequestType>>


    fun asLiveData() = result as LiveData<Resource<RequestType>>
}
