/*
 * Gson-mapped wrapper whose single field holds the collection book read from the "collectionBook"
 * key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionResponse(
    @SerializedName("collectionBook")
    @Expose
    var collectionBook: CollectionBookResponse,
)
