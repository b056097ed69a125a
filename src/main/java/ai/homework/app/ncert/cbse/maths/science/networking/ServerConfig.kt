package ai.homework.app.ncert.cbse.maths.science.networking

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's Retrofit for SignupApiConfig. The base URL is a setting (system property
 * homework.server.url), so a run points it at the local stand-in server.
 */
object ServerConfig {

    val baseUrl: String get() = System.getProperty("homework.server.url", "http://localhost:8080/")

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            // callbacks on the main thread, as Retrofit's Android platform delivers them
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
