package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.pinview.PinView
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The way in on a phone of 360 by 740 dp, by touch from the launcher, with text measured as a phone measures it: each
 * control that a user taps on the way to the home, its city question and its tabs has a size, lies on the screen and takes
 * the touch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    @Test
    fun signInAndTheHomeTabsByTouch() {
        TestBackend.server
        val onboarding = AppStart.run(null)
        touch(poll { onboarding.findViewById<RecyclerView>(R.id.rvProfileSelector).findViewHolderForAdapterPosition(0) }.itemView)
        val walkThrough = SignIn.next(onboarding)
        touch(walkThrough.findViewById(R.id.clSkip))
        touch(walkThrough.findViewById(R.id.btnGetStarted))
        val login = SignIn.next(walkThrough)
        login.findViewById<EditText>(R.id.edPhoneNo).setText("9000000001")
        touch(login.findViewById(R.id.btnNext))
        poll { login.findViewById<PinView>(R.id.pinView)?.takeIf { it.isShown } }.setText(TestBackend.otp("9000000001"))
        val home = SignIn.next(login) as HomeActivity
        val city = poll { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        city.findViewById<EditText>(R.id.edYourCity).setText("Pune")
        touch(city.findViewById(R.id.btnNext))
        poll(Duration.ofMillis(50)) { city.takeIf { !it.isShowing } }
        val pages = home.findViewById<ViewPager2>(R.id.viewpager)
        listOf(R.id.class_menu, R.id.profile_menu, R.id.support_menu, R.id.usage_home).forEachIndexed { i, item ->
            touch(home.findViewById(item))
            assertEquals((i + 1) % 4, pages.currentItem)
            assertTrue("page ${pages.currentItem} has no room", pages.width > 0 && pages.height > 0)
        }
    }

    /** Taps the centre of [view] as a finger does, once it is drawn with a size inside its window. */
    private fun touch(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = view.rootView
        val name = view.resources.getResourceEntryName(view.id.takeIf { it > 0 } ?: (view.parent as View).id)
        assertTrue("$name is ${view.width}x${view.height} px", view.width > 0 && view.height > 0)
        assertTrue("$name at ($x, $y) is off the ${window.width}x${window.height} screen", x < window.width && y < window.height && x >= 0 && y >= 0)
        val t = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
