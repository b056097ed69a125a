/*
 * Copies an app-update entry field by field into the local ExploreSectionTabOtherAppUpdate, with
 * no conversion or checks, so each string reaches the local model exactly as parsed.
 */
@file:JvmName("HomeTabsOtherAppUpdateKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabOtherAppUpdate

fun HomeTabsOtherAppUpdate.toHomeTabsOtherAppUpdate(): ExploreSectionTabOtherAppUpdate {
    return ExploreSectionTabOtherAppUpdate(
        banner = this.banner,
        title = this.title,
        subTitle = this.subTitle,
        ctaType = this.ctaType,
        ctaAction = this.ctaAction,
        ctaText = this.ctaText
    )
}
