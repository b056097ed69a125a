/*
 * Declares a BaseFragment bound to AddAssignmentDetailsViewModel. Its only concrete contribution
 * is the layout resource returned from provideLayoutId. Its injection and view-setup hooks do
 * nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework.fragments

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework.viewmodels.AddAssignmentDetailsViewModel

import android.os.Bundle
import android.view.View

class AddAssignmentDetailsFragment : BaseFragment<AddAssignmentDetailsViewModel>() {

    override fun injectDependencies(fragmentComponent: FragmentComponent) {}

    override fun provideLayoutId(): Int {
        return R.layout.fragment_add_assignment_details
    }

    override fun setupView(view: View) {

    }


    /**
     * Each call returns a new fragment whose arguments is an empty Bundle rather than null, so
     * reads of any key fall back to defaults.
     */
    companion object {
         @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddAssignmentDetailsFragment().apply {
                    arguments = Bundle().apply { }
            }
    }
}
