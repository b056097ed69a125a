/*
 * Shows the interactive question sets belonging to one set id as a Compose list inside a fragment.
 * onCreate injects the view model and, for a positive id from the arguments, asks it to load the
 * sets. onCreateView reads the view model's loading flag and set list and shows either a centred
 * spinner or the cards. Tapping a card stores the chosen set in the shared IQDeeplinkManager
 * fields and then starts another activity.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldFragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveSetsCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkTypes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.InteractiveQuizFragmentViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import javax.inject.Inject

/**
 * Argument key for the set id; newInstance writes it and onCreate reads it back.
 */
private const val SET_ID = "param1"

private const val ARG_PARAM2 = "param2"

class InteractiveSetsFragment : Fragment() {

    /**
     * Filled by setDependencies, so it must not be used before onCreate has injected it.
     */
    @Inject
    lateinit var viewModel: InteractiveQuizFragmentViewModel
    /**
     * Stays null when the fragment has no arguments, and then no load is started.
     */
    private var setId: Int? = null
    private var param2: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the view model is used below, or the lateinit property
        // would throw.
        setDependencies()
        arguments?.let {
            // Bundle.getInt gives 0 for a missing key, so a fragment made without newInstance gets
            // 0 here and the positive check below skips loading.
            setId = it.getInt(SET_ID)
            param2 = it.getString(ARG_PARAM2)
        }
        setId?.let {
            if (it > 0) {
                // The id is passed to the view model before getInteractiveSets is called, so the
                // load is for this id.
                viewModel.updateSetId(it)
                viewModel.getInteractiveSets()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Both holders are read inside setContent through .value, so the UI redraws when the
            // view model changes them.
            val sets = viewModel.sets
            val loading = viewModel.showLoading
            this.setContent {
                AppandroidTheme {
                    // While loading is true only the spinner shows; the list is drawn once it
                    // turns false.
                    if(loading.value) {
                        Box(
                            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                        ){
                            CircularProgressIndicator(color = eggplant)
                        }
                    }else {
                        InteractiveSetsList(sets.value)
                    }
                }
            }
        }
    }

    private fun setDependencies() {
        // Builds the component from the application's component and a module holding this
        // fragment, then injects the view model field.
        DaggerOldFragmentComponent.builder()
            .applicationComponent((activity?.application as? HomeworkApplication)?.applicationComponent)
            .oldFragmentModule(OldFragmentModule(this))
            .build()
            .inject(this)
    }

    @Composable
    fun InteractiveSetsList(list: List<InteractiveSet>) {
        // The 100 dp bottom padding leaves space below the last card.
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(top = 20.dp, bottom = 100.dp)) {
            // Items are picked by index, so each card's set is read from the list passed in.
            items(list.size) {
                val set = list[it]
                // Play time is turned into minutes by the constant object's toMinutes and shown as
                // "<minutes> min". The plays count is shown as "<count> plays". Only the details
                // tap has an action.
                InteractiveSetsCard(
                    (with(InteractiveQuestionBankConstant) { set.playTime.toMinutes() }.toString() + " min"),
                    "",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onButtonClicked = {},
                    onClickDetails = {
                        navigateToSetsDetailsScreen(set)
                    },
                    title = set.title,
                    description = set.description,
                    plays = set.totalPlays.toString() + " plays",
                    image = set.cover,
                    addRemoveButtonText = "",
                    showFooter = true,
                    showButton = false,
                )
                // Adds a 24 dp gap after every card, including the last one.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    /**
     * The three IQDeeplinkManager fields are set before the launch, so the chosen set and screen
     * type are already in place when the new screen starts.
     */
    fun navigateToSetsDetailsScreen(interactiveSet: InteractiveSet) {
        IQDeeplinkManager.isDeeplink = true
        IQDeeplinkManager.type = IQDeeplinkTypes.SHOW_SETS_DETAILS
        IQDeeplinkManager.interactiveSet = interactiveSet
         // The bundle is built from fixed subject, class, section and year values, not from the
         // chosen set.
         val bundle = BundleProvider.getBundleForInteractiveQuestionBankActivity(
            subjectName = "Maths",
            className = "10th",
            section = "A",
            academicYear = "2022-23",
            fromNewFlow = true,
            classRoomId = "",
            flowType = "interactive_quiz"
        )
        // With no attached activity nothing is launched, but the IQDeeplinkManager fields set
        // above stay as they are.
        activity?.let {
            ActivityLauncher.launchScreen(
                "interactiveQuestionBackActivity",
                it, bundle
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(setId: Int, param2: String) =
            InteractiveSetsFragment().apply {
                // Writes both values under the same keys that onCreate reads.
                arguments = Bundle().apply {
                    putInt(SET_ID, setId)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
