/*
 * Gson model of a chapter's breakdown: a chapter id and name holding topics, with each topic
 * listing its collections by id only. Every level is Serializable, so the whole tree can be passed
 * on as one object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CollectionDistribution(
    @SerializedName("chapter_id")
    @Expose
    val chapterId: Int,
    @SerializedName("chapter_name")
    @Expose
    val chapterName: String,
    @SerializedName("topics")
    @Expose
    val topics: MutableList<Topic>
) : Serializable{

    data class Topic(
        @SerializedName("topic_name")
        @Expose
        val topicName: String,
        @SerializedName("collections")
        @Expose
        val collections: MutableList<Collection>
    ) : Serializable

    /**
     * Holds only the id, so any other collection fields in the JSON are dropped by Gson when
     * parsing.
     */
    data class Collection(
        @SerializedName("collection_id")
        @Expose
        val collectionId: Int
    ) : Serializable
}
