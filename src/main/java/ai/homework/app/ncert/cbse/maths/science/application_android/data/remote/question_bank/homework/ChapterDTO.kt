/*
 * Holds one chapter as read from the question-bank JSON, with the server fields matched to their
 * snake_case keys. The last three properties have no JSON keys and hold local state: a
 * subtopic-to-questions cache, and expanded flags for the chapter and for each subtopic. The
 * subTopics getter turns the chapter's topics into local Topic models for the mapping functions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Topic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChapterDTO(
    @Expose
    @SerializedName("base_subtopics")
    val baseSubtopics: List<Any>,
    @Expose
    @SerializedName("chapter_count")
    val chapterCount: Int,
    @Expose
    @SerializedName("chapter_id")
    val chapterId: String,
    @Expose
    @SerializedName("chapter_name")
    val chapterName: String,
    @Expose
    @SerializedName("question_count")
    val questionCount: Int,
    @Expose
    @SerializedName("shipped")
    val shipped: Boolean,
    @Expose
    @SerializedName("topics")
    var topics: List<TopicDTO>?,
    @Expose
    @SerializedName("tags")
    val tags: List<TagDTO>?,
    @Expose
    @SerializedName("subtopics")
    val subtopics: List<String>,
    var subtopicsWithQuestions: HashMap<String, List<QuestionDTO>>? = HashMap(),
    var isExpanded: Boolean? = false,
    var expandedSubTopicMap: HashMap<String, Boolean>?=HashMap()

) {
    // Uses the plain subtopic names when no topic objects were sent
    val subTopics: List<Topic>
        get() {
            // isNullOrEmpty treats an empty topics list like a missing one, so topics = [] with
            // subtopics = ["A","B"] still yields two Topic objects.
            return if (topics.isNullOrEmpty()) {
                subtopics.map { Topic(it) }
            } else {
                // topics is a var, so Kotlin cannot smart-cast it after the check; the !! rests on
                // the non-empty branch above.
                topics!!.map { it.toTopic() }
            }
        }
}
