/*
 * Stores one feedback page in Paper under "json_params", then starts UploadComments against
 * "root2". It then polls that student's homework detail until the uploaded feedback file's name
 * appears there.
 */
package ai.homework.app.ncert.cbse.maths.science.service

import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Intent
import android.util.ArrayMap
import io.paperdb.Paper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feedback upload service sends the pen tool's stored feedback, which the server keeps on the student's answer. */
@RunWith(RobolectricTestRunner::class)
class UploadCommentsTest {
    @Test
    fun storedFeedbackReachesTheStudentsAnswer() {
        // Read only for its side effect, so the test backend is ready before the service sends to
        // it.
        TestBackend.server
        // Paper has to be initialised with a context before book() can be used.
        Paper.init(RuntimeEnvironment.getApplication())
        val page = ArrayMap<String, Any?>().apply {
            put("answer_image", "https://cdn.example/answers/12-3.jpg")
            put("feedback_image", "https://cdn.example/feedback/12-3-upload.jpg")
        }
        Paper.book().write("json_params", ArrayMap<String, Any?>().apply {
            // The ids 12 and 3 match the student_id in the detail query and the "12-3" file name
            // the poll looks for.
            put("answer_images", arrayListOf<Any>(page)); put("student_id", "12"); put("student_homework_id", "2"); put("question_id", "3")
        })
        // The "server" extra selects root2; startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(UploadComments::class.java, Intent().putExtra("server", "root2")).create().startCommand(0, 1)
        // takeIf yields null until the feedback file's name appears in the reply, so poll keeps
        // asking the server.
        poll { Ui.call("root2/studentHomeworkDetail?homework_id=301&student_id=12").takeIf { "12-3-upload.jpg" in it } }
    }
}
