package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionResponse

fun ExploreSectionResponseBody.toExploreSectionResponse(): ExploreSectionResponse {
    // Missing data or tabs gives an empty list; a null tab entry is dropped.
    return ExploreSectionResponse(
        tabs = this.data?.tabs?.mapNotNull {
            it?.toHomeTabs()
        } ?: ArrayList()
    )
}
