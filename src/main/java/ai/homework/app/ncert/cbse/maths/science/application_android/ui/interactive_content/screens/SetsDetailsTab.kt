/*
 * Builds a scrollable details tab for the book held in the view model. It shows an optional
 * banner, one about-section per book detail, a rating row, one entry per review and a fixed
 * authors block. When the book is null, only an empty full-size box in lightPeach appears. Each
 * later read of the book uses !! and relies on the outer null check.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveBookAbout
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveRatingAndReviews
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveTextLayout
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveUserRatingAndReview
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.shahyBlue
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberImagePainter
import coil.size.OriginalSize
import coil.size.Scale

@Composable
fun SetsDetailsTab(
    modifier: Modifier = Modifier,
    viewModel: IQBookScreenViewModel
){
    // The let body runs only for a non-null book; otherwise the elvis branch draws the placeholder
    // Box.
    viewModel.book.value?.let {
        LazyColumn(
            modifier
                .padding(top = 12.dp)
        ) {
            // isNullOrEmpty skips the banner item for both a null and an empty banner, so the
            // image loader never gets a missing source.
            if(!viewModel.book.value?.banner.isNullOrEmpty()) item {
                // The builder asks for the original size with FIT scaling, and heightIn keeps the
                // slot at least 70dp tall whatever the image reports.
                Image(
                    painter = rememberImagePainter(
                        data = viewModel.book.value!!.banner,
                        builder = {
                            size(OriginalSize)
                            scale(Scale.FIT)
                        }
                    ),
                    contentDescription = "Image Banner",
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 70.dp)
                        .padding(horizontal = 24.dp),
                    contentScale = ContentScale.Fit
                )
            }
            // Rows are created by count and fetched by index, so an empty bookDetails list adds no
            // rows.
            items(viewModel.book.value!!.bookDetails.size) {
                val details = viewModel.book.value!!.bookDetails[it]
                InteractiveBookAbout(details.title, details.description)
            }
            item {
                // The rating row always appears, even when the book has no reviews.
                InteractiveRatingAndReviews("Rating & Reviews", viewModel.book.value!!.rating)
            }
            // One row per review; the five fields are passed in order: rating, comment, userName,
            // userDescription, avatarUrl.
            items(viewModel.book.value!!.reviews.size) {
                val reviewer = viewModel.book.value!!.reviews[it]
                InteractiveUserRatingAndReview(reviewer.rating, reviewer.comment, reviewer.userName,  reviewer.userDescription,  reviewer.avatarUrl)
            }
            item {
                // The authors are fixed strings, not book data, each on a pill background with
                // 25dp corners and an 8dp gap between them.
                InteractiveTextLayout("Authors", true) {
                    Text("Arjun Mehta", fontSize = 14.sp, modifier = Modifier.background(color = Color.Yellow, shape = RoundedCornerShape(25.dp)).padding(4.dp))
                    Spacer(modifier = Modifier.height(8.dp))
                    Text("Neha Rao", fontSize = 14.sp, modifier = Modifier.background(color = shahyBlue, shape = RoundedCornerShape(25.dp)).padding(4.dp))
                }
            }
        }
    } ?: Box(
        modifier = Modifier
            .fillMaxSize()
            .background(lightPeach)
    )


}
