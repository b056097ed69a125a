/*
 * Opens the app-update link taken from the snackbar CTA of the home-explore config in a browser,
 * through FileShareHelper.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper

import android.content.Context

internal class DocumentOpenAppUpdateAction(
    private val homeExploreConfigRC: HomeExploreRCInfo?,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val fileHelper = FileShareHelper()
        // If the config, appUpdate or snackBar is null, an empty string is passed instead of a
        // link.
        fileHelper.openLinkInBrowser(
            homeExploreConfigRC?.appUpdate?.snackBar?.ctaAction ?: "",
            context
        )
    }
}
