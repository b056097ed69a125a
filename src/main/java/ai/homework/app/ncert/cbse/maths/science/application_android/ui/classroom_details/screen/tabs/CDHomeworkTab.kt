/*
 * Renders a classroom's homework tab. It reads loading and homework-list State from
 * ClassDetailsViewModel and hands those State holders to CDHomeworkLazyListContent to fill a
 * LazyColumn. When both lists are empty, it draws either a spinner or the homework-type create
 * options on top of that list. The options come from the view model's availableHomeworkTypes. A
 * tap on one is routed through CDHomeworkCreateClickHandler with the same view model and Context.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
fun CDHomeworkTab(viewModel: ClassDetailsViewModel) {
    val context = LocalContext.current
    // Each by-remember delegate keeps the view model's State object across recompositions and
    // reads its value, so this composable recomposes whenever that value changes.
    val apiLoading by remember {
        viewModel.apiLoading
    }

    val activeHomeworkList by remember {
        viewModel.activeHomeworkList
    }

    val inactiveHomeworkList by remember {
        viewModel.inactiveHomeworkList
    }

    // True only when both lists are empty; it picks the overlay below and is also passed to the
    // list content.
    val noHomeworkFound = activeHomeworkList.isEmpty() && inactiveHomeworkList.isEmpty()

    // Dark grey at 5% alpha, built once and shared by the inactive list and the empty-state option
    // rows.
    val inActiveListBackgroundColor = remember { darkGrey.copy(alpha = 0.05f) }

    val availableHomeworkTypes by remember {
        viewModel.availableHomeworkTypes
    }

    Surface(color = lightPeach) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 20.dp)
            ) {
                // CDHomeworkLazyListContent returns a function that is applied to this
                // LazyListScope; it gets the State holders themselves
                // (viewModel.activeHomeworkList, not the delegated list), plus pagination and
                // loading state.
                CDHomeworkLazyListContent(
                    noHomeworkFound = noHomeworkFound,
                    activeHomeworkList = viewModel.activeHomeworkList,
                    viewModel = viewModel,
                    context = context,
                    inactiveHomeworkList = viewModel.inactiveHomeworkList,
                    inActiveListBackgroundColor = inActiveListBackgroundColor,
                    pageEndReached = viewModel.paginationEndReached,
                    isApiLoading = viewModel.apiLoading
                )(this)
            }
            // While loading with nothing loaded yet, the spinner shows; once loading ends with
            // both lists still empty, the create options show; if any homework is present, neither
            // overlay is drawn.
            if (apiLoading && noHomeworkFound) {
                CircularProgressIndicator(
                    color = eggplant,
                )
            } else if (noHomeworkFound) {
                FirstHomeworkCreateOptions(
                    modifier = Modifier.align(Alignment.TopStart),
                    backgroundColor = inActiveListBackgroundColor,
                    listOfHomeworkType = availableHomeworkTypes,
                    onItemClicked = { CDHomeworkCreateClickHandler(viewModel, context)(it) }
                )
            }
        }
    }
}

// Shown instead of the homework list when the classroom has no homework yet.
@Composable
private fun FirstHomeworkCreateOptions(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    listOfHomeworkType: List<HomeworkTypeConfig>,
    onItemClicked: (String) -> Unit
) {
    // Its own LazyColumn, placed by the caller's modifier at the top-start of the overlaying Box.
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        item {
            HomeworkTypeOptions(
                backgroundColor = backgroundColor,
                listOfHomeworkType = listOfHomeworkType,
                onItemClicked = onItemClicked
            )
        }
    }
}

// One option row per homework type; a tap sends that type to onItemClicked.
@Composable
private fun HomeworkTypeOptions(
    backgroundColor: Color,
    listOfHomeworkType: List<HomeworkTypeConfig>,
    onItemClicked: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        listOfHomeworkType.forEach { hwType ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(backgroundColor)
                    .clickable { FirstHomeworkCreateOptionClick(onItemClicked, hwType)() }
            ) {
                FirstHomeworkCreateOptionTitle(hwType)()
            }
        }
    }
}
