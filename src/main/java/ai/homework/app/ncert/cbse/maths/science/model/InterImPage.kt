/*
 * Serializable data class; serializing an instance fails unless YtPlayerModel is itself
 * Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class InterImPage(
    val text: String,
    val body: String,
    val yt_player: YtPlayerModel,
    val cta1: String,
    val cta2: String,
    val timer:Long
):Serializable
