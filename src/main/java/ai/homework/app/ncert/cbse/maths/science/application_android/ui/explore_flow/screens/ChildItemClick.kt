/*
 * Handles a tap on an accordion child card. It splits the card's ctaAction on "/" and uses the
 * second segment to choose between opening a worksheet, opening a document or raising a snackbar
 * flag. Before branching, it copies the card's type, names, parent details and index into the view
 * model and logs the opening.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChild
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import androidx.compose.runtime.MutableState

internal class ChildItemClick(
    private val gradeSubjectViewModel: GradeSubjectViewModel,
    private val snackbar: MutableState<Boolean>,
) : (ExploreSectionAccordionChild, Int) -> Unit {

    override fun invoke(it: ExploreSectionAccordionChild, index: Int) {
        // If cardData or ctaAction is null, nothing is set, logged or opened.
        val actions = it.cardData?.ctaAction?.split("/")
        actions?.let { ctaActions ->
            gradeSubjectViewModel.itemType = it.cardData!!.type
            gradeSubjectViewModel.itemName = it.cardData!!.banner
            gradeSubjectViewModel.isImmediateChildOfTab = false
            gradeSubjectViewModel.parentOfChildItem = it.cardData!!.parentTitle
            gradeSubjectViewModel.typeOfParentOfChild = it.cardData!!.parentType
            gradeSubjectViewModel.childItemIndex = index
            gradeSubjectViewModel.trackHomeExploreTabChildOpened(
                it.id,
                it.cardData!!.title,
                it.cardData!!.parentTitle,
                index.toString(),
                true,
                it.cardData!!.type
            )

            //check for what should happen when a new child is opened
            when (ctaActions.getOrNull(1) ?: "") {
                "worksheet" -> {
                    // The view model is reset before the worksheet loads: the dialog is hidden,
                    // this card becomes the active worksheet and the submission state is cleared.
                    gradeSubjectViewModel.hideUpdateDialog()
                    gradeSubjectViewModel.activeWorksheet = it.cardData
                    gradeSubjectViewModel.updateActiveSubmissionState(null)
                    gradeSubjectViewModel.initWorksheetState(
                        ctaActions.getOrNull(2) ?: it.id,
                        null,
                        null
                    )
                }

                "document" -> {
                    gradeSubjectViewModel.initDocumentState(
                        ctaActions.getOrNull(2) ?: it.id
                    )
                }

                else -> snackbar.value = true
            }
        }
    }
}
