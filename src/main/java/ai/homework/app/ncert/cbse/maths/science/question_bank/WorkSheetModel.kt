/*
 * Represents one row of the worksheet list: either a chapter (TOPIC) or the marks-distribution
 * entries shown beneath it (SUB_TOPIC), together with an expanded flag. Each constructor sets only
 * one of the two lateinit fields, so reading the other field on that row throws
 * UninitializedPropertyAccessException.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.model.Chapters
import ai.homework.app.ncert.cbse.maths.science.model.MarksDistribution

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class WorkSheetModel {

    companion object {
        const val TOPIC = 1
        const val SUB_TOPIC = 2

        /**
         * Lets lint check that a type argument is TOPIC or SUB_TOPIC; with SOURCE retention the
         * annotation does not exist at runtime.
         */
        @IntDef(value = [TOPIC, SUB_TOPIC])
        @Retention(AnnotationRetention.SOURCE)
        annotation class RowType
    }

    lateinit var topicER : Chapters
    lateinit var subTopicER : MutableList<MarksDistribution>
    @RowType
    var type : Int
    /**
     * The adapter toggles this flag only on TOPIC rows.
     */
    var isExpanded = false

    constructor(@RowType type: Int, topicER: Chapters, isExpanded :Boolean = false) {
        this.type = type
        this.topicER = topicER
        this.isExpanded = isExpanded
    }

    constructor(@RowType type: Int, subTopicER: MutableList<MarksDistribution>, isExpanded :Boolean = false) {
        this.type = type
        this.subTopicER = subTopicER
        this.isExpanded = isExpanded
    }
}
