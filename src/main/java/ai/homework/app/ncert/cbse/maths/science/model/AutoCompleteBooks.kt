/*
 * Holds subject, class, chapter and topic strings plus the isChapter and isSelected flags; every
 * field except topic can be reassigned.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class AutoCompleteBooks(
        var chapter_no : String,
        var isChapter : Boolean,
        var isSelected : Boolean,
        var subject : String,
        var  class_name : String,
        var chapter_name : String,
        val topic : String,
):Serializable
