package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity

import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.ChildItemClick
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GradeSubjectActivityTest {
    /** J40: from a classroom's FAB, a book's ready worksheet is previewed, added, given a deadline and assigned. */
    @Test
    fun teacherAssignsAReadyWorksheetToHerClass() {
        val server = TestBackend.server
        SignIn.teacher()
        // the bundle that ClassDetailsViewModel.openWorksheetHomework builds for classroom 1
        val fromClass = bundleOf(
            "className" to "8", "subject" to "Maths", "section" to "A", "classroom_id" to "1", "academicYear" to "2024-25",
            "classCode" to "GV8A", "ordinal_tags" to "", "is_worksheet" to "true", "flow" to "classroom", "flowType" to "worksheet_homework"
        )
        val activity = Robolectric.buildActivity(GradeSubjectActivity::class.java, Intent().putExtras(fromClass)).setup().get()
        val vm = activity.viewModel
        poll { vm.getWorksheetBooksInfo.value.data?.takeIf { it.isNotEmpty() } }
        click(activity.window.decorView, "Mathematics Class 8")
        val worksheet = poll { vm.getDocumentsListState.value.data }.accordions.single().children.single()
        ChildItemClick(vm, mutableStateOf(false)).invoke(worksheet, 0)
        assertEquals("Rational Numbers Worksheet", poll { vm.getWorksheetInfo.value.data }.title)
        vm.addWorksheet()
        vm.deadline = "2030-01-02"; vm.dueTimeString = "06:00 PM"; vm.showAnswerKeyAfter = "deadline"
        vm.generateUniqueHomework()
        val created = poll { vm.createHomeworkState.value.data }
        val stored = URL(server.baseUrl() + "prod/uniqueHomeworkClassroom?homework_id=" + created.homeworkId).readText()
        assertTrue(stored, stored.contains("\"homework_type\":\"worksheet_homework\"") && stored.contains("Rational Numbers Worksheet"))
    }
}
