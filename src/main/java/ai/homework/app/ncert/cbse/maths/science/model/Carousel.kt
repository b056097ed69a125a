/*
 * Serializable data class holding one carousel entry; every field is a non-null String except
 * to_show, which is a list of strings.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class Carousel(
        val image_url: String,
        val action: String,
        val to_show: List<String>,
        val user_image: String,
        val user_review: String,
        val text_1: String,
        val text_2: String,
        val text_3: String

        ):Serializable{
}
