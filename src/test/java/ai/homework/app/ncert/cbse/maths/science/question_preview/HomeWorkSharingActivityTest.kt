/*
 * Opens the sharing screen through open(), which signs in a teacher, fetches homework 301 and its
 * questions from the test backend, stores the questions in Paper and can publish share templates.
 * It then starts the activity with the extras a newly created homework carries. Each test taps
 * share, copy, survey or class controls and checks the started Intents, the clipboard, the header
 * text or the survey list. clear() runs after every test, so one test's stored questions and
 * published templates never reach the next.
 */
package ai.homework.app.ncert.cbse.maths.science.question_preview

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.SectionSelectionActivity
import ai.homework.app.ncert.cbse.maths.science.class_details.ClassDetailsActivity
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.paperdb.Paper
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The old share screen, opened with a created homework and its questions, shares it on WhatsApp with the published templates. */
@RunWith(RobolectricTestRunner::class)
class HomeWorkSharingActivityTest {
    @After
    fun clear() {
        // Dropping this property removes any remote config values a test supplied.
        System.clearProperty("remote.config.values")
        listOf("questionsTypeSelected", "8-A_Maths", "8-1-1").forEach { Paper.book().delete(it) }
    }

    /** The published templates with their link, then the published survey's choices, then the class, as the class button opens it. */
    @Test
    fun whatsAppGetsThePublishedTemplatesThenTheSurveyAndTheClassOpen() {
        // With no templates passed in, the screen falls back to the templates already published,
        // and their link produces the texts expected below.
        val activity = open("homework", null)
        activity.findViewById<View>(R.id.ivWhatsapp).performClick()
        // nextStartedActivity takes the oldest started Intent off Robolectric's queue, so the
        // later calls in this test see the Intents started after it.
        val sent = shadowOf(activity).nextStartedActivity
        // Expected values: ACTION_SEND aimed at the com.whatsapp package. In the text, the title
        // is filled in, the extras "Tomorrow", "2030-01-10" and "06:00 pm" appear as "Tomorrow(10
        // January) 06:00 PM", and the link carries classroom id 1.
        assertEquals(listOf(Intent.ACTION_SEND, "com.whatsapp",
            "Dear students, here is your homework Rational Numbers Practice, due Tomorrow(10 January) 06:00 PM: https://student.schoolwork.example/home/1/"),
            listOf(sent.action, sent.`package`, sent.getStringExtra(Intent.EXTRA_TEXT)))
        // The extra header "8-A Maths" shows with its dash replaced by a space, followed by
        // "homework shared".
        assertEquals("8 A Maths homework shared", activity.findViewById<TextView>(R.id.tvWhatsapHeader).text.toString())
        // Resharing sends a second template, the same text without the greeting.
        activity.findViewById<TextView>(R.id.tvReshareInWhatsapp).performClick()
        assertEquals("Homework Rational Numbers Practice, due Tomorrow(10 January) 06:00 PM: https://student.schoolwork.example/home/1/",
            shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<View>(R.id.tvShareHomeLink).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_mcq_survey).visibility)
        // The published survey has three choices.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rvSurveyOptions).adapter!!.itemCount)

        activity.findViewById<View>(R.id.tvGoToHomePage).performClick()
        val classDetails = shadowOf(activity).nextStartedActivity
        // The ordinal tag "1st" comes from the backend's homework and passes through the extras to
        // the class screen.
        assertEquals(ClassDetailsActivity::class.java.name to "1st", classDetails.component!!.className to classDetails.getStringExtra("ordinalTag"))
        // Starting ClassDetailsActivity from that Intent and idling checks that the Intent alone
        // is enough for the class screen to open.
        Robolectric.buildActivity(ClassDetailsActivity::class.java, classDetails).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A worksheet's link, copied instead of sent, takes the worksheet template. */
    @Test
    fun copiedWorksheetLinkTakesTheWorksheetTemplate() {
        // first_message2 is published as well, so the check proves that a worksheet picks
        // first_worksheet. With <name> set to the title and <link> set to the url open() adds,
        // whose <classroomId> becomes 1, the result is the clipboard text below.
        val activity = open("worksheet", JSONObject().put("first_worksheet", "Worksheet <name>: <link>").put("first_message2", "Homework <name>: <link>"))
        activity.findViewById<View>(R.id.ivShare).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("Worksheet Rational Numbers Practice: https://students.example/home/1/", clipboard)
        assertEquals("8 A Maths worksheet's link", activity.findViewById<TextView>(R.id.tvWhatsapHeader).text.toString())
    }

    /** An option line with an image tag but no http address shows as its text, and the question list still draws. */
    @Test
    fun optionImageTagWithoutHttpAddressShowsAsText() {
        // The edit lambda replaces the first option of the first question before the questions are
        // stored.
        val activity = open("homework", null) { it.getJSONObject(0).getJSONArray("options").put(0, "<image src=\"figure1.png\">") }
        assertTrue(Ui.texts(activity.findViewById(R.id.rvSelectedQuestions)).contains("<image src=\"figure1.png\">"))
    }

    /** The survey answered and Next tapped: its progress bar fills to the top and its steps stop. */
    @Test
    fun surveyProgressStopsOnceFull() {
        val activity = open("homework", null)
        activity.findViewById<View>(R.id.ivWhatsapp).performClick()
        activity.findViewById<View>(R.id.tvShareHomeLink).performClick()
        // Measuring and laying out the list gives it a size, so it creates the view holders that
        // findViewHolderForAdapterPosition needs.
        val options = activity.findViewById<RecyclerView>(R.id.rvSurveyOptions).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.flCorrectText).performClick()
        activity.findViewById<View>(R.id.buttonNext).performClick()
        // A real two-second wait lets any background thread that steps the progress bar run to its
        // end.
        Thread.sleep(2000)
        // Checks the stacks of all live threads: none may still be inside a method whose name
        // starts with setProgressValue.
        assertTrue(Thread.getAllStackTraces().values.none { t -> t.any { it.methodName.startsWith("setProgressValue") } })
    }

    /** A homework made outside a class: the survey answered, the teacher goes on to pick the sections it goes to. */
    @Test
    fun newFlowSurveyAnsweredOpensSectionSelection() {
        // These extra pairs follow the defaults in open(). WhatsApp is not tapped here, because
        // the survey opens straight from the link control.
        val activity = open("homework", null, "fromNewFlow" to true, "className" to "8", "subject" to "Maths")
        activity.findViewById<View>(R.id.tvShareHomeLink).performClick()
        val options = activity.findViewById<RecyclerView>(R.id.rvSurveyOptions).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.flCorrectText).performClick()
        activity.findViewById<View>(R.id.buttonNext).performClick()
        // Moves the looper's clock 700 ms ahead, so navigation the Next tap posted with a delay
        // runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(SectionSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The screen as a created homework of 8-A opens it, with the homework's ordinal tag and its questions stored, and the share templates published (if given). */
    private fun open(flowType: String, templates: JSONObject?, vararg more: Pair<String, Any?>, edit: (JSONArray) -> Unit = {}): HomeWorkSharingActivity {
        SignIn.teacher()
        // The homework is taken from the classroom listing, because its ordinal_tag is passed on
        // as an extra.
        val homework = JSONObject(Ui.call("root2/uniqueHomeworkClassroom?homework_id=301")).getJSONArray("homeworks").getJSONObject(0)
        // also(edit) lets a test change the questions' JSON before it is stored; the default
        // lambda leaves it as it is.
        val questions = JSONObject(Ui.call("root2/homeworkDetail1?homework_id=301")).getJSONArray("questions").also(edit).toString()
        // The TypeToken keeps the list's element type, so Paper stores QuestionModel objects
        // rather than untyped maps.
        Paper.book().write("questionsTypeSelected", Gson().fromJson<List<QuestionModel>>(questions, object : TypeToken<List<QuestionModel>>() {}.type))
        // Deleted before the screen opens, so the screen finds no entry under this key from an
        // earlier test.
        Paper.book().delete("8-A_Maths")
        // The url entry is put into the caller's object itself before the object is published as
        // share_values1.
        if (templates != null) Ui.publishConfig("share_values1", templates.put("url", "https://students.example/home/<classroomId>/").toString())
        // The more pairs are spread last; bundleOf puts the pairs in order, so a key given in more
        // replaces the default.
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeWorkSharingActivity::class.java).putExtras(bundleOf(
            "homework_object" to Gson().fromJson(homework.toString(), Homework::class.java), "classroom_id" to "1", "homework_id" to "301",
            "header" to "8-A Maths", "flow_type" to flowType, "title" to "Rational Numbers Practice", "valueDate" to "2030-01-10",
            "dateSelectedStr" to "Tomorrow", "initTime" to "06:00 pm", "homeworkCta" to "create_homework", "book_id" to "", "classCode" to "GV8A",
            "uniqueId" to "u1", "ordinalTag" to homework.getString("ordinal_tag"), "total_MCQ" to "3", "total_Subjective" to "0", "school" to "Green Valley School", "board" to "CBSE", "firsthwdate" to "", *more))
        val activity = Robolectric.buildActivity(HomeWorkSharingActivity::class.java, intent).setup().get()
        // Idling runs the work the activity posted while starting, before a test taps anything.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
