/*
 * Groups the sharing and extension string values for each assignment kind, plus one url.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * Serializable works directly because every property is a non-null String, which Java
 * serialization already supports.
 */
data class ExtendDeadlineSharingInfo(
    val hw_sharing: String,
    val hw_extension: String,

    val quiz_sharing: String,
    val quiz_extension: String,

    val worksheet_sharing: String,
    val worksheet_extension: String,

    val interactive_rapid_quiz_sharing: String,
    val interactive_quiz_sharing: String,
    val interactive_rapid_quiz_extension: String,
    val interactive_quiz_extension: String,

    val url: String,
) : Serializable
