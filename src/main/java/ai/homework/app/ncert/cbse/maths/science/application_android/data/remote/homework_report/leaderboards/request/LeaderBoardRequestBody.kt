/*
 * Wraps a LeaderBoardRequestData under the JSON key data to form the request body.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.leaderboards.request

import com.google.gson.annotations.SerializedName

data class LeaderBoardRequestBody(
    @SerializedName("data")
    val requestData: LeaderBoardRequestData
)
