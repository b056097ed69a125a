/*
 * Serializable pair of thumbnail and original URLs, used as the element type of File.file_images.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class FileImage (
    val thumbnail_url: String,
    val original_url: String
):Serializable
