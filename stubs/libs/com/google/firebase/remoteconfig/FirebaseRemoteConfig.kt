// Stands in for Firebase Remote Config (com.google.firebase:firebase-config, not served here). A key is served from the
// published values: the local JSON file that the system property remote.config.values names, else remote-config-values.json
// on the class path; a key published in neither comes from the app's default asset <key>.json, and a missing key gives "".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.IOException
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    val info = FirebaseRemoteConfigInfo()
    private var minimumFetchIntervalMillis = 12 * 60 * 60 * 1000L
    private val values by lazy {
        JSONObject(javaClass.classLoader!!.getResourceAsStream("remote-config-values.json").bufferedReader().use { it.readText() })
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        minimumFetchIntervalMillis = settings.minimumFetchIntervalInSeconds * 1000
        return Tasks.forResult(null)
    }

    /** Completes with true when this call fetched and activated values, false when the last fetch is still fresh. */
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        val fetch = info.fetchTimeMillis < 0 || now - info.fetchTimeMillis >= minimumFetchIntervalMillis
        if (fetch) info.fetchTimeMillis = now
        return Tasks.forResult(fetch)
    }

    fun getString(key: String): String = System.getProperty("remote.config.values")?.let { JSONObject(File(it).readText()).optString(key) }
        .orEmpty().ifEmpty { values.optString(key, "") }.ifEmpty {
            try {
                FirebaseApp.getInstance().applicationContext.assets.open("$key.json").bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                ""
            }
        }

    companion object {
        private val config by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = config
    }
}

class FirebaseRemoteConfigInfo {
    /** -1 until the first fetch. */
    var fetchTimeMillis = -1L
        internal set
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
