/*
 * Payload that holds the homework under the "homework" JSON key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * homework has no default, so every caller must supply one.
 */
data class Data(
    @SerializedName("homework") @Expose var homework: Homework
) : Serializable
