/*
 * Shows one onboarding survey question loaded through the view model, lets the user pick an answer
 * from a shuffled option list in a bottom sheet, and on continue records the answer and moves to
 * profile settings. setupView stores the navigation controller, then starts the load, click
 * listeners and the selection observer. A chosen answer reaches this fragment only through the
 * PatchManager observer, which writes it into the tvAnswers text and viewModel.selectedOption.
 * validate judges the tvAnswers text. The optionsLoaded flag keeps the picker closed until the
 * options exist.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.PatchManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.dialog.BottomSheetSelector
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.navigation.safeNavigate
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import kotlin.jvm.JvmStatic

class OnBoardingSurveyFragment : BaseFragment<OnBoardingSurveyViewModel>(),
    View.OnClickListener {

    private lateinit var navController: NavController
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Stays false until a SUCCESS result has filled viewModel.options; reading that lateinit list
     * earlier would throw UninitializedPropertyAccessException.
     */
    private var optionsLoaded = false

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnBoardingSurveyFragment().apply {
                // The keys come from the ARG_PARAM constants declared at file level in this
                // package.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        // Assigned before the listeners are attached, so every later onClick can rely on
        // navController being set.
        navController = Navigation.findNavController(view)
        getSurveyQuestionFromRC()
        setClickListener()
        setObservers()
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A null or empty
        // value is ignored and the previous answer stays on screen. A real value also runs
        // validate, which enables the button style and hides the error.
        PatchManager.onBoardingSurveyOptionSelected.observe(viewLifecycleOwner){response->
            if (!response.isNullOrEmpty()){
                requireView().findViewById<TextView>(R.id.tvAnswers).text = response
                viewModel.selectedOption = response
                validate()
            }
        }
    }

    private fun setClickListener() {
        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAnswers).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
    }

    private fun getSurveyQuestionFromRC() {
        // If the fragment has no context, nothing is loaded and tapping the answer field does
        // nothing.
        this@OnBoardingSurveyFragment.context?.let { context ->
            viewModel.getOnBoardingSurveyQuestionsFromRC(context).observe(viewLifecycleOwner) { result ->
                result?.let {
                    // Only SUCCESS changes the screen. Every other status leaves the question
                    // fields and options untouched.
                    when (it.status) {
                        Status.SUCCESS -> {
                            result.data?.let { response ->
                                viewModel.onBoardingSurveyResponse = response
                                requireView().findViewById<TextView>(R.id.tvSurveyQuestion).text = response.question
                                requireView().findViewById<TextView>(R.id.tvSubQuestions).text= response.subQuestion
                                // shuffled() returns a new random order on each success, so [A, B,
                                // C] may be shown as [C, A, B].
                                viewModel.options = response.options.shuffled()
                                // Set only after options has been assigned, which keeps the
                                // picker's read of the list in order.
                                optionsLoaded = true
                            }

                        }
                        else -> {}
                    }
                }

            }
        }
    }

    private fun saveResponseOnMixpanel() {
        viewModel.saveSurveyResponseOnMixpanel()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btnContinue -> {
                // Checks again on tap. The answer is recorded and navigation happens only when
                // tvAnswers holds text.
                if (validate()) {
                    saveResponseOnMixpanel()
                    val action = OnBoardingSurveyFragmentDirections.actionOnBoardingSurveyFragmentToProfileSettingFragment()
                    navController.safeNavigate(action)
                } else {
                    requireView().findViewById<TextView>(R.id.errorView).visibility = View.VISIBLE
                }
            }
            R.id.tvAnswers -> {
                if (optionsLoaded) {
                    // The same string serves as the selector type and the fragment tag.
                    val bottomSheet = BottomSheetSelector.newInstance(viewModel.options, "typeOnBoardingSurvey")
                    bottomSheet.show(parentFragmentManager, "typeOnBoardingSurvey")
                }
            }
            R.id.ivBack -> {
                // Back returns to the previous destination without recording anything.
                navController.popBackStack()
            }
        }
    }

    /**
     * Judges the visible tvAnswers text, not selectedOption. As a side effect, it switches the
     * continue button between its normal and disabled backgrounds and toggles the error view.
     */
    private fun validate(): Boolean {
        var isValid = true
        if (requireView().findViewById<TextView>(R.id.tvAnswers).text.isNotEmpty()) {
            requireView().findViewById<Button>(R.id.btnContinue).background = ContextCompat.getDrawable(requireContext(), R.drawable.button_bg1)
            requireView().findViewById<TextView>(R.id.errorView).visibility = View.GONE
            isValid = true
        } else {
            requireView().findViewById<Button>(R.id.btnContinue).background = ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_disabled_bg)
            requireView().findViewById<TextView>(R.id.errorView).visibility = View.VISIBLE
            isValid = false
        }
        return isValid
    }



    override fun provideLayoutId(): Int {
        return R.layout.fragment_on_boarding_survey
    }

}
