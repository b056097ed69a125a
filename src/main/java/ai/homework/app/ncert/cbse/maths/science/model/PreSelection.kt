/*
 * Serializable value holding a prompt's text, action label, type, image link and colours.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class PreSelection (
    val text:String,
    val cta :String,
    val type :String,
    val image_url:String,
    val bg_colcour:String,
    val cta_colour:String,
    val title_colour:String
): Serializable
