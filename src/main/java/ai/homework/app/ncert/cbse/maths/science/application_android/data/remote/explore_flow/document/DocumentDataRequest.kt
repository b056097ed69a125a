/*
 * Inner payload of a document request, naming the document by id along with a build number,
 * serialized as document_id and build_number.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.document

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DocumentDataRequest(
    @Expose @SerializedName("document_id")
    var documentId: String,
    @Expose @SerializedName("build_number")
    var buildNumber: Int
): Serializable
