/*
 * Shows the worksheets of one homework two per row and opens a tapped worksheet in
 * GradeSubjectActivity. onCreate injects the shared GradeSubjectViewModel, reads the homework id,
 * class and subject from the arguments, and starts the fetch. onCreateView then draws from the
 * view model's worksheet state, showing the list, an error panel or a spinner. A tapped card with
 * a version id goes to navigateToWorksheetScreen, which packs both ids into a bundle together with
 * the class and subject read earlier.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetHomeworkWorksheet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.toExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldFragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldFragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.renderContent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Argument keys used only in this file; newInstance writes them and onCreate reads them back, so
 * both sides must use these same constants.
 */
private const val HOMEWORK_ID = "param1"
private const val SUBJECT = "param2"
private const val CLASS_NAME = "param3"

class WorksheetHomeworkFragment : Fragment() {
    /**
     * Filled by setDependencies in onCreate, so any read before that throws for an uninitialized
     * lateinit property.
     */
    @Inject
    lateinit var viewModel: GradeSubjectViewModel

    /**
     * These stay empty when the fragment has no arguments, and an empty homework id means no fetch
     * is started.
     */
    private var homeworkId = ""
    private var subject = ""
    private var className = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the fetch below uses viewModel.
        setDependencies()
        arguments?.let {
            homeworkId = it.getString(HOMEWORK_ID).orEmpty()
            subject = it.getString(SUBJECT).orEmpty()
            className = it.getString(CLASS_NAME).orEmpty()
        }

        if (homeworkId != "") {
            viewModel.getWorksheetHomework(homeworkId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // The delegate reads the view model state on every access, and those accesses happen
            // inside setContent, so Compose tracks them and redraws when the state changes.
            val worksheetHomeworkInfo by viewModel.getWorksheetHomeworkInfo
            setContent {
                AppandroidTheme {
                    Surface(color = lightPeach) {
                        // Loaded data takes priority, so a non-blank error is shown only while
                        // data is still null.
                        if (worksheetHomeworkInfo.data != null) {
                            WorksheetsList(worksheetHomeworkInfo.data!!.worksheets)
                        } else if (worksheetHomeworkInfo.error.isNotBlank()) {
                            Column(
                                modifier = Modifier.fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Image(
                                        modifier = Modifier.size(120.dp),
                                        painter = painterResource(R.drawable.ic_no_books),
                                        contentDescription = null
                                    )
                                    Spacer(Modifier.height(10.dp))
                                    Text(
                                        text = worksheetHomeworkInfo.error,
                                        color = darkGrey,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Spacer(Modifier.height(10.dp))
                                    Text(
                                        text = "",
                                        color = darkGrey,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Light,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                        // This is drawn after the content in the same Surface, so the spinner
                        // overlays whatever is already shown. It is hidden once an error is set,
                        // even if isLoading is still true.
                        if (worksheetHomeworkInfo.isLoading && worksheetHomeworkInfo.error.isBlank()) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(color = eggplant)
                            }
                        }
                    }
                }
            }
        }
    }

    // Worksheets are rendered two per row; a leftover odd one is rendered by the last item
    @Composable
    fun WorksheetsList(list: List<WorksheetHomeworkWorksheet>) {
        // Only an unpaired last worksheet is left for the trailing item.
        val cardsInARow: List<WorksheetHomeworkWorksheet> =
            if (list.size % 2 == 1) listOf(list.last()) else listOf()

        // Passed to renderContent as the screen width in dp for laying out the cards of a row.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp

        // The 100 dp bottom padding leaves empty space after the last row.
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 100.dp)) {
            list.forEachIndexed { index, worksheet ->
                item {
                    // Each item at an odd index draws the pair it completes with the previous one.
                    // With 5 worksheets, items 2 and 4 draw (1,2) and (3,4), items 1, 3 and 5 draw
                    // nothing, and the trailing item draws 5 alone.
                    if (index % 2 == 1) {
                        // index is odd here, so index - 1 is at least 0 and always a valid
                        // position.
                        val pair = listOf(list[index - 1], worksheet)
                        renderContent(pair.map { it.toExploreSectionAccordionChildCard() }, screenWidth) {
                            // Cards whose version id is null ignore taps, because
                            // navigateToWorksheetScreen takes a non-null version id.
                            if (it.versionId != null) {
                                navigateToWorksheetScreen(it.id, it.versionId)
                            }
                        }
                    }
                }
            }
            // This trailing item is always added but stays empty when the count is even, so it
            // only ever draws the unpaired last worksheet.
            item {
                if (cardsInARow.isNotEmpty()) {
                    renderContent(cardsInARow.map { it.toExploreSectionAccordionChildCard() }, screenWidth) {
                        if (it.versionId != null) {
                            navigateToWorksheetScreen(it.id, it.versionId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the fragment component on top of the application's component and injects this
     * fragment. It relies on the fragment being attached, so that activity and its
     * HomeworkApplication are reachable.
     */
    private fun setDependencies() {
        DaggerOldFragmentComponent.builder()
            .applicationComponent((activity?.application as? HomeworkApplication)?.applicationComponent)
            .oldFragmentModule(OldFragmentModule(this))
            .build()
            .inject(this)
    }

    /**
     * Packs the ids together with the class and subject taken from the arguments. tabId and
     * worksheet_submission are put in as explicit null values, so those keys exist in the bundle
     * but hold nothing.
     */
    fun navigateToWorksheetScreen(worksheetId: String, versionId: String) {
        val bundle = bundleOf(
            "tabId" to null,
            "worksheet_submission" to null,
            "worksheet_id" to worksheetId,
            "version_id" to versionId,
            "className" to className,
            "subject" to subject
        )
        // If the fragment is no longer attached, activity is null and nothing is launched.
        activity?.let { ActivityLauncher.launchScreen("GradeSubjectActivity", it, bundle) }
    }

    companion object {
        @JvmStatic
        fun newInstance(homeworkId: String, className: String, subject: String) =
            WorksheetHomeworkFragment().apply {
                // The parameters come in the order homeworkId, className, subject, while the
                // values are stored by key. Swapping className and subject at a call site
                // therefore swaps them silently.
                arguments = Bundle().apply {
                    putString(HOMEWORK_ID, homeworkId)
                    putString(SUBJECT, subject)
                    putString(CLASS_NAME, className)
                }
            }
    }
}
