package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.documents

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionBanner

// extension function
fun DocumentsBanner.toDocumentsBanner(): ExploreSectionBanner {
    // Arguments are positional, so their order must follow the ExploreSectionBanner constructor.
    return ExploreSectionBanner(
        this.id,
        this.ctaType,
        this.ctaAction,
        this.banner
    )
}
