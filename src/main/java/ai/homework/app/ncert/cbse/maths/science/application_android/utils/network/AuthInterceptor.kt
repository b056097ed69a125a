/*
 * Sets the Authorization header on outgoing requests from the stored token.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token to requests that do not pass their own Authorization header.
 */
class AuthInterceptor(private val homeworkSharedPreferences: HomeworkSharedPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A header already set on the request is kept as it is.
        if (request.header(NetworkConstants.HEADER_AUTHORIZATION) != null) return chain.proceed(request)
        // The token is read on every request, so a newly saved token applies at once.
        return chain.proceed(
            request.newBuilder().header(NetworkConstants.HEADER_AUTHORIZATION, homeworkSharedPreferences.getToken()).build()
        )
    }
}
