/*
 * Gives subclass activities a "try again" bottom sheet, the ConstraintLayout bottomSheetTryAgain,
 * which slides 500 dp up into view or back down, plus a Lottie animation in animTry.
 * triggerTryAgainSheet starts the animation. After 1000 ms it puts the sheet 500 dp low and slides
 * it to 0 over one second, and its listener makes the sheet visible when the slide starts.
 * hideShareBottomTryAgain slides the sheet back down, and its listener then hides it and resets
 * the offset. All delays run on one shared Handler.
 */
package ai.homework.app.ncert.cbse.maths.science

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has none.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun hideBottomSheetTryAgain() {
        // findViewById returns null when the current layout lacks the sheet, so this call then
        // does nothing.
        if (findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain) != null) {
            findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility = View.GONE
        }
    }

    fun hideShareBottomTryAgain() {
        // 500 dp converted to pixels for this screen, e.g. 1000 px at density 2.0; the sheet must
        // be in the layout, as nothing here checks for null.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 500f,
            resources.displayMetrics
        )
        findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).animate()
            .translationY(px)
            .setDuration(1000)
            .setListener(TABottomSheetFadeOutAnimator())
    }

    fun triggerTryAgainSheet() {
        // Skipped while the sheet is already visible, so repeated errors don't restart the slide.
        if (findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility != View.VISIBLE) {

            showErrorAnimation()
            handler.postDelayed({
                try {

                    val height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 500f,
                        resources.displayMetrics
                    )
                    // Placed 500 dp below first so that the animation to 0 slides it up from off
                    // screen.
                    findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).translationY =
                        height
                    findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).animate()
                        .translationY(0f)
                        .setDuration(1000)
                        .setListener(TABottomSheetFadeInAnimator())
                } catch (e: Exception) {

                }
            }, 1000)
        }
    }

    private fun showErrorAnimation() {
        try {
            // Plays at 500 ms and is cleared at 1000 ms, the moment the sheet starts sliding in.
            handler.postDelayed({
                if (findViewById<LottieAnimationView>(R.id.animTry) != null) {
                    findViewById<LottieAnimationView>(R.id.animTry).setAnimation("try_again.json")
                    findViewById<LottieAnimationView>(R.id.animTry).playAnimation()
                }
            }, 500)
            handler.postDelayed({
                if (findViewById<LottieAnimationView>(R.id.animTry) != null) {
                    findViewById<LottieAnimationView>(R.id.animTry).clearAnimation()
                }
            }, 1000)
        } catch (e: Exception) {
        }
    }

    inner class TABottomSheetFadeInAnimator : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).clearAnimation()
            } catch (e: Exception) {

            }
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }

    }

    inner class TABottomSheetFadeOutAnimator : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        /**
         * Once the slide down ends, hides the sheet and moves it back to offset 0.
         */
        override fun onAnimationEnd(animation: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).translationY = 0.toFloat()
                findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).clearAnimation()
                findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility = View.GONE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

    }
}
