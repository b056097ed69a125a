/*
 * Shows the worksheet books held in GradeSubjectViewModel as a list of cards under a screen
 * header. A spinner or error text is drawn centred over that list. Tapping a card writes the
 * book's tab id, id and child type onto the shared view model and marks the flow as a worksheet.
 * It then reinitialises the view model and navigates to the details route. The back arrow is
 * handled by BackPressAction, built from the same view model, controller and context.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBooksResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation.GradeSubjectScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberImagePainter

/**
 * The worksheet books of the class and subject. Opening a book loads its worksheets as the tab
 * child of the explore details screen.
 */
@Composable
fun WorksheetBooksScreen(
    navController: NavHostController,
    gradeSubjectViewModel: GradeSubjectViewModel,
    context: Context,
    modifier: Modifier = Modifier
) {
    // booksInfo carries data, isLoading and error, and all three shape the layout below.
    val booksInfo = gradeSubjectViewModel.getWorksheetBooksInfo.value
    // Falls back to "Worksheets" when the remote config, its worksheet section, the books screen
    // entry or its title is null.
    val title = gradeSubjectViewModel.homeExploreConfigRC.value?.worksheet?.worksheetBooksScreen?.title ?: "Worksheets"
    Box(modifier = modifier.fillMaxSize().background(lightPeach)) {
        // The header, the cards and the bottom spacer all share the 16 dp side padding.
        LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp)) {
            item {
                ScreenHeader(screenHeading = title, onBackClick = BackPressAction(gradeSubjectViewModel, navController, context))
            }
            // A null book list is treated as empty, so only the header and the bottom spacer are
            // listed.
            items(booksInfo.data.orEmpty()) { book ->
                WorksheetBookCard(book) {
                    // The view model fields are set before initViewModel and navigate run, so both
                    // calls see the tapped book. isWorksheet is set to true on every tap.
                    gradeSubjectViewModel.trackWorksheetBookOpened(book.id)
                    gradeSubjectViewModel.tabId = book.tabId
                    gradeSubjectViewModel.childId = book.id
                    gradeSubjectViewModel.childType = book.childType
                    gradeSubjectViewModel.isWorksheet = true
                    gradeSubjectViewModel.initViewModel(context)
                    navController.navigate(GradeSubjectScreens.GradeSubjectDetailsScreen.route)
                }
            }
            // The shared 30 dp spacer lets the last card scroll clear of the screen bottom.
            item(content = WorksheetBooksBottomSpacerItem)
        }
        // Both overlays sit on top of the list inside the Box. While loading, only the spinner
        // shows, even if error is set.
        if (booksInfo.isLoading) {
            CircularProgressIndicator(color = eggplant, modifier = Modifier.align(Alignment.Center))
        } else if (booksInfo.error.isNotBlank()) {
            Text(text = booksInfo.error, color = darkGrey, modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * A single book card: the whole card is the tap target, and the cover is loaded by Coil from
 * book.cover.
 */
@Composable
private fun WorksheetBookCard(book: WorksheetBooksResponse, onClick: () -> Unit) {
    // padding comes before clickable, so the 8 dp gaps above and below the card do not respond to
    // taps.
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Crop scales the cover to fill the 64 dp square, cutting off whatever overflows.
            Image(
                painter = rememberImagePainter(data = book.cover),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(64.dp)
            )
            // Title, subtitle and description stack 12 dp to the right of the cover.
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = book.title, color = darkGrey, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(text = book.subTitle, color = darkGrey, fontSize = 12.sp)
                Text(text = book.description, color = darkGrey, fontSize = 12.sp)
            }
        }
    }
}
