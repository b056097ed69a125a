/*
 * Shows the concept-notes tab as a vertically scrolling list of images built from the book view
 * model's assets. An empty asset list shows only a full-size lightPeach box, and the view model
 * supplies the scroll state and spacing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Asset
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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable Function to display Concept Notes Tab
 */
@Composable
fun ConceptNotesTab(viewModel: IQBookScreenViewModel) {
    // Reading assets.value inside this composable makes it recompose whenever the view model
    // publishes a new asset list.
    val assets: State<List<Asset>> = viewModel.assets

    if (assets.value.isNotEmpty()) {
        // The view model must have created conceptNotesListState by the time assets is non-empty,
        // or this assertion throws NullPointerException; the view model owns the scroll position.
        val conceptNotesListState = viewModel.conceptNotesListState!!
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            state = conceptNotesListState,
            contentPadding = PaddingValues(top = 20.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Entries are addressed by position only, so entry i shows assets.value[i]; three
            // assets yield entries 0, 1 and 2.
            items(assets.value.size) { index ->
                Column {
                    // Every entry, not just the first, starts with a gap equal to
                    // viewModel.appBarHeight.
                    Spacer(modifier = Modifier.height(viewModel.appBarHeight))

                    // Each image spans the full width and gets at least 20dp of height.
                    GlideImageCompose(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 20.dp),
                        url = assets.value[index].url
                    )
                }
            }
        }
    } else Box(
        modifier = Modifier
            .fillMaxSize()
            .background(lightPeach)
    )
}
