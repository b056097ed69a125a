/*
 * Displays the "message" extra that the quiz listing sends when no quiz is available, and offers
 * two ways out, both of which only finish the activity. setupView makes no view model call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewmodel.QuizStatusViewModel
import android.os.Bundle
import android.view.View
import android.widget.TextView

/**
 * Tells the teacher that no quiz can be made yet for the picked class and subject ("message" extra).
 */
class QuizStatusActivity : BaseActivity<QuizStatusViewModel>() {
    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_quiz_status

    override fun getScreenName(): String = "quizStatusScreen"

    override fun setupView(savedInstanceState: Bundle?) {
        // A missing extra gives null, which leaves the text view empty.
        findViewById<TextView>(R.id.tvNotAvailableText).text = intent.getStringExtra("message")
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // The next button does the same as back: it returns to the previous screen on the stack.
        findViewById<View>(R.id.btnNext).setOnClickListener { finish() }
    }
}
