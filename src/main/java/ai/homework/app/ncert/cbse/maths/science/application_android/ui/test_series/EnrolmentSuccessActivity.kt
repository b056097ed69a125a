/*
 * Shows the classrooms passed in through the "classes" intent extra as a RecyclerView list. If
 * that extra is missing, it shows a snackbar that offers to go back instead. setupView reads the
 * intent first, so the list is built before the back button is wired and before the open event is
 * tracked. The classes and adapter fields are assigned only on the path where the extra is
 * present.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.adapter.BulkClassesSuccessAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.EnrolmentSuccessViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.SnackBarUtils
import ai.homework.app.ncert.cbse.maths.science.utility.LinearLayoutManagerWithSmoothScroller

import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

class EnrolmentSuccessActivity : BaseActivity<EnrolmentSuccessViewModel>() {

    /**
     * Built in renderList from a mutable copy of classes, so changes the adapter makes to its own
     * list do not touch the list read from the intent.
     */
    lateinit var adapter: BulkClassesSuccessAdapter
    /**
     * Assigned only when the extra is present; reading it after the abort path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var classes: List<Classroom>

    override fun provideLayoutId(): Int {
        return R.layout.activity_enrolment_success
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)

    }

    override fun setupView(savedInstanceState: Bundle?) {

        processIntent()

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        viewModel.trackOpen()

    }

    private fun processIntent() {
        // The extra is read twice, once to test for null and once to cast. The cast is unchecked,
        // so a wrong element type shows up only when an item is read as a Classroom.
        when {
            intent.getSerializableExtra("classes") != null -> {
                classes = intent.getSerializableExtra("classes") as List<Classroom>
                renderList()
            }
            else -> {
                abort()
            }
        }
    }

    /**
     * Leaves the screen open with an empty list; the activity closes only if the user taps the
     * snackbar action or presses back.
     */
    private fun abort() {
        SnackBarUtils.showSnackBar(
            window.decorView.rootView,
            "Something went wrong.",
            "Go back",
            Snackbar.LENGTH_LONG
        ) { goBack(this) }
    }

    private fun goBack(enrolmentSuccessActivity: EnrolmentSuccessActivity) {
        enrolmentSuccessActivity.onBackPressed()
    }

    private fun renderList() {
        val linearLayoutManager = LinearLayoutManagerWithSmoothScroller(this)
        // The adapter also receives the view model's homeRepository alongside the copied list.
        adapter = BulkClassesSuccessAdapter(classes.toMutableList(), viewModel.homeRepository)
        findViewById<RecyclerView>(R.id.rv_classes_success).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_classes_success).adapter = adapter
    }

    override fun getScreenName(): String {
        return "ENROLMENT_SUCCESS_ACTIVITY"
    }

}
