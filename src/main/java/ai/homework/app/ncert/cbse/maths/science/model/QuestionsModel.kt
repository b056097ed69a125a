/*
 * Models one row of a list that can be a topic, a sub-topic or a question, tagged with an integer
 * row type. Each constructor fills only its matching lateinit payload field.
 */
package ai.homework.app.ncert.cbse.maths.science.model

class QuestionsModel {
    @RowType
    var type: Int = 0
    var isExpanded = false
    /**
     * Reading a payload the chosen constructor did not set throws
     * UninitializedPropertyAccessException. The type is passed in separately, so it does not
     * guarantee which field is filled.
     */
    lateinit var topicER: Chapter1
    lateinit var subTopicER: SubTopics
    lateinit var questionsER: QuestionModel

    constructor(@RowType type: Int, topicER: Chapter1, isExpanded: Boolean = false) {
        this.type = type
        this.topicER = topicER
        this.isExpanded = isExpanded
    }

    constructor(@RowType type: Int, subTopicER: SubTopics, isExpanded: Boolean = false) {
        this.type = type
        this.subTopicER = subTopicER
        this.isExpanded = isExpanded
    }

    constructor(@RowType type: Int, questionsER: QuestionModel, isExpanded: Boolean = false) {
        this.type = type
        this.questionsER = questionsER
        this.isExpanded = isExpanded
    }

    companion object {
        /**
         * Codes 4 and 5 have no constructor of their own, so those rows still need one of the
         * three payloads.
         */
        const val TOPIC = 1
        const val SUB_TOPIC = 2
        const val QUESTIONS = 3
        const val QUESTION_BANK_UNAVAILABLE = 4
        const val QUESTION_BANK_SOME_VAILABLE = 5

        @Retention(AnnotationRetention.SOURCE)
        annotation class RowType
    }
}
