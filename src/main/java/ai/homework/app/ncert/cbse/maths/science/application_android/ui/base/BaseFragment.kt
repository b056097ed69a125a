/*
 * Base for layout-based fragments. onCreate builds a Dagger component from the application's
 * component and has the subclass inject its view model, onCreateView inflates the subclass's
 * layout, and onViewCreated stores the view and calls setupView. Injection comes before
 * super.onCreate, so viewModel is set before any view is made. It also reports network errors by
 * snackbar and checks bearer JWT expiry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.base

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerFragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.SnackBarUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.auth0.android.jwt.JWT
import com.google.android.material.snackbar.Snackbar

import java.net.HttpURLConnection

import javax.inject.Inject

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    @Inject
    lateinit var viewModel: VM

    /**
     * Holds the view passed to onViewCreated and is null until then.
     */
    var rootView: View? = null

    // Basics Functions

    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = buildFragmentComponent()
        injectDependencies(activityComponent)
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because container only supplies layout params and the fragment manager
     * adds the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(provideLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        setupView(view)
    }

    // injectDependencies

    protected abstract fun injectDependencies(fragmentComponent: FragmentComponent)

    private fun buildFragmentComponent() = DaggerFragmentComponent.builder()
        .applicationComponent((requireContext().applicationContext as HomeworkApplication).applicationComponent)
        .fragmentModule(FragmentModule(this))
        .build()

    // setupView

    protected abstract fun provideLayoutId(): Int

    protected abstract fun setupView(view: View)

    // Error Handling

    open fun handleError(networkError: NetworkError?) {
        // A null error is ignored. Otherwise 401, 400 and all other codes show the same long
        // snackbar, which is skipped when view is null.
        if (networkError == null) return
        when (networkError.statusCode) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                view?.let {
                    SnackBarUtils.showSnackBar(it, "Something went wrong. Please try again.", Snackbar.LENGTH_LONG).show()
                }
            }
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                view?.let {
                    SnackBarUtils.showSnackBar(it, "Something went wrong. Please try again.", Snackbar.LENGTH_LONG).show()
                }
            }
            else -> {
                view?.let {
                    SnackBarUtils.showSnackBar(it, "Something went wrong. Please try again.", Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Removes every "Bearer " substring before parsing, then calls isExpired with a 10-second
     * leeway. Parse errors are printed and return false.
     */
    fun doesTokenNeedsAToken(token: String): Boolean {
        val expiresAt = try {
            val jwt = JWT(token.replace("Bearer ", ""))
            jwt.isExpired(10)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        return expiresAt
    }
}
