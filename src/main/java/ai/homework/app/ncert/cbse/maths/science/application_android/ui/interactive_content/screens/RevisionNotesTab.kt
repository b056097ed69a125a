/*
 * Shows one revision notes image, chosen by tab type from the view model's asset list, inside a
 * lazy column whose scroll state also lives in the view model. When no asset fits, it shows a
 * plain peach box instead. "summary" pairs the first asset with conceptNotesListState, and
 * "example" pairs the second asset with exampleNotesListState.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.GlideImageCompose
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RevisionNotesTab(
    viewModel: IQBookScreenViewModel,
    type: String
) {
    // Reading the assets state here makes the tab recompose whenever the list is replaced.
    val resourceList by viewModel.assets
    // "summary" needs at least one asset and "example" needs at least two. For example, a
    // one-asset list with type "example", or any other type string, falls to null to null and
    // shows the empty box.
    val (conceptNotesState, resource) = if (resourceList.isNotEmpty() && type == "summary") {
        // The !! requires the view model to have set this scroll state whenever assets exist.
        // Otherwise it throws a NullPointerException.
        viewModel.conceptNotesListState!! to resourceList[0]
    } else if (resourceList.size > 1 && type == "example") {
        viewModel.exampleNotesListState!! to resourceList[1]
    } else {
        null to null
    }
    // The state and the resource are always set together, so a non-null resource means
    // conceptNotesState is non-null for the !! below.
    if (resource != null) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            state = conceptNotesState!!,
            contentPadding = PaddingValues(top = 20.dp, bottom = 100.dp),
            reverseLayout = false,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shifts the image down by the app bar height held in the view model.
                    Spacer(modifier = Modifier.height(viewModel.appBarHeight))

                    // heightIn keeps the item at least 20 dp tall, however little height the image
                    // reports.
                    GlideImageCompose(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 20.dp),
                        url = resource.url
                    )
                }
            }
        }
    } else {
        // When no asset matches, the tab is filled with lightPeach.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(lightPeach)
        )
    }
}
