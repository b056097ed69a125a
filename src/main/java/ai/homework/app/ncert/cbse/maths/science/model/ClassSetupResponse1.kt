/*
 * Same shape as ClassSetupResponse, except class_list holds ClassList1 elements instead of
 * ClassList.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class ClassSetupResponse1(
    val isAutoFillEnabled: Boolean,
    val class_setup: List<ClassSetup>,
    val class_list: List<ClassList1>
) : Serializable
