/*
 * Copies banner, title and ctaAction unchanged from a parsed LastTabChild into the local
 * ExploreSectionTabChildsLastChild, one field each.
 */
@file:JvmName("LastTabChildKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChildsLastChild

fun LastTabChild.toLastTabChild(): ExploreSectionTabChildsLastChild {
    return ExploreSectionTabChildsLastChild(
        banner = this.banner,
        title = this.title,
        ctaAction = this.ctaAction
    )
}
