/*
 * Loads a named Remote Config value as a typed object and delivers it through LiveData, falling
 * back to a JSON asset bundled with the app. getRCResponse reads the asset named after the key and
 * posts loading. It then waits on an IO coroutine for fetchAndActivate, with a limit of 4000 ms.
 * Success, cancellation, failure or timeout each post a success Resource parsed by
 * getDataResponse. That Resource uses the fetched string only if it parses, and the asset text
 * otherwise. The cont.isActive checks stop late Firebase callbacks from posting again after the
 * timeout has already posted.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

class RemoteConfigHelper @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val eventManager: EventManager
) {


    fun <T> getRCResponse(
        rcName: String, context: Context,
        classData: Class<T>
    ): MutableLiveData<Resource<T>> {


        val data: MutableLiveData<Resource<T>> = MutableLiveData<Resource<T>>()

        // default Json to avoid crash if RC is failed
        val defaultJsonFromAsset: String = getJsonDataFromAsset(context, "$rcName.json") ?: "{}"

        // default Json
        var dataResponse = defaultJsonFromAsset


        data.postValue(Resource.loading())

        // The scope is created per call and kept nowhere, so the work is not tied to any
        // lifecycle. The caller gets data back at once, and postValue is required because the
        // updates arrive off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {

                // If no listener resumes within 4000 ms, withTimeout cancels the suspension and
                // throws TimeoutCancellationException, which the catch below turns into a fallback
                // post.
                withTimeout(4000) {
                    suspendCancellableCoroutine<Unit> { cont ->

                    firebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener { task ->
                            if (!cont.isActive) return@addOnCompleteListener
                            // A failed task is neither successful nor cancelled, so nothing is
                            // posted here in that case; the failure listener handles it.
                            if (task.isSuccessful) {

                                val config = firebaseRemoteConfig.getString(rcName)
                                // The fetched text replaces the fallback only when it is non-blank
                                // and Gson parses it to non-null. Otherwise the asset text is
                                // kept, or "{}" when the asset could not be read.
                                if (config.isNotBlank() && getDataResponse(config, classData) != null) {
                                    dataResponse = config

                                }

                                data.postValue(
                                    Resource.success(
                                        getDataResponse(dataResponse, classData)!!
                                    )
                                )
                                // Resuming ends the suspension, so withTimeout returns normally
                                // and the coroutine finishes without reaching the catch.
                                cont.resume(Unit)
                            } else if (task.isCanceled) {
                                // A cancelled fetch still posts a success with the default, so
                                // observers never stay in loading.
                                eventManager.failedRCEvent(rcName)


                                data.postValue(
                                    Resource.success(
                                        getDataResponse(dataResponse, classData)!!
                                    )
                                )
                                cont.resume(Unit)
                            }
                        }.addOnFailureListener {
                            // This records the exception before the isActive check, so it is
                            // logged even when the timeout has already posted.
                            FirebaseCrashlytics.getInstance().recordException(it)
                            if (!cont.isActive) return@addOnFailureListener
                            eventManager.failedRCEvent(rcName)


                            data.postValue(
                                Resource.success(
                                    getDataResponse(dataResponse, classData)!!
                                )
                            )
                            cont.resume(Unit)
                        }
                    }
                }


            } catch (e: TimeoutCancellationException) {
                // Reached when Firebase has not called back in time. The continuation is already
                // cancelled, so any later callback returns at its isActive check.
                FirebaseCrashlytics.getInstance().recordException(e)
                eventManager.failedRCEvent(rcName)


                data.postValue(
                    Resource.success(
                        getDataResponse(dataResponse, classData)!!
                    )
                )
            }
        }

        return data
    }


    /**
     * Any exception thrown while parsing becomes null. This lets getRCResponse test a fetched
     * string before trusting it.
     */
    fun <T> getDataResponse(dataResponse: String, classData: Class<T>): T? {
        var data: T?
        data = try {
            Gson().fromJson(dataResponse, classData)
        } catch (e: Exception) {
            null
        }
        return data ?: return null
    }

    /**
     * Reads the whole asset as text. A missing or unreadable file prints the stack trace and
     * returns null, which getRCResponse replaces with "{}".
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        val jsonString: String = try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return null
        }
        return jsonString
    }
}
