package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChild
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChildsChild

/**
 * Maps the remote tab to the local model. A null children list becomes empty, and null entries inside
 * it are dropped.
 */
fun TabChild.toTabChild():ExploreSectionTabChild{
   return ExploreSectionTabChild(
        this.className,
        this.subject,
        this.children?.mapNotNull { it?.toTabChildrendChild() } ?: emptyList(),
        this.lastChild?.toLastTabChild(),
        this.headerLink?.toHeaderLink()
    )
}
