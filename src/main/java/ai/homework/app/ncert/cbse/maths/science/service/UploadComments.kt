/*
 * Sends one stored feedback payload to a server each time the service is started. onHandleIntent
 * takes the target URL from the intent's "server" extra. submitSubjectiveFeedback then loads a
 * parameter map saved in Paper under "json_params", turns it into a JSON body and enqueues the
 * call through SignupApiConfig. Because the call is enqueued, the service's own work ends before
 * the server answers. Failures are labelled by exception type and sent to AnalyticsTracker with
 * the stack trace, so whatever starts the service must have written "json_params" to Paper first.
 */
package ai.homework.app.ncert.cbse.maths.science.service

import okhttp3.ResponseBody
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.app.IntentService
import android.content.Intent
import android.util.ArrayMap
import android.util.Log
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException

class UploadComments : IntentService(SERVICE_NAME) {

    override fun onHandleIntent(intent: Intent?) {
        // Paper needs a context before Paper.book() can be read below; the application context is
        // used because it is not tied to this short-lived service.
        Paper.init(applicationContext)

        // The intent and its "server" extra are both required; if either is absent the !! throws
        // before any request is built.
        val url: String = intent?.getStringExtra("server")!!
        submitSubjectiveFeedback(url)
    }

    private fun submitSubjectiveFeedback(url: String) {

        // The payload travels through Paper storage instead of the intent; if no entry exists or
        // it is not an ArrayMap, this cast throws and nothing is sent.
        val params: ArrayMap<String, Any> = Paper.book().read<Any>("json_params") as ArrayMap<String, Any>

        // JSONObject(Map) makes one JSON field per map entry, so the body carries exactly the keys
        // that were stored.
        val json = JSONObject(params).toString()

        val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

        val body: RequestBody = json.toRequestBody(MEDIA_TYPE)
        // enqueue returns at once and the callbacks arrive later, so onHandleIntent can finish
        // while the request is still in flight.
        ServerConfig.retrofit.create(SignupApiConfig::class.java).submitSubjectiveFeedback(url, body).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.isSuccessful
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                try {
                    val networkcall: String
                    // The checks run from narrow to broad: ConnectException extends
                    // SocketException, which extends IOException, so testing IOException first
                    // would hide the two narrower labels. Any other throwable is labelled with its
                    // simple class name.
                    if (t is ConnectException) {
                        networkcall = "ConnectException"
                    } else if (t is SocketException) {
                        networkcall = "SocketException"
                    } else if (t is JsonSyntaxException) {
                        networkcall = "JsonSyntaxException"
                    } else if (t is IOException) {
                        networkcall = "IOException"
                    } else if (t is TimeoutException) {
                        networkcall = "TimeoutException"
                    } else if (t is NetworkErrorException) {
                        networkcall = "NetworkErrorException"
                    } else {
                        t.printStackTrace()
                        networkcall = t.javaClass.simpleName
                    }
                    try {
                        // The trace is printed into a StringWriter so it can be sent as a text
                        // parameter; an error here is swallowed so that the onFailure event below
                        // is still logged.
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        val sStackTrace = sw.toString() // stack trace as a string
                        AnalyticsTracker.printStackTrace(
                            "submitSubjectiveFeedback",
                            networkcall,
                            sStackTrace
                        )
                    } catch (ignored: Exception) {
                    }

                    AnalyticsTracker.onFailure("submitSubjectiveFeedback", networkcall)

                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ignored: Exception) {
                }

            }
        })
    }

    companion object {
        private const val SERVICE_NAME = "UploadComments"
    }
}
