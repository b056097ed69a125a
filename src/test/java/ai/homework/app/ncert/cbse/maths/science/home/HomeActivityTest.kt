/*
 * Publishes a forced-update config, opens the home and checks that a dialog with the config's
 * title appears, cannot be cancelled, and closes when its "Update now" button is tapped. The
 * finally block clears the config property even if an assertion fails.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.poll
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun aNewerForcedBuildOnRemoteConfigAsksForTheUpdate() {
        val update = JSONObject().put("target_update_version", 216).put("to_force_update", true)
            .put("title", "New version").put("description", "Update to go on").put("CTA", "Update now")
        Ui.publishConfig("force_update_config_v2", update.toString())
        try {
            Screens.home()
            // Of all dialogs shown, the one still showing whose texts include the config's title
            // is taken.
            val dialog = poll { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && "New version" in Screens.texts(it.window!!.decorView) } }
            assertFalse(shadowOf(dialog).isCancelable)
            assertTrue(Screens.tap(dialog.window!!.decorView, "Update now"))
            assertFalse(dialog.isShowing)
        } finally {
            System.clearProperty("remote.config.values")
        }
    }
}
