/*
 * Builds the NetworkService implementation from an OkHttp client carrying the given auth and error
 * interceptors, a logging interceptor and a token authenticator. That client is wrapped in
 * Retrofit with a Gson converter and the LiveData call adapter. Every call builds a new client and
 * a new service.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.factory.LiveDataCallAdapterFactory
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.token.TokenAuthenticator

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Networking {

    private const val NETWORK_CALL_TIMEOUT = 60

    fun create(baseUrl: String, tokenAuthenticator: TokenAuthenticator,authInterceptor:AuthInterceptor,errorInterceptor: ErrorInterceptor): NetworkService {

        val retrofitBuilder =  Retrofit.Builder()
            .baseUrl(baseUrl)

        // Application interceptors run in the order they are added, so authInterceptor sees each
        // request before errorInterceptor. OkHttp asks tokenAuthenticator for a retried request
        // when a response comes back 401.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(errorInterceptor)
            .authenticator(tokenAuthenticator)


        val logging = HttpLoggingInterceptor()
        // Level NONE makes this interceptor log nothing.
        logging.level = HttpLoggingInterceptor.Level.NONE
        okHttpClientBuilder.addInterceptor(logging)

        // Read and write timeouts are 60 seconds, while the connect timeout stays at OkHttp's
        // default.
        okHttpClientBuilder.readTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)

        retrofitBuilder.client(okHttpClientBuilder.build())

        return retrofitBuilder
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
            .create(NetworkService::class.java)
    }
}
