/*
 * Wraps a DocumentsDataRequest under the JSON key data as a request body; data stays null until
 * set.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreateDocumentsRequest(
    @Expose
    @SerializedName("data")
    var data: DocumentsDataRequest? = null
): Serializable
