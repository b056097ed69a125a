/*
 * Bundles an auto-fill flag with setup and class-list entries, serializably.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassSetupResponse(
    val isAutoFillEnabled: Boolean,
    val class_setup: List<ClassSetup>,
    val class_list: List<ClassList>
) : Serializable
