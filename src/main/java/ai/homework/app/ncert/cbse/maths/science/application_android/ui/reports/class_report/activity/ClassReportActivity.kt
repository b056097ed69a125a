/*
 * Hosts the class report screen. During setup it reads the saved user state from Paper storage and
 * copies the user's id, first name and entity into ClassReportViewModel. It then copies the
 * classroom id, class name, section and subject from the launching intent's extras, and only after
 * both steps does it fire the report-icon tracking event. The layout and screen name come from the
 * overrides, and permission results are passed to the base class unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import android.os.Bundle

import io.paperdb.Paper

class ClassReportActivity : BaseActivity<ClassReportViewModel>() {


    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // When nothing is stored under "user_state", this falls back to InitState.state, so
        // state.user is then read from that default.
        val state: State = Paper.book().read("user_state", InitState.state)
        viewModel.userId = state.user.id
        viewModel.userName = state.user.firstName
        viewModel.entity = state.user.entity
        // This must run before trackReportIconClick, because that event sends className, section
        // and subject, which would otherwise still be empty strings.
        getIntentData()
        viewModel.trackReportIconClick()

    }

    override fun getScreenName(): String {
        return "classReportScreen"
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_class_report
    }

    private fun getIntentData() {
        intent?.run {
            // With no extras, the view model keeps its empty-string defaults for all four fields.
            if (extras != null) {
                val bundle = intent.getExtras()
                // If a key is missing, the value is the empty-string default.
                viewModel.classroomId =
                    bundle?.getString("classroom_id", "").toString()
                viewModel.className = bundle?.getString("className", "").toString()
                viewModel.section = bundle?.getString("section", "").toString()
                viewModel.subject = bundle?.getString("subject", "").toString()

            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // This only forwards to the base implementation and adds no handling of its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }
}
