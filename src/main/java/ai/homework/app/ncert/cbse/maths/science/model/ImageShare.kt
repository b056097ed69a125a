/*
 * Immutable data class of six strings, compared and copied by value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class ImageShare(
    val type:String,
    val image_url:String,
    val title:String,
    val body:String,
    val color_title:String,
    val color_body:String

)
