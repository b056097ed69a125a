/*
 * Bundles an image, call-to-action text, option strings and a background colour, all given as
 * strings.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class SchoolFlow(
    val display_image: String,
    val cta: String,
    val options: List<String>,
    val bg_colour: String,
) : Serializable
