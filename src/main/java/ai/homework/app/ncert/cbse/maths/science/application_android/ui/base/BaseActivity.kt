/*
 * Builds a per-activity Dagger component from the application's component, lets the subclass
 * inject itself through it, then sets the layout and hands setup to the subclass. The steps in
 * onCreate must stay in this order: component, injection, super.onCreate, setContentView,
 * setupView. Because of that order, the view model already exists when setupView runs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.base

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Only the subclass's injectDependencies fills this, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: VM

    // onCreate

    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = buildActivityComponent()
        // Injection runs before super.onCreate so that injected fields are ready for anything the
        // superclass restores from savedInstanceState.
        injectDependencies(activityComponent)
        super.onCreate(savedInstanceState)
        setContentView(provideLayoutId())
        setupView(savedInstanceState)
    }

    // injectDependencies

    protected abstract fun injectDependencies(activityComponent: ActivityComponent)

    private fun buildActivityComponent() = DaggerActivityComponent.builder()
        .applicationComponent((application as HomeworkApplication).applicationComponent)
        .activityModule(ActivityModule(this))
        .build()

    // setupView

    protected abstract fun provideLayoutId(): Int

    protected abstract fun setupView(savedInstanceState: Bundle?)

    protected abstract fun getScreenName(): String

    // Error Handling

    fun handlerError(networkError: NetworkError?) {
        // The status code is read but not acted upon
        networkError?.statusCode
    }
}
