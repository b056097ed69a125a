/*
 * Hosts the add-classroom screen. Setup reads the saved user state from Paper storage to give the
 * view model the teacher id, then copies the launch extras into the view model. On destroy it
 * clears the class, subject and medium selections held in shared LiveData, so a later screen
 * starts with none chosen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.OnboardingConstants
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import android.os.Bundle

import io.paperdb.Paper

class AddNewClassroomActivity :
    BaseActivity<AddNewClassroomViewModel>() {

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_add_new_classroom

    override fun getScreenName(): String = "addNewClassroomScreen"

    override fun setupView(savedInstanceState: Bundle?) {
        // Falls back to InitState.state when nothing is stored under the "user_state" key.
        val state: State = Paper.book().read("user_state", InitState.state)
        viewModel.teacherId = state.user.teacherId
        getBundleData()
    }

    private fun getBundleData() {
        val extras = intent.extras

        // Missing extras and a missing "launchScreen" key both give an empty string.
        viewModel.launchScreen = extras?.getString("launchScreen", "") ?: ""

        // Without a "launchFlag" extra, the default is to finish this activity once done.
        viewModel.afterCompletionAction =
            extras?.getString("launchFlag", FINISH_ACTIVITY_AFTER_COMPLETION) ?: FINISH_ACTIVITY_AFTER_COMPLETION
    }

    override fun onDestroy() {
        super.onDestroy()
        PatchManager.classSelected.postValue("")
        PatchManager.subjectSelected.postValue("")
        OnboardingConstants.selectedMedium.postValue("")
    }

    companion object {
        const val LAUNCH_NEW_OTHER_SCREEN_AFTER_COMPLETION = "launchNewScreenAfterCompletion"
        const val FINISH_ACTIVITY_AFTER_COMPLETION = "finishActivityAfterCompletion"
    }
}
