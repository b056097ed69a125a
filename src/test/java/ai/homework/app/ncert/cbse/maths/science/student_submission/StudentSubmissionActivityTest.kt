package ai.homework.app.ncert.cbse.maths.science.student_submission

import ai.homework.app.ncert.cbse.maths.science.AppStart
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens.next
import ai.homework.app.ncert.cbse.maths.science.Screens.texts
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.model.AnswerImage
import ai.homework.app.ncert.cbse.maths.science.pen_comment_tool.AddComment
import ai.homework.app.ncert.cbse.maths.science.pen_comment_tool.ImageEditingActivity
import ai.homework.app.ncert.cbse.maths.science.poll
import ai.homework.app.ncert.cbse.maths.science.fcm.HomeWorkAppFirebaseService
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import io.paperdb.Paper
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** One student's submission, opened from the submissions tab of the homework's details, and its correction with the pen tool. */
@RunWith(RobolectricTestRunner::class)
class StudentSubmissionActivityTest {
    @Before
    fun signIn() {
        TestBackend.server
        SignIn.teacher()
    }

    /** The Intent with which a student's card in the homework's submissions tab opens the submission: in the list of all
     *  submissions, or of those to be corrected. */
    private fun submission(homework: String, name: String, toBeCorrected: Boolean = false): Intent {
        val a = AppStart.run("https://learnsite.example/homework_details/$homework/details")
        a.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        poll { a.findViewById<ViewPager>(R.id.view_pager1) }.currentItem = if (toBeCorrected) 0 else 1
        rows(list(a, if (toBeCorrected) R.id.rvToBeCorrected else R.id.rvListHwDetailsSubmission)).single { name in texts(it) }
            .findViewById<View>(R.id.cvSubmission).performClick()
        return next()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> build(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    private fun list(a: Activity, id: Int) =
        poll(Duration.ofMillis(100)) { a.findViewById<RecyclerView>(id)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }

    /** A list's rows, made and bound as the RecyclerView makes them. */
    private fun rows(list: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until rows.itemCount).map { i -> rows.createViewHolder(list, rows.getItemViewType(i)).also { rows.onBindViewHolder(it, i) }.itemView }
    }

    /** The button of the submission's only answer card ("Check this answer" or "Re-check"). */
    private fun checkButton(intent: Intent): TextView =
        rows(list(build<StudentSubmissionActivity>(intent), R.id.rvListSubjective)).single().findViewById(R.id.checkThisAnswer)

    private fun touch(v: View, action: Int, x: Float, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    private fun stroke(editing: ImageEditingActivity) {
        val pen = editing.findViewById<ViewGroup>(R.id.penLayout).getChildAt(0)
        touch(pen, MotionEvent.ACTION_DOWN, 10f, 10f); touch(pen, MotionEvent.ACTION_MOVE, 60f, 40f); touch(pen, MotionEvent.ACTION_UP, 60f, 40f)
    }

    /** Opens the answer in the pen tool, draws a stroke, places a comment with the text and taps Done. */
    private fun correct(intent: Intent, comment: String) {
        checkButton(intent).performClick()
        val editing = build<ImageEditingActivity>(next())
        stroke(editing)
        editing.findViewById<View>(R.id.comment).performClick()
        touch(editing.findViewById(R.id.commentLayout), MotionEvent.ACTION_DOWN, 40f, 50f)
        val asked = shadowOf(editing).nextStartedActivityForResult.intent
        val add = build<AddComment>(asked)
        add.findViewById<EditText>(R.id.etEditText).setText(comment)
        add.findViewById<View>(R.id.ivTickMark).performClick()
        shadowOf(editing).receiveResult(asked, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        editing.findViewById<View>(R.id.done).performClick()
    }

    private fun stored(homework: String) = JSONObject(Ui.call("root2/studentHomeworkDetail?homework_id=$homework&student_id=11"))

    /** A homework of the teacher's, made as the app makes one, that Ravi (student 11) has handed in as the students' app sends it. */
    private fun handedIn(type: String, questions: String, handIn: String): String {
        val token = (RuntimeEnvironment.getApplication() as HomeworkApplication).applicationComponent.getUserRepository().getToken()
        val id = JSONObject(Ui.call("ts/v2/classroom/homeworks", token, """{"data":{"homework":{"classroom_id":"1","teacher_id":"1","title":"Fractions",
            "homework_type":"$type","questions_with_type":[$questions],"deadline":"2030-01-10T18:00:00Z"}}}"""))
            .getJSONObject("data").getJSONObject("homework").getString("homework_id")
        Ui.call("ts/v2/student/homework/submit", null, """{"homework_id":"$id","student_id":"11",$handIn}""")
        return id
    }

    /** Two MCQs (answered right, then wrong; options count from 1) and a photo answer. */
    private fun questionHomework() = handedIn("homework", """{"question_id":"1"},{"question_id":"2"},{"question_id":"3"}""",
        """"answers":[{"question_id":"1","option_selected":1},{"question_id":"2","option_selected":3},
            {"question_id":"3","answer_images":["${TestBackend.server.baseUrl()}upload/answers/11-3.png"]}]""")

    /** Ravi's answers, the MCQs marked right and wrong, his photo answer to check; the server hears that it was viewed. */
    @Test
    fun showsTheSubmission() {
        val id = questionHomework()
        val s = build<StudentSubmissionActivity>(submission("homework/1/$id", "Ravi Kumar"))
        assertEquals("Submission by Ravi Kumar", s.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Check this answer", rows(list(s, R.id.rvListSubjective)).single().findViewById<TextView>(R.id.checkThisAnswer).text.toString())
        val mcq = rows(list(s, R.id.rvListMCQ)).map { (it.findViewById<View>(R.id.tvCorrectHeader).visibility == View.VISIBLE) to texts(it.findViewById(R.id.llCorrectText)) }
        assertEquals("the right answer is shown under the wrong one only", listOf(false, true), mcq.map { it.first })
        assertEquals(listOf("3/8"), mcq[1].second)
        poll { stored(id).takeIf { it.getInt("total_viewed") > 0 } }
    }

    /** From the homework_completed push: its tap opens the submission, whose type the screen takes from the server. */
    @Test
    fun opensFromThePush() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val id = questionHomework()
        val service = Robolectric.buildService(HomeWorkAppFirebaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Ravi completed", "body" to "Fractions", "image_url" to "",
            "behaviour" to """{"sticky":0,"action":""}""", "data" to """{"context":"homework_completed","homework_id":"$id","classroom_id":"1",
            "student_id":"11","student_name":"Ravi Kumar","student_homework_id":"${stored(id).getString("student_homework_id")}","submitted":1,"total":2}""")).build())
        val s = build<StudentSubmissionActivity>(shadowOf(shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent)
        assertEquals(2, rows(list(s, R.id.rvListMCQ)).size)
        assertEquals("Check this answer", rows(list(s, R.id.rvListSubjective)).single().findViewById<TextView>(R.id.checkThisAnswer).text.toString())
    }

    /** The corrected page is uploaded and saved with the comment, and the reopened submission shows it checked. */
    @Test
    fun correctsAPhotoAnswer() {
        val id = questionHomework()
        val intent = submission("homework/1/$id", "Ravi Kumar")
        correct(intent, "Carry the common denominator")
        val page = poll(Duration.ofMillis(100)) {
            stored(id).getJSONArray("questions_with_type").getJSONObject(2).getJSONArray("answer_images").getJSONObject(0)
                .takeIf { !it.isNull("feedback_image") }
        }
        assertEquals(200, (URL(page.getString("feedback_image")).openConnection() as java.net.HttpURLConnection).responseCode)
        val again = checkButton(intent)
        assertEquals("Re-check", again.text.toString())
        again.performClick()
        val shown = Paper.book().read<List<AnswerImage>>("answer_images")!!.single()
        assertEquals(page.getString("feedback_image"), shown.feedback_image)
        assertEquals("Carry the common denominator", shown.comments.single().comment)
    }

    /** Page by page: Next uploads the drawn-on first page as its feedback; Done keeps the untouched second page as handed in. */
    @Test
    fun correctsEachPageOnItsOwn() {
        val pages = listOf(1, 2).map { "${TestBackend.server.baseUrl()}upload/answers/11-3-$it.png" }
        val id = handedIn("homework", """{"question_id":"3"}""", """"answers":[{"question_id":"3","answer_images":["${pages[0]}","${pages[1]}"]}]""")
        checkButton(submission("homework/1/$id", "Ravi Kumar")).performClick()
        val editing = build<ImageEditingActivity>(next())
        stroke(editing)
        editing.findViewById<View>(R.id.ivNext).performClick()
        poll(Duration.ofMillis(100)) { editing.findViewById<TextView>(R.id.tvIndex).text.toString().takeIf { it == "Page 2 out of 2" } }
        editing.findViewById<View>(R.id.done).performClick()
        val feedback = poll(Duration.ofMillis(100)) {
            val shown = stored(id).getJSONArray("questions_with_type").getJSONObject(0).getJSONArray("answer_images")
            (0..1).map { shown.getJSONObject(it).optString("feedback_image") }.takeIf { it[0].contains("/feedbacks/") }
        }
        assertEquals(pages[1], feedback[1])
    }

    /** A stroke drawn and undone, the pen taken up again, Done keeps the page as handed in. */
    @Test
    fun undoneStrokeLeavesThePageAsHandedIn() {
        val id = questionHomework()
        checkButton(submission("homework/1/$id", "Ravi Kumar")).performClick()
        val editing = build<ImageEditingActivity>(next())
        stroke(editing)
        editing.findViewById<View>(R.id.undo).performClick()
        editing.findViewById<View>(R.id.pen).performClick()
        editing.findViewById<View>(R.id.done).performClick()
        val page = poll(Duration.ofMillis(100)) {
            stored(id).getJSONArray("questions_with_type").getJSONObject(2).getJSONArray("answer_images").getJSONObject(0)
                .takeIf { !it.isNull("feedback_image") }
        }
        assertEquals(page.getString("answer_image"), page.getString("feedback_image"))
    }

    /** A PDF homework's handed-in page, to be corrected, corrected with a comment, is uploaded and the submission marked corrected. */
    @Test
    fun correctsAPdfSubmission() {
        val id = handedIn("pdf_assignment", "", """"images":["${TestBackend.server.baseUrl()}upload/pages/11-1.png"]""")
        val intent = submission("pdf_assignment/1/$id", "Ravi Kumar", toBeCorrected = true)
        correct(intent, "Simplify 4/8")
        val page = poll(Duration.ofMillis(100)) {
            stored(id).getJSONObject("submission").takeIf { it.getBoolean("corrected") }?.getJSONArray("images")?.getJSONObject(0)
        }
        assertEquals("Simplify 4/8", page.getJSONArray("comments").getJSONObject(0).getString("comment"))
        assertEquals(200, (URL(page.getString("corrected_url")).openConnection() as java.net.HttpURLConnection).responseCode)
        assertEquals("Re-check", checkButton(intent).text.toString())
    }

    /** With nothing to mark: Done on the untouched page marks the PDF submission corrected, the page as handed in. */
    @Test
    fun marksAnUntouchedPdfSubmissionCorrected() {
        val handedInPage = "${TestBackend.server.baseUrl()}upload/pages/11-1.png"
        val id = handedIn("pdf_assignment", "", """"images":["$handedInPage"]""")
        checkButton(submission("pdf_assignment/1/$id", "Ravi Kumar", toBeCorrected = true)).performClick()
        build<ImageEditingActivity>(next()).findViewById<View>(R.id.done).performClick()
        val page = poll(Duration.ofMillis(100)) {
            stored(id).getJSONObject("submission").takeIf { it.getBoolean("corrected") }?.getJSONArray("images")?.getJSONObject(0)
        }
        assertEquals(handedInPage, page.getString("corrected_url"))
    }

    /** From the homework_completed push, the app sent to the background before the submission comes: on return it shows. */
    @Test
    fun opensAPdfFromThePushInTheBackground() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val id = handedIn("pdf_assignment", "", """"images":["${TestBackend.server.baseUrl()}upload/pages/11-1.png"]""")
        val service = Robolectric.buildService(HomeWorkAppFirebaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Ravi completed", "body" to "Fractions", "image_url" to "",
            "behaviour" to """{"sticky":0,"action":""}""", "data" to """{"context":"homework_completed","homework_id":"$id","classroom_id":"1",
            "student_id":"11","student_name":"Ravi Kumar","student_homework_id":"${stored(id).getString("student_homework_id")}","submitted":1,"total":2}""")).build())
        val intent = shadowOf(shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        // Sent to the background before the main looper runs, so the reply lands while the screen is stopped.
        val c = Robolectric.buildActivity(StudentSubmissionActivity::class.java, intent).create().start().postCreate(null).resume()
            .pause().saveInstanceState(Bundle()).stop()
        poll { c.get().supportFragmentManager.findFragmentById(R.id.pdfHomeworkContainer) }
        c.restart().resume().visible()
        assertEquals("Check this answer", rows(list(c.get(), R.id.rvListSubjective)).single().findViewById<TextView>(R.id.checkThisAnswer).text.toString())
    }

    /** A submission of a homework deleted in the meantime: the server answers 404, and the pages stop their spinners. */
    @Test
    fun stopsTheSpinnersWhenTheSubmissionIsGone() {
        val id = questionHomework()
        val intent = submission("homework/1/$id", "Ravi Kumar")
        Ui.call("root2/deleteHomework", null, """{"homework_id":"$id"}""")
        val s = build<StudentSubmissionActivity>(intent)
        poll(Duration.ofMillis(100)) { listOf(R.id.progressSubjective, R.id.progressMCQ).all { s.findViewById<View>(it)?.visibility == View.GONE }.takeIf { it } }
    }
}
