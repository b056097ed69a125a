/*
 * Retrofit helpers: a reified create shortcut, and a conversion of a Response into the app's
 * Resource success or error wrapper.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.factory

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import retrofit2.Response
import retrofit2.Retrofit

inline fun <reified T : Any> Retrofit.create(): T = this.create(T::class.java)

fun <ResultType> Response<ResultType>.toResource(): Resource<ResultType> {
    // The error body is read before branching. When there is none, the HTTP status message is used
    // instead.
    val errorMessage = errorBody()?.string() ?: this.message()

    return if (this.isSuccessful) {
        // A successful response with no body, such as a 204, still becomes an error.
        body()?.let { Resource.success(it) }
            ?: Resource.error(errorMessage, NetworkError())
    } else {
        Resource.error(errorMessage, NetworkError())
    }
}
