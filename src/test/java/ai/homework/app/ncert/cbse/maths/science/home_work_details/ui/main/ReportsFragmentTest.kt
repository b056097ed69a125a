package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.poll
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J53: the reports tab of a homework's details: the leaderboard e-mailed as Excel to an address the teacher enters. */
@RunWith(RobolectricTestRunner::class)
class ReportsFragmentTest {
    @After
    fun hideWindows() { System.clearProperty("robolectric.areWindowsMarkedVisible") }

    @Test
    fun emailsTheLeaderboardAndKeepsTheAddress() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")   // drawn, as on a phone, so the sheet lays out
        TestBackend.server
        SignIn.teacher()
        Paper.book().write("user_state", Paper.book().read<State>("user_state")!!.apply { user.email = ""; emailId = "" })  // no e-mail on file
        val a = AppStart.run("https://learnsite.example/homework_details/questions/1/301/details") as HomeWorkDetailActivity
        a.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        a.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(2, false)
        val reports = poll { a.supportFragmentManager.fragments.filterIsInstance<ReportsFragment>().firstOrNull() }
        val vm = reports.viewModel
        poll { vm.below100.value.ifEmpty { null } }
        vm.excelReportRequestType = "leaderboard_below_100"   // the leaderboard card's "Excel" option
        vm.toggleExcelBottomSheet(true)
        vm.saveEmailId("asha.rao@mail.example")
        click(reports.requireView(), "Send Report")
        poll { TestBackend.server.log().lastOrNull { it == "report email (leaderboard) for homework 301 to asha.rao@mail.example" } }
        poll { Screens.teacher().takeIf { it.getString("email") == "asha.rao@mail.example" } }
        assertEquals("asha.rao@mail.example", poll { Paper.book().read<State>("user_state")!!.user.email.ifEmpty { null } })
    }
}
