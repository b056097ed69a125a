/*
 * Hosts the grade and subject selector used to add classes from the home screen. It reads the
 * teacher id, the home class list, a map from string pairs to Booleans and the allowSkip flag from
 * the intent extras. It then places a GradeSubjectSelectorFragment, tagged with the "homeScreen"
 * source, in the fragment container. When allowSkip is false, back asks for confirmation, and
 * quitting closes this task's activities.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassSubjectsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector.GradeSubjectSelectorFragment
import ai.homework.app.ncert.cbse.maths.science.question_bank.GenericDialogFragment

import android.os.Bundle

class AddNewClassAndSubjectsActivity : BaseActivity<AddNewClassSubjectsViewModel>() {
    companion object {
        private const val QUIT_DIALOG_TAG = "CLASS_SUBJECT_QUIT_CONFIRMATION"
    }

    var teacherId = ""
    /**
     * Keyed by a pair of strings with a Boolean per pair, and passed unchanged to the selector
     * fragment.
     */
    private var homeClassesToBookMap = mutableMapOf<Pair<String, String>, Boolean>()
    private var homeClassesList: java.util.ArrayList<Classes> = arrayListOf()
    /**
     * Defaults to true, so back closes the screen unless the intent says otherwise.
     */
    private var allowSkip = true

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getScreenName(): String = "addNewClassSubjectsScreen"

    override fun provideLayoutId(): Int = R.layout.activity_new_class_addition

    override fun setupView(savedInstanceState: Bundle?) {
        getBundleData()
        loadFragment()
    }

    private fun getBundleData() {
        intent?.let {
            val extras = it.extras
            // Both collections are expected in the extras under these keys and are cast straight
            // to their types.
            homeClassesList = it.extras?.get("home_classes_List") as ArrayList<Classes>
            homeClassesToBookMap = it.extras?.getSerializable("home_classes_to_book_map") as MutableMap<Pair<String, String>, Boolean>
            teacherId = extras?.getString("teacherId","")?: ""
            // A missing extra falls back to true.
            allowSkip = extras?.getBoolean("allowSkip",true)?: true
        }
    }

    private fun loadFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, GradeSubjectSelectorFragment.createInstance("homeScreen",teacherId,homeClassesList,
            homeClassesToBookMap,allowSkip))
        // The selector transaction goes on the back stack, so the default back handling can pop it
        // before finish runs.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onBackPressed() {
        if (!allowSkip) {
            showConfirmationPopUp()
        } else {
            // Default handling runs first, and the activity is then finished whether or not a
            // fragment was popped.
            super.onBackPressed()
            finish()
        }
    }

    private fun showConfirmationPopUp() {
        GenericDialogFragment.newInstance(
            title = "Are you sure you want to quit?",
            body = "You must select at least one Class-Subject you teach to continue using the app. \n\nIf you quit now, you will be asked the next time you open the app again.",
            positiveText = "Yes, Quit",
            negativeText = "Select now",
            listener = object : GenericDialogFragment.DialogActionListener {
                // Only "click_positive" acts; any other button type leaves the user on the screen.
                override fun onButtonClicked(type: String) {
                    if (type == "click_positive") {
                        // Closes this activity and the ones below it in the task that share its
                        // affinity.
                        finishAffinity()
                    }

                }
            }).also { it.show(supportFragmentManager, QUIT_DIALOG_TAG) }

    }
}
