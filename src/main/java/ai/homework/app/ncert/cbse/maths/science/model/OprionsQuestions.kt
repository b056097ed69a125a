package ai.homework.app.ncert.cbse.maths.science.model

import android.net.Uri
import java.io.Serializable

/**
 * All fields are var, so equals and hashCode change after any mutation.
 */
data class OprionsQuestions(var optionsText: String,
                            var optionsImage: Uri?,
                            var isChecked: Boolean,
                            var urlGenerated: String) : Serializable
