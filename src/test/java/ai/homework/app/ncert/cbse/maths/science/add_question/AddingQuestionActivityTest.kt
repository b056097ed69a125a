package ai.homework.app.ncert.cbse.maths.science.add_question

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.SignIn
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.poll
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import io.paperdb.Paper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** L7: the old add-question screen, opened for a class, files a subjective question under a suggested topic on the server. */
@RunWith(RobolectricTestRunner::class)
class AddingQuestionActivityTest {
    @After
    fun clear() {
        Paper.book().delete("added_question")
    }

    @Test
    fun subjectiveQuestionUnderASuggestedTopicIsStored() {
        SignIn.teacher()
        val intent = Intent(RuntimeEnvironment.getApplication(), AddingQuestionActivity::class.java)
            .putExtras(bundleOf("header" to "8-A Maths", "homeworkCta" to "create_homework", "ordinalTag" to "8A"))
        val activity = Robolectric.buildActivity(AddingQuestionActivity::class.java, intent).setup().get()
        val suggestions = poll { activity.adapter }
        activity.findViewById<EditText>(R.id.etQuestion).setText("Show 3/4 on the number line.")
        activity.findViewById<View>(R.id.radioSubQ).performClick()
        suggestions.getView(1, null, FrameLayout(activity)).findViewById<View>(R.id.llCheckChapter).performClick()
        poll(Duration.ofMillis(100)) { activity.findViewById<EditText>(R.id.autoCompleteTextView).text.toString().takeIf { it == "Number Line" } }

        activity.findViewById<View>(R.id.nextButton).performClick()
        activity.findViewById<View>(R.id.nextBtnFs).performClick()
        poll { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val added = Paper.book().read<QuestionModel>("added_question")!!
        assertEquals(listOf("\nShow 3/4 on the number line.", "SUBJECTIVE", "Number Line"), listOf(added.text, added.type, added.sub_topic_name))
    }
}
