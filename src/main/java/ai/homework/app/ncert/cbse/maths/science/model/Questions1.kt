/*
 * Groups a list of Questions under one sub_topic_name with a selected number.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class Questions1(
    var sub_topic_name: String,
    var selected: Int,
    var sub_questions: MutableList<Questions>,
) : Serializable
