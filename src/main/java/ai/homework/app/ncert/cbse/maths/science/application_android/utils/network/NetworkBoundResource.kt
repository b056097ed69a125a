package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Serves cached rows from loadFromDb and decides once, on the first cached value, whether to
 * refresh from createCall. All hooks except saveCallResult run on the main thread.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
(private val appExecutors: AppExecutors) {

    /**
     * Only this mediator is exposed. Every state change (loading, success, error) is posted here.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()
    /**
     * The data may be null even on success. The caller then skips saveCallResult.
     */
    private fun processResponse(response: Resource<RequestType>): RequestType? {
        return response.data
    }

    /**
     * Values equal to the current one are skipped so observers are not notified twice.
     */
    private fun setValue(newValue: Resource<ResultType>) {
        if (result.value != newValue) result.value = newValue
    }

    /**
     * The abstract hooks are called from the constructor, so subclass overrides must not rely on
     * subclass properties set in the constructor.
     */
    init {
        result.value = Resource.loading()
        @Suppress("LeakingThis")
        val dbSource = loadFromDb()
        // Only the first database emission decides whether to fetch. Removing the source keeps
        // later emissions from re-running shouldFetch.
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                // Re-adding the source forwards this value and every later database change as
                // success.
                result.addSource(dbSource) { newData ->
                    setValue(Resource.success(newData))
                }
            }
        }
    }

    @MainThread
    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        // The call is created before dbSource is re-attached. Cached values shown meanwhile still
        // report loading.
        val apiResponse = createCall()
        // we re-attach dbSource as a new source,
        // it will dispatch its latest value quickly
        result.addSource(dbSource) { newData ->
            result.value = Resource.loading()
        }
        // Once the API answers, both sources are detached so cached emissions stop overwriting the
        // outcome.
        result.addSource(apiResponse) { response ->
            result.removeSource(dbSource)
            result.removeSource(apiResponse)
            // A null response is ignored, and the result stays loading.
            response?.let {
                if (response.status == Status.SUCCESS) {
                    // Saving runs on the disk executor. The reload must hop back to the main
                    // thread because addSource may only be called there.
                    appExecutors.diskIO().execute {
                        val item = processResponse(it)
                        if(item!=null)
                            saveCallResult(item)
                        appExecutors.mainThread().execute {
                            // A fresh loadFromDb source is read so it reflects the rows just
                            // saved.
                            result.addSource(loadFromDb()){
                                setValue(Resource.success(it))
                            }
                        }
                    }
                } else {
                    // The error is posted when dbSource dispatches, and again on each later
                    // database change.
                    result.addSource(dbSource) { newData->
                        result.value = Resource.error(response.networkError?.message ?: "", response.networkError)
                    }
                }
            }
        }
    }

    // Called to save the result of the API response into the database.
    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    // Called with the data in the database to decide whether to fetch
    // potentially updated data from the network.
    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    // Called to get the cached data from the database.
    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    // Called to create the API call.
    @MainThread
    protected abstract fun createCall(): LiveData<Resource<RequestType>>

    /**
     * The cast exposes the result as read-only LiveData.
     */
    fun asLiveData() = result as LiveData<Resource<ResultType>>
}
