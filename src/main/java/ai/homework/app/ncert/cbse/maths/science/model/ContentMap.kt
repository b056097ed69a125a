package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * This data class is used to check whether a class and subject have content or not
 *
 * @property class_name The class name
 * @property subject The subject name
 * @property has_content Content flag
 */
data class ContentMap(
    val class_name: String,
    val subject: String,
    val has_content: Boolean
) : Serializable
