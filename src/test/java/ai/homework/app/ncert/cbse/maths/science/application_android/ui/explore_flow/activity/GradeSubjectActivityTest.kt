/*
 * Two Robolectric tests that drive GradeSubjectActivity partly by on-screen clicks and partly by
 * calling its view model directly. The first reaches the screen from the home explore tab, checks
 * its documents grouped by book, opens the single document and shares it through the WhatsApp
 * button of a Compose sheet, expecting an ACTION_SEND intent that carries the document link. The
 * second starts the screen from a classroom's create intent, adds the one ready worksheet and
 * assigns it, then reads the stored homework back from the test server over HTTP.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.Screens.page
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.createFromClass
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.ChildItemClick
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.click
import ai.homework.app.ncert.cbse.maths.science.composeRoots
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Intent
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GradeSubjectActivityTest {
    /**
     * A document card on the home explore tab opens its grade-subject's documents by book; a card opens the document,
     * whose share sends its link on WhatsApp.
     */
    @Test
    fun teacherBrowsesTheClassDocumentsFromHomeAndOpensOne() {
        EventBus.unregister("documents_see_all_click")   // the bus outlives the homes of earlier tests in this JVM, whose pages would take the tap
        // Clicks below search only inside the explore page's content view, so matching texts
        // elsewhere on the home screen are not hit.
        val explore = Screens.home().page<UsageHomeFragment>().requireView().findViewById<View>(R.id.clHomeContent)
        click(explore, "Documents")
        click(explore, "Rational Numbers Notes")
        // Robolectric records started activities without launching them, so the intent that the
        // card tap started is used to build a real GradeSubjectActivity here.
        val activity = Robolectric.buildActivity(GradeSubjectActivity::class.java, Screens.next()).setup().get()
        val books = poll { activity.viewModel.getDocumentsListState.value.data }.accordions
        // Each child is flattened to "book: card title", so one assertion checks both the grouping
        // and that exactly one document is listed.
        assertEquals(listOf("Mathematics Class 8: Rational Numbers Notes"), books.flatMap { b -> b.children.map { "${b.title}: ${it.cardData?.title}" } })
        // The child click handler is invoked directly with the first child at index 0 and a fresh
        // false state, instead of tapping the card.
        ChildItemClick(activity.viewModel, mutableStateOf(false)).invoke(books[0].children[0], 0)
        val document = poll { activity.viewModel.getDocumentInfo.value.data }
        assertEquals("Rational Numbers Notes" to "https://cdn.example/docs/rational.pdf", document.fileName to document.url)
        // The button is found by the view model's own ctaText, so the test follows whatever label
        // the document info supplies.
        click(activity.window.decorView, document.ctaText)
        val sheet = composeRoots(activity.window.decorView).first().semanticsOwner.rootSemanticsNode
        // Depth-first, with each node listed before its children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val label = all(sheet).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "via WhatsApp" } }
        val button = label.parent!!.children.let { c -> c[c.indexOfFirst { it.id == label.id } - 1] }   // the round button above its label
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity removes each intent it returns, so any started intent that is not a
        // send is dropped while polling.
        val sent = poll { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND } }
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(document.url))
    }

    /** From a classroom's create button, a book's ready worksheet is previewed, added, reviewed, given a deadline and assigned. */
    @Test
    fun teacherAssignsAReadyWorksheetToHerClass() {
        // The server's base URL is needed later to read back the created homework.
        val server = TestBackend.server
        val activity = Robolectric.buildActivity(GradeSubjectActivity::class.java, createFromClass("Ready-made worksheet")).setup().get()
        val vm = activity.viewModel
        val root = activity.window.decorView
        // The books must be loaded before the book title can be clicked.
        poll { vm.getWorksheetBooksInfo.value.data?.takeIf { it.isNotEmpty() } }
        click(root, "Mathematics Class 8")
        // Each single() call fails unless there is exactly one book and exactly one worksheet in
        // it.
        val worksheet = poll { vm.getDocumentsListState.value.data }.accordions.single().children.single()
        ChildItemClick(vm, mutableStateOf(false)).invoke(worksheet, 0)
        assertEquals("Rational Numbers Worksheet", poll { vm.getWorksheetInfo.value.data }.title)
        // These clicks must come in this order, each label appearing only after the step before
        // it; the review label counts the one worksheet added.
        click(root, "+ Add")
        click(root, "Review 1 worksheet(s)")
        click(root, "Continue")
        click(root, "Create Worksheet")
        val created = poll { vm.createHomeworkState.value.data }
        // The homework is fetched from the server by its id, so the check covers what was stored
        // and not only the view model's state.
        val stored = URL(server.baseUrl() + "prod/uniqueHomeworkClassroom?homework_id=" + created.homeworkId).readText()
        assertTrue(stored, stored.contains("\"homework_type\":\"worksheet_homework\"") && stored.contains("Rational Numbers Worksheet"))
    }
}
