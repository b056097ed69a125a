/*
 * Request body that nests HomeworkCreateRequestData under the "data" JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike CreateHomeworkRequest, this wrapper is not Serializable and its data is non-null.
 */
data class HomeworkCreateRequestBody(
    @SerializedName("data") @Expose var data: HomeworkCreateRequestData
)
