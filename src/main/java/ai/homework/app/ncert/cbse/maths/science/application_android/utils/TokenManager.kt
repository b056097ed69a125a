/*
 * Decides whether the stored access token needs renewing and, when it does, asks the server for a
 * new one. The caller gets LiveData that either carries the network result from renewToken or is a
 * locally filled LiveData. The locally filled LiveData reports why no renewal was made as a
 * Resource error. Token handling reads from HomeworkSharedPreferences: extractJWTToken strips the
 * "Bearer " prefix, and the auth0 JWT class decodes the result to check its expiry. Callers must
 * tell "not needed" apart from a real failure. Both go through Resource.error, but the not-needed
 * cases carry SUCCESS_200 while failures carry BAD_REQUEST.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic.ErrorResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewAuthentication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenParentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.Tokens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.auth0.android.jwt.JWT

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenManager @Inject
constructor(
    private val networkServices: NetworkService,
    private val homeworkSharedPreferences: HomeworkSharedPreferences,
    private val appExecutors: AppExecutors
) {

    // The loading value posted first only reaches observers of finalData. When renewal happens,
    // finalData is dropped and the NetworkResource LiveData is returned instead. postValue is
    // used, so this can be called off the main thread.
    fun checkIfTokenIsExpiredAndRenew(): LiveData<Resource<RenewTokenResponse>> {
        val finalData = MutableLiveData<Resource<RenewTokenResponse>>()
        try {
            finalData.postValue(Resource.loading())
            val token = extractJWTToken(homeworkSharedPreferences.getToken())
            if (token.isNotEmpty()) {
                val jwt = JWT(token)
                // The argument is a leeway in seconds, so a token that expires within the next 10
                // seconds is already treated as expired and renewed.
                if (jwt.isExpired(10)) {
                    return renewToken()
                } else {
                    finalData.postValue(Resource.error("Token Not Expired", NetworkError(false, NetworkConstants.SUCCESS_200)))
                }
            } else {
                finalData.postValue(Resource.error("Token doesn't exist", NetworkError(false, NetworkConstants.SUCCESS_200)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The JWT constructor throws on a malformed token, which lands here. Those cases are
            // reported with BAD_REQUEST instead of SUCCESS_200.
            finalData.postValue(Resource.error("Something went wrong", NetworkError(false, NetworkConstants.BAD_REQUEST)))
        }
        return finalData
    }

    private fun renewToken(): LiveData<Resource<RenewTokenResponse>> {
        // A missing phone number or refresh token becomes an empty string, so the request is still
        // built and sent.
        val authentication = RenewAuthentication("phone_number",
            "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET",
            homeworkSharedPreferences.getPhoneNumber() ?: "",
            refreshToken = homeworkSharedPreferences.getRefreshToken() ?: ""
        )
        val authenticationBody = RenewTokenParentData(authentication)
        val renewTokenBody = RenewTokenRequest(authenticationBody)
        return object : NetworkResource<RenewTokenResponse>() {
            override fun createCall(): LiveData<Resource<RenewTokenResponse>> {
                return networkServices.getRenewToken(renewTokenBody)
            }
        }.asLiveData()
    }

    // Builds a successful response from the tokens already stored, without a network call, with
    // the "Bearer " prefix removed from the access token.
    private fun getTokenData(): LiveData<RenewTokenResponse> {
        val liveData = MutableLiveData<RenewTokenResponse>()
        liveData.postValue(
            RenewTokenResponse(true,
                200,
                ErrorResponse(""),
                RenewTokenData(Tokens(homeworkSharedPreferences.getToken().replace("Bearer ", ""), homeworkSharedPreferences.getRefreshToken() ?: ""))
            )
        )
        return liveData
    }

    // Reads the stored token directly. For example, "Bearer abc.def" gives "abc.def", while an
    // empty value or exactly "Bearer" gives "", which makes the caller report that no token
    // exists.
    private fun extractJWTToken(tokenString: String): String {
        var token = ""
        if (homeworkSharedPreferences.getToken().isNotEmpty() && homeworkSharedPreferences.getToken() != "Bearer") {
            token = homeworkSharedPreferences.getToken().replace("Bearer ","")
        }
        return token
    }
}
