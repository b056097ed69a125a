/*
 * Fully mutable Serializable record; serializing it also requires the list and its DropDown items
 * to be Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class MarksDistribution(

    var marks:Int,
    var total_questions:Int,
    var total_questionsArray:List<DropDown>,
    var subText:Int,
    var totalMarks:Int

):Serializable
