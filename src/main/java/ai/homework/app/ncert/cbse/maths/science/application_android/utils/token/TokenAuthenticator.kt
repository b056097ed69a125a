/*
 * Serialises 401 handling so that only one renewal runs at a time, reuses a token another thread
 * already renewed, and otherwise asks the token endpoint for new tokens. It stores them in prefs,
 * from which requests read their header.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.token

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewAuthentication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenParentData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AuthService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401 it renews the tokens once through /hermes/token with the stored refresh token, saves
 * them and repeats the request. A failed renewal, or a 401 on the repeated request, gives up.
 */
class TokenAuthenticator @Inject constructor(
    private val prefs: HomeworkSharedPreferences,
    private val lazyApi: AuthService
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A prior response means this request was already retried, which stops an endless renewal
        // loop.
        if (response.priorResponse != null) return null
        // A second thread hitting 401 waits here, then finds the token changed by the first
        // thread.
        synchronized(this) {
            val current = prefs.getToken()
            // Example: the request carried token A, but prefs now hold B, so it retries with B
            // without calling the endpoint.
            if (current != response.request.header(NetworkConstants.HEADER_AUTHORIZATION)) {
                return response.request.newBuilder()
                    .header(NetworkConstants.HEADER_AUTHORIZATION, current)
                    .build()
            }
            val body = RenewTokenRequest(
                RenewTokenParentData(
                    RenewAuthentication(
                        "phone_number", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                        prefs.getPhoneNumber() ?: "", refreshToken = prefs.getRefreshToken()
                    )
                )
            )
            // The call runs synchronously. An exception, an error response or any missing nested
            // field yields null, so OkHttp hands the 401 to the caller.
            val tokens = runCatching { lazyApi.renewToken(body).execute().body()?.renewTokenData?.tokens }.getOrNull()
                ?: return null
            // Both tokens are saved before the retry, so concurrent and later requests use them.
            prefs.saveToken(tokens.accessToken)
            prefs.saveRefreshToken(tokens.refreshToken)
            return response.request.newBuilder()
                .header(NetworkConstants.HEADER_AUTHORIZATION, prefs.getToken())
                .build()
        }
    }
}
