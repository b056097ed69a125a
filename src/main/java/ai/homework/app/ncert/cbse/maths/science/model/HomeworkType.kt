/*
 * Immutable data class of seven strings, compared, hashed and copied by value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class HomeworkType(
    val titleText:String,
    val titleTextColor:String,
    val image:String,
    val cta:String,
    val ctaColor:String,
    val bgColor:String,
    val homework_type:String,

    )
