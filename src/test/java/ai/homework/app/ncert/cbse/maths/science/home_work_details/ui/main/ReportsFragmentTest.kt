package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.composeRoots
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.poll
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import com.google.android.material.tabs.TabLayout
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers

/** The reports tab of a homework's details: the leaderboard e-mailed as Excel to an address the teacher enters,
 *  or saved as an image. */
@RunWith(RobolectricTestRunner::class)
class ReportsFragmentTest {
    @After
    fun hideWindows() {
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        ShadowChoreographer.setPaused(false)
        Screens.settleHomeworkLink()
    }

    /** Signed in ([signedIn] then changes what is stored), homework 301 opened by its link, its reports tab shown with the leaderboard. */
    private fun openReports(signedIn: () -> Unit = {}): Pair<HomeWorkDetailActivity, ReportsFragment> {
        TestBackend.server
        SignIn.teacher()
        signedIn()
        val a = AppStart.run("https://learnsite.example/homework_details/questions/1/301/details") as HomeWorkDetailActivity
        a.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        a.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(2, false)
        val reports = poll { a.supportFragmentManager.fragments.filterIsInstance<ReportsFragment>().firstOrNull() }
        poll { reports.viewModel.below100.value.ifEmpty { null } }
        return a to reports
    }

    /** The leaderboard card (drawn in its own view, to be captured) and the menu popup that its download button opens. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun openLeaderboardMenu(reports: ReportsFragment): Pair<ViewRootForTest, View> {
        val card = poll(Duration.ofMillis(20)) {
            composeRoots(reports.requireView()).onEach { it.measureAndLayoutForTest() }.firstOrNull { r ->
                r.semanticsOwner.getAllSemanticsNodes(true).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "leaderboard" in it.text } }
            }
        }
        // An open popup asks for every next frame (Compose's Popup follows its anchor's place on screen), so
        // frames are drawn only as the clock moves, or idling the looper would never end.
        ShadowChoreographer.setPaused(true)
        card.semanticsOwner.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        return card to poll(Duration.ofMillis(20)) { windows.lastOrNull { it.javaClass.simpleName == "PopupLayout" } }
    }

    @Test
    fun emailsTheLeaderboardAndKeepsTheAddress() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")   // drawn, as on a phone, so the sheet lays out
        val (_, reports) = openReports { Paper.book().write("user_state", Paper.book().read<State>("user_state")!!.apply { user.email = ""; emailId = "" }) }  // no e-mail on file
        val vm = reports.viewModel
        click(openLeaderboardMenu(reports).second, "Excel")
        vm.saveEmailId("asha.rao@mail.example")
        click(reports.requireView(), "Send Report")
        poll { TestBackend.server.log().lastOrNull { it == "report email (leaderboard) for homework 301 to asha.rao@mail.example" } }
        poll { Screens.teacher().takeIf { it.getString("email") == "asha.rao@mail.example" } }
        assertEquals("asha.rao@mail.example", poll { Paper.book().read<State>("user_state")!!.user.email.ifEmpty { null } })
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun savesTheLeaderboardCardAsAnImage() {
        val (a, reports) = openReports()
        val vm = reports.viewModel
        val (card, popup) = openLeaderboardMenu(reports)
        click(popup, "Image")
        val saved = poll(Duration.ofMillis(20)) { vm.currentDownloadList.value.lastOrNull()?.takeIf { it.isDownloaded } }
        assertEquals("png", saved.fileType)
        val row = shadowOf(a.contentResolver).insertStatements.last { it.uri == MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) }
        assertEquals(saved.fileName + ".png", row.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertTrue(saved.fileUri.toString().startsWith(row.uri.toString()))
        val png = a.contentResolver.openInputStream(saved.fileUri!!)!!.use { BitmapFactory.decodeStream(it) }   // the card, as drawn
        assertEquals(card.view.width to card.view.height, png.width to png.height)
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        poll(Duration.ofMillis(20)) { windows.none { it.javaClass.simpleName == "PopupLayout" }.takeIf { it } }   // the menu gone, as it closes
    }
}
