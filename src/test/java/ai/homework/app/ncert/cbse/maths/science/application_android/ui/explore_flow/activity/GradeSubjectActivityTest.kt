package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.ChildItemClick
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Intent
import android.view.View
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
    /** J39: a document card on the home explore tab opens its grade-subject's documents by book; a card opens the document. */
    @Test
    fun teacherBrowsesTheClassDocumentsFromHomeAndOpensOne() {
        EventBus.unregister("documents_see_all_click")   // the bus outlives the homes of earlier tests in this JVM, whose pages would take the tap
        val explore = Screens.home().page<UsageHomeFragment>().requireView().findViewById<View>(R.id.clHomeContent)
        click(explore, "Documents")
        click(explore, "Rational Numbers Notes")
        val activity = Robolectric.buildActivity(GradeSubjectActivity::class.java, Screens.next()).setup().get()
        val books = poll { activity.viewModel.getDocumentsListState.value.data }.accordions
        assertEquals(listOf("Mathematics Class 8: Rational Numbers Notes"), books.flatMap { b -> b.children.map { "${b.title}: ${it.cardData?.title}" } })
        ChildItemClick(activity.viewModel, mutableStateOf(false)).invoke(books[0].children[0], 0)
        val document = poll { activity.viewModel.getDocumentInfo.value.data }
        assertEquals("Rational Numbers Notes" to "https://cdn.example/docs/rational.pdf", document.fileName to document.url)
    }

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
