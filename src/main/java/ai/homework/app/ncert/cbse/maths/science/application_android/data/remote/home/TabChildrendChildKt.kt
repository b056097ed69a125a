/*
 * Converts a remote tab child into the local ExploreSectionTabChildsChild field for field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChildsChild

fun TabChildrendChild.toTabChildrendChild(): ExploreSectionTabChildsChild {
    // Arguments are positional, so this order must match the local constructor; a null banner
    // becomes an empty string.
    return ExploreSectionTabChildsChild(
        this.id,
        this.banner ?: "",
        this.title,
        this.subTitle,
        this.ctaAction,
        this.type,
        this.parentType,
        this.parentTitle
    )
}
