/*
 * Immutable data class holding eight strings; constructor order puts five before four.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class MarksTitle(

    val one: String,

    val two: String,

    val three: String,

    val five: String,

    val four: String,

    val seven: String,

    val eight: String,

    val ten: String
)
