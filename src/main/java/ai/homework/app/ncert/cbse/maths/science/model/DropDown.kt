/*
 * Every field is var, so instances can be changed in place; since equals and hashCode derive from
 * these fields, such a change also changes equality.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class DropDown(var subText: String,
                    var text: Int,
                    var isChecked : Boolean,
                    var chapter_id : String,
                    var chapter_name : String,
                    var marks : Int) : Serializable
