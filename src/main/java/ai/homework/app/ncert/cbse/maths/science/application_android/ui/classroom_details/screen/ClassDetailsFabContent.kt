/*
 * Builds the composable content for the class-details floating action button inside an animated
 * visibility block. The homework type list is converted to FAB options, and the expand state is
 * read from toState, so a change to either state recomposes the button. Both click handlers share
 * toState with the caller, so choosing an option and toggling the button write to the same state.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.toFABOption
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun ClassDetailsFabContent(
    listOfHomeworkType: State<List<HomeworkTypeConfig>>,
    viewModel: ClassDetailsViewModel,
    context: Context,
    toState: MutableState<ExpandableFABState>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ClassDetailsFAB(
        listOfHomeworkType.value.map { item ->
            item.toFABOption()
        },
        ClassDetailsFabCreateHomework(
            viewModel,
            context,
            toState
        ),
        toState.value,
        ClassDetailsFabStateChange(viewModel, toState)
    )
}
