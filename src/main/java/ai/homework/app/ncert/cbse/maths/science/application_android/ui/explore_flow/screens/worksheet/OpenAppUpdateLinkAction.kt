/*
 * Opens the app update link from remote home config in a browser when clicked.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper
import android.content.Context

private class OpenAppUpdateLinkAction(
    private val homeExploreConfigRC: HomeExploreRCInfo?,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // Any null along config, appUpdate, snackBar or ctaAction yields an empty link, which is
        // still passed to openLinkInBrowser.
        val appUpdateLink = homeExploreConfigRC?.appUpdate
            ?.snackBar?.ctaAction
            ?: ""
        FileShareHelper().openLinkInBrowser(
            appUpdateLink,
            context
        )
    }
}
