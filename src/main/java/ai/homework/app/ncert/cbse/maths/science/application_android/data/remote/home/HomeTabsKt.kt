/*
 * Turns a parsed HomeTabs into the local ExploreSectionTab, copying id, title and isSupported
 * unchanged.
 */
@file:JvmName("HomeTabsKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTab

fun HomeTabs.toHomeTabs(): ExploreSectionTab {
    // Children are converted one by one, in order, and a null other stays null instead of being
    // built.
    return ExploreSectionTab(
        id = this.id,
        title = this.title,
        children = this.children.map { it.toTabChild() },
        isSupported = this.isSupported,
        other = this.other?.toHomeTabsOther()
    )
}
