/*
 * Converts the wrapper to the local ExploreSectionTabOther, passing the converted app update by
 * position and keeping it null when absent.
 */
@file:JvmName("HomeTabsOtherKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabOther

fun HomeTabsOther.toHomeTabsOther(): ExploreSectionTabOther {
    return ExploreSectionTabOther(
        this.appUpdate?.toHomeTabsOtherAppUpdate()
    )
}
