/*
 * Carries a collection id, serialized as collection_id, nested under extra in ReportEmailData.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_report.interactive.request

import com.google.gson.annotations.SerializedName

data class ExtraData (
    @SerializedName("collection_id")
    val collectionId : Int
)
