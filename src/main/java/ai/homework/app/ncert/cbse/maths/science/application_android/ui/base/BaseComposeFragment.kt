/*
 * Base for Compose fragments: onCreate builds a Dagger component from the application's component
 * and lets the subclass inject its view model, and onViewCreated stores the view and passes it to
 * setupView. It does not override onCreateView, so setupView runs only when the subclass produces
 * a view. It also shows snackbars for network errors and checks whether a bearer JWT has expired.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.base

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ComposeFragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerComposeFragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeFragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.SnackBarUtils

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.auth0.android.jwt.JWT
import com.google.android.material.snackbar.Snackbar

import java.net.HttpURLConnection

import javax.inject.Inject

abstract class BaseComposeFragment<VM : BaseViewModel> : Fragment() {

    @Inject
    lateinit var viewModel: VM

    /**
     * Stays null until onViewCreated has run.
     */
    var rootView: View? = null

    // onCreate

    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = buildFragmentComponent()
        injectDependencies(activityComponent)
        super.onCreate(savedInstanceState)
    }

    // injectDependencies

    protected abstract fun injectDependencies(composeFragmentComponent: ComposeFragmentComponent)

    private fun buildFragmentComponent() = DaggerComposeFragmentComponent.builder()
        .applicationComponent((requireContext().applicationContext as HomeworkApplication).applicationComponent)
        .composeFragmentModule(ComposeFragmentModule(this))
        .build()

    // onViewCreated

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        setupView(view)
    }

    // setupView

    protected abstract fun setupView(view: View)

    // Error Handling

    open fun handleError(networkError: NetworkError?) {
        if (networkError == null) return
        // Every branch, whether 401, 400 or any other code, shows the same long snackbar, and
        // nothing is shown when the fragment has no view.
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
     * Strips every "Bearer " substring and parses the rest as a JWT, calling isExpired with a
     * 10-second leeway. A token that fails to parse prints its stack trace and returns false, the
     * same result as an unexpired token.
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
