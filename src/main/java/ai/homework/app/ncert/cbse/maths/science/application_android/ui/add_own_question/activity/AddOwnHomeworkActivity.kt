/*
 * Hosts the screen for adding one's own homework. On setup it copies the launch extras into
 * AddOwnHomeworkViewModel and then logs that the upload-PDF screen was opened. The activity keeps
 * no state of its own. Every parsed value lives on the view model, where its later calls read it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import android.os.Bundle
import java.util.UUID

class AddOwnHomeworkActivity : BaseActivity<AddOwnHomeworkViewModel>() {
    override fun getScreenName(): String {
        return "addYourOwnHomeworkActivity"
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // This must run before the tracking call, because classRoomName and subjectName remain
        // empty strings until the extras assign them.
        getIntentData()
        viewModel.trackUploadPDFScreenOpened(viewModel.classRoomName,viewModel.subjectName)

    }
    private fun getIntentData() {
        intent?.let {
            // With no extras nothing is assigned. The lateinit fields, such as uniqueHomeworkId,
            // classroomId and header, then stay uninitialized and throw on first read.
            if(it.extras!=null) {
                val bundle = it.extras

                viewModel.creationFlow = bundle?.getString("flow", "") ?: ""
                // getString falls back to its default only when the key is absent or maps to null.
                // So a launch without a uniqueId extra gets a fresh random UUID.
                viewModel.uniqueHomeworkId =
                    bundle?.getString("uniqueId", UUID.randomUUID().toString()) ?: ""
                viewModel.fromScreen = bundle?.getString("fromScreen", "") ?: ""
                viewModel.classroomId = bundle?.getString("classroom_id", "") ?: ""
                viewModel.teacherId = bundle?.getString("teacherId", "") ?: ""
                viewModel.header = bundle?.getString("header", "") ?: ""
                viewModel.flowType = bundle?.getString("flowType", "") ?: ""
                viewModel.classCode = bundle?.getString("classCode", "") ?: ""
                viewModel.bookId = bundle?.getString("book_id", "") ?: ""
                viewModel.homeworkCTA = bundle?.getString("homeworkCta", "") ?: ""
                viewModel.fromScreen = bundle?.getString("fromScreen", "") ?: ""
                viewModel.classRoomName = bundle?.getString("className", "") ?: ""
                viewModel.subjectName = bundle?.getString("subject", "") ?: ""
                viewModel.clikedVia = bundle?.getString("clickedVia", "") ?: ""
                viewModel.userId = bundle?.getString("userId", "") ?: ""
                viewModel.userName = bundle?.getString("userName", "") ?: ""
                viewModel.fromNewFlow = bundle?.getBoolean("fromNewFlow", false) ?: false
                viewModel.section = bundle?.getString("section", "") ?: ""
            }

        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_add_own_homework
    }
}
