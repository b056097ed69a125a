/*
 * Shows the image and text of one walkthrough slide inside the pager. newInstance packs the slide,
 * a size and a pass limit into the fragment arguments. onCreate reads them back before setupView
 * runs. setupView fills the views only when the size is below the pass limit.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.data.WalkThroughData
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.vm.HomeworkWalkThroughFragmentViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.ImageLoadingUtils

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import kotlinx.android.synthetic.main.fragment_homework_walkthrough.view.*

class HomeworkWalkThroughFragment : BaseFragment<HomeworkWalkThroughFragmentViewModel>() {

    var walkThroughData: WalkThroughData? = null
    // Stays -1 when there are no arguments, and -1 < -1 is false, so setupView then leaves the
    // views empty.
    var walkThroughLimit: Int = -1
    var passLimit: Int = -1
    override fun provideLayoutId(): Int {
        return R.layout.fragment_homework_walkthrough
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key defaults to 1, so with both keys absent 1 < 1 fails and the slide stays
        // blank.
        if (arguments != null) {
            walkThroughData = requireArguments().getSerializable("walkThroughData") as WalkThroughData?
        walkThroughLimit = requireArguments().getInt("walkThroughLimit", 1)
        passLimit = requireArguments().getInt("walkThroughPassLimit", 1)
        }
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        // Example: size 2 with pass limit 3 shows the slide, while size 3 with pass limit 3 leaves
        // it blank; a null slide also leaves it blank.
        if (walkThroughLimit < passLimit) {
            walkThroughData?.let { data ->
                ImageLoadingUtils.loadImage(
                    view.ivWalkThrough as AppCompatImageView,
                    data.walkThroughImage,
                    requireContext()
                )
                view.tvWalkThrough.text = data.walkThroughText
            }
        }
    }

    private fun trackExitSlide() {
        viewModel.trackExitSlide()
    }

    companion object {

        /**
         * size is stored under walkThroughLimit and passLimit under walkThroughPassLimit, the same
         * keys onCreate reads.
         */
        fun newInstance(walkThrough: WalkThroughData?, size: Int, passLimit: Int): Fragment {
            val fragment = HomeworkWalkThroughFragment()
            val bundle = Bundle()
            bundle.putSerializable("walkThroughData", walkThrough)
            bundle.putInt("walkThroughLimit", size)
            bundle.putInt("walkThroughPassLimit", passLimit)
            fragment.arguments = bundle
            return fragment
        }
    }

}
