/*
 * Shows the sample paper currently selected in the question bank view model as a scrolling list of
 * page images, between a header carrying the book name and a footer with a download button. The
 * screen is tagged for attribution once on entry, and the view model is told the screen opened
 * each time the selected paper changes. Nothing is drawn while no paper is selected. The footer
 * passes the paper's file URL, its name and the given context to the view model's download.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil

import android.content.Context

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import coil.compose.rememberImagePainter
import coil.size.OriginalSize
import coil.size.Scale

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Composable
fun SamplePaperScreen(
    modifier: Modifier = Modifier,
    questionBankViewModel:QuestionBankViewModel,
    navHostController: NavHostController,
    context: Context
) {
    // Keyed on Unit, so the attribution tag is sent once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        AttributionUtil.tagScreenOnWebengage("sample_paper_screen",questionBankViewModel.flowType,questionBankViewModel.className,questionBankViewModel.subject)
    })
    val selectedSamplePaperState = questionBankViewModel.selectedSamplePaperState

    val selectedBookState = questionBankViewModel.selectedBookState

    // Keyed on the selected paper itself, so tracking fires again whenever the selection changes;
    // a null selection is tracked with an empty name.
    LaunchedEffect(key1 = selectedSamplePaperState.value, block = {
        val samplePaper = selectedSamplePaperState.value
        questionBankViewModel.trackSamplePaperScreenOpen(samplePaper?.name ?: "")
    })

    // The return comes after both effects are registered, so tracking still happens while the
    // paper is null. The non-null assertions further down depend on this check.
    if (selectedSamplePaperState.value == null) {
        return
    }
    // SpaceBetween, together with the weighted list below, keeps the header pinned at the top and
    // the footer at the bottom while only the list scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LightPeach),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //header
        ScreenHeader(screenHeading = selectedBookState.value.data?.book?.bookDetails?.name?:"",
            modifier = Modifier
                .fillMaxWidth()
                .background(LightPeach), onBackClick = {
                navHostController.popBackStack()
            },
            optionsMenuContent = {},
            paddingStart = 16.dp,
            minHeight = 100.dp)
        Spacer(modifier = Modifier.height(20.dp))

        // lazy column
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(LightPeach),
            contentPadding = PaddingValues(vertical = 30.dp)
        ) {
            // Each page image becomes one lazy item, so an image is only loaded when its row is
            // composed. A paper with no images shows an empty list.
            items(selectedSamplePaperState.value!!.fileImages.size) { index ->
                val originalUrl = selectedSamplePaperState.value!!.fileImages[index].originalUrl
                // OriginalSize asks Coil to load the image at its source dimensions, and FIT keeps
                // the whole page visible within the full-width slot.
                val painter = rememberImagePainter(data =originalUrl) {
                    size(OriginalSize)
                    scale(Scale.FIT)
                }
                Image(
                    painter = painter,
                    contentDescription = "Picture",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                )
                // Adds a 10 dp gap after each page, so consecutive pages don't touch.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        // If the selection is null when the button is pressed, the download receives an empty URL
        // and the name "error".
        ScreenFooter(
            onButtonClick = {
                questionBankViewModel.downloadFile(selectedSamplePaperState.value?.fileUrl?:"",selectedSamplePaperState.value?.name?:"error", context)
            },
            buttonText = "Download"
        )
    }
}
