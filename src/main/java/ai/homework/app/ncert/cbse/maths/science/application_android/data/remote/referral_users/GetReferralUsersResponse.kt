/*
 * Models a JSON reply whose referral_users array Gson turns into ReferralUser items.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetReferralUsersResponse(
    @Expose
    @SerializedName("referral_users")
    val referralUsers: List<ReferralUser>
)
