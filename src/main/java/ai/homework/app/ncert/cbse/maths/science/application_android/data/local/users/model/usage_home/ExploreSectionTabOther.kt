/*
 * Wraps one nullable app-update block, which readers must null-check.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home

data class ExploreSectionTabOther(
    val appUpdate: ExploreSectionTabOtherAppUpdate?
)
