package ai.homework.app.ncert.cbse.maths.science.model

import android.graphics.Bitmap
import java.io.Serializable

/**
 * All fields are mutable, so equals and hashCode change after edits. The bitmap is the pen tool's
 * capture on this device: it is neither read from JSON nor stored.
 */
data class AnswerImage(
    var answer_image: String,
    var comments: List<Comment>,
    var feedback_image: String,
    @Transient var bitmap: Bitmap?,
    var isEdited:Boolean,
    var height:Int,
    var width: Int
):Serializable
