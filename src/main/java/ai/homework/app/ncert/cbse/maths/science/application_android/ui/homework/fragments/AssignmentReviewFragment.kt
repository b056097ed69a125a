/*
 * Declares a BaseFragment bound to AssignmentReviewFragmentViewModel. Its only concrete
 * contribution is the layout resource returned from provideLayoutId. Its injection and view-setup
 * hooks do nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework.fragments

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework.viewmodels.AssignmentReviewFragmentViewModel

import android.os.Bundle
import android.view.View

class AssignmentReviewFragment : BaseFragment<AssignmentReviewFragmentViewModel>() {


    override fun injectDependencies(fragmentComponent: FragmentComponent) {}
    override fun provideLayoutId(): Int {
        return R.layout.fragment_assignment_review
    }

    override fun setupView(view: View) {

    }

    companion object {

        /**
         * Each call returns a new fragment whose arguments is an empty Bundle rather than null, so
         * reads of any key fall back to defaults.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AssignmentReviewFragment().apply {
                arguments = Bundle().apply {}
            }
    }

}
