/*
 * Serializable card data that links a child item to its parent type and title, so it can be passed
 * around whole.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ExploreSectionAccordionChildCardModel(
    val id: String,
    val banner : String,
    val cta : String,
    val child_type: String,
    val parent_type: String,
    val parent_title: String,
    val title: String,
    val sub_title: String,
    var question_count: Int?,
    val version_id: String? = null
) : Serializable
