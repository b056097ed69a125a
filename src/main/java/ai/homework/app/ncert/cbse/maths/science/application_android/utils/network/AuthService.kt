package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The token endpoint on a client of its own, without the authenticator, so a refresh never
 * triggers another refresh.
 */
interface AuthService {

    @POST("/hermes/token")
    fun renewToken(@Body renewTokenRequestBody: RenewTokenRequest): Call<RenewTokenResponse>
}
