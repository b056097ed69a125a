/*
 * Retrofit asks get for an adapter on each service method; when the return type is
 * LiveData<Resource<X>> it passes X on as responseType, so the converter decodes bodies into X.
 * adapt then wraps each Call in its own LiveData. That LiveData posts nothing until the response
 * or failure arrives.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.factory

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import androidx.lifecycle.LiveData

import com.google.gson.Gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit methods return LiveData<Resource<T>>. The call starts when the LiveData first
 * becomes active and posts one success or error. An error carries the server's error body as a
 * NetworkError, or the HTTP code when the body is not one.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for other return types.
        if (getRawType(returnType) != LiveData::class.java) return null
        // A raw LiveData with no type argument fails this cast.
        val resourceType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Example: LiveData<Resource<User>> gives resourceType Resource<User> and responseType
        // User; any other wrapper throws IllegalArgumentException.
        require(getRawType(resourceType) == Resource::class.java && resourceType is ParameterizedType) { "type must be a Resource" }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resourceType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<Resource<R>>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<R>): LiveData<Resource<R>> = object : LiveData<Resource<R>>() {
            // A Retrofit Call runs only once, so later activations must not enqueue again.
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        // body is null on error responses and on empty successes, and both take
                        // the error branch.
                        val body = response.body()
                        // postValue may be called from any thread.
                        postValue(
                            if (response.isSuccessful && body != null) Resource.success(body)
                            else Resource.error(response.message(), errorOf(response))
                        )
                    }

                    override fun onFailure(call: Call<R>, throwable: Throwable) {
                        postValue(Resource.error(throwable.message ?: "", NetworkError(message = throwable.message ?: "Something went wrong")))
                    }
                })
            }
        }

        /**
         * A null or malformed error body makes fromJson return null or throw, so a 500 HTML page
         * yields NetworkError(statusCode = 500).
         */
        private fun errorOf(response: Response<R>): NetworkError =
            runCatching { Gson().fromJson(response.errorBody()?.string(), NetworkError::class.java) }.getOrNull()
                ?: NetworkError(statusCode = response.code())
    }
}
