/*
 * Serializable question with text, image link, type and a mutable isChecked flag.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class Question(val question:String, val image_url:String, val type:String,  var isChecked:Boolean) :
    Serializable
