/*
 * Builds the survey test screen directly, runs the queued main-thread work, then checks the
 * question that its view model holds and the display counter that Paper stores under the key read
 * below.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.model.SurveyCounter
import android.os.Looper
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The survey test screen picks the Remote Config survey question and counts its display, off at its frequency. */
@RunWith(RobolectricTestRunner::class)
class CodeTestActivityTest {
    @Test
    fun showsTheSurveyQuestionOnceForItsFrequency() {
        // setup() runs the activity through create, start and resume; the idle() after it runs
        // work that was posted while this happened.
        val activity = Robolectric.buildActivity(CodeTestActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.viewModel.surveyQuestionLD.value!!.id)
        // The !! makes the test fail at once if nothing was stored under this key.
        val counter = Paper.book().read<SurveyCounter>("9th-1-1")!!
        assertEquals(1, counter.counter)
        // A counter of 1 with showSurvey already false means that a single display reaches this
        // question's frequency.
        assertFalse(counter.showSurvey)
    }
}
