/*
 * Signs in the seeded teacher, opens AddingQuestionActivity with a class header, and drives it by
 * clicks: it picks the subjective type, adds a typed topic through the suggestion list's last row,
 * and then presses Next with an empty question and again with a filled one. It reads the result
 * back from Paper under added_question and looks up the chapter that the result names in the
 * server's book list, so both the screen's output and the server's record are checked.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.poll
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import io.paperdb.Paper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The old add-question screen, opened for a class, files a subjective question under a topic the teacher types on the
 * server, which gives the topic a chapter of the book; a question text cleared on the way is asked for again, not sent.
 */
@RunWith(RobolectricTestRunner::class)
class AddingQuestionActivityTest {
    /**
     * Removes the stored question after each test, so a later test cannot read this one's result.
     */
    @After
    fun clear() {
        Paper.book().delete("added_question")
    }

    @Test
    fun subjectiveQuestionUnderATypedTopicIsStored() {
        // Signing in first stores the tokens and users that the screen's server calls need.
        SignIn.teacher()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddingQuestionActivity::class.java)
            .putExtras(bundleOf("header" to "8-A Maths", "homeworkCta" to "create_homework", "ordinalTag" to "1st"))
        val activity = Robolectric.buildActivity(AddingQuestionActivity::class.java, intent).setup().get()
        // The adapter is not set when setup returns; poll waits until the field is non-null.
        val suggestions = poll { activity.adapter }
        val question = activity.findViewById<EditText>(R.id.etQuestion)
        question.setText("A first draft")
        activity.findViewById<View>(R.id.radioSubQ).performClick()
        activity.findViewById<EditText>(R.id.autoCompleteTextView).setText("Fractions on a Line")
        // The last suggestion row holds the add control for the typed topic; getView builds that
        // row outside any list so that it can be clicked.
        suggestions.getView(suggestions.count - 1, null, FrameLayout(activity)).findViewById<View>(R.id.llAdd).performClick()

        // The question is cleared after the topic step, so Next must show the error text instead
        // of moving on.
        question.setText("")
        activity.findViewById<View>(R.id.nextButton).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvErrorQuestion).visibility)

        question.setText("Show 3/4 on the number line.")
        activity.findViewById<View>(R.id.nextButton).performClick()
        activity.findViewById<View>(R.id.nextBtnFs).performClick()
        // takeIf turns false into null, so poll keeps waiting until the activity is finishing.
        poll { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val added = Paper.book().read<QuestionModel>("added_question")!!
        // The expected text keeps the newline that the stored text has in front of the typed
        // question.
        assertEquals(listOf("\nShow 3/4 on the number line.", "SUBJECTIVE", "Fractions on a Line"), listOf(added.text, added.type, added.sub_topic_name))
        val chapters = JSONObject(Ui.call("root2/books?subject=Maths&class_name=8")).getJSONArray("books").getJSONObject(0).getJSONArray("chapters")
        // Exactly one chapter of the class 8 Maths book must carry the stored chapter_id, and its
        // name must be the typed topic.
        assertEquals("Fractions on a Line", (0 until chapters.length()).map { chapters.getJSONObject(it) }.single { it.getString("chapter_id") == added.chapter_id }.getString("chapter_name"))
    }
}
