/*
 * Builds the Retrofit service for OldNetworkService. It wraps an OkHttpClient that has auth, error
 * and logging interceptors and a token authenticator, uses Gson for bodies, and uses
 * LiveDataCallAdapterFactory for return types. Each create call builds a new client and Retrofit
 * instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.factory.LiveDataCallAdapterFactory
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.token.TokenAuthenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object OldNetworking {

    /**
     * Seconds, used for both the read and write timeouts, while the connect timeout keeps OkHttp's
     * default.
     */
    private const val NETWORK_CALL_TIMEOUT = 60

    fun create(
        baseUrl: String,
        tokenAuthenticator: TokenAuthenticator,
        authInterceptor: AuthInterceptor,
        homeworkSharedPreferences: HomeworkSharedPreferences,
        errorInterceptor: ErrorInterceptor
    ): OldNetworkService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(errorInterceptor)
            .authenticator(tokenAuthenticator)
            .addInterceptor(
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
            )
            .readTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()
        .create(OldNetworkService::class.java)
}
