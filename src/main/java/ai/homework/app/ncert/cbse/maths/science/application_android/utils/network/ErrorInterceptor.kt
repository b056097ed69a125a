/*
 * Runs the request, and on a non-2xx response sends the phone number, status code, both bodies and
 * the URL to Mixpanel before returning the same response.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.EventConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences

import com.mixpanel.android.mpmetrics.MixpanelAPI

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

import org.json.JSONObject

/**
 * Reports every unsuccessful response to Mixpanel as an error_api event, then hands the response
 * on unchanged.
 */
class ErrorInterceptor(
    private val mixpanel: MixpanelAPI,
    private val homeworkSharedPreferences: HomeworkSharedPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request runs first, because only the response shows whether to report.
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            // The request body is serialised into a buffer; a request without a body gives an
            // empty string.
            val requestBody = Buffer().also { request.body?.writeTo(it) }.readUtf8()
            val keys = EventConstants.ErrorInterceptor.Keys
            mixpanel.track(EventConstants.ErrorInterceptor.Events.ERROR_API, JSONObject().apply {
                put(keys.USER_PHONE_NUMBER, homeworkSharedPreferences.getPhoneNumber())
                put(keys.RESPONSE_CODE, response.code)
                // peekBody copies the body without consuming it, so the caller can still read it;
                // Long.MAX_VALUE sets no size limit.
                put(keys.RESPONSE_BODY, response.peekBody(Long.MAX_VALUE).string())
                put(keys.REQUEST_BODY, requestBody)
                put(keys.URL, request.url.toString())
            })
        }
        return response
    }
}
