package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InteractiveBookCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQDeeplinkTypes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.navigation.InteractiveQuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.AllBooksScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import coil.compose.rememberImagePainter
import coil.size.OriginalSize
import coil.size.Scale

/**
 * Draws a header, then one of three bodies driven by view model state: a spinner while loading, a
 * "Coming soon" placeholder when the book list is empty, or a scrolling list of book cards.
 * Tapping a card publishes that book on EventBus under "book_selected" before navigating to the
 * book route, so the event is posted before the next screen is composed.
 */
@Composable
fun InteractiveBooksScreen(viewModel: AllBooksScreenViewModel, navController: NavController) {

    // A Unit key makes this block run once each time the screen enters composition, not on every
    // recomposition. The tag therefore carries whatever className and subject held at that moment;
    // values that arrive later are not re-tagged.
    LaunchedEffect(Unit) {
        AttributionUtil.tagScreenOnWebengage(
            "interactive_books_screen",
            "interactive_quiz",
            viewModel.className.value,
            viewModel.subject.value
        )
    }

    // The back-click lambda runs outside composition and cannot read composition locals itself, so
    // the context is captured here for onBackPress.
    val localContext = LocalContext.current

    // remember caches the object held by viewModel.books across recompositions. If the view model
    // later swapped that property for a new object, this screen would keep reading the old one.
    val books = remember { viewModel.books }
    val subject = viewModel.subject
    val section = viewModel.section
    val className = viewModel.className
    val showLoader = viewModel.showLoader

    // The header's back handler casts navController to NavHostController, which throws
    // ClassCastException if any other NavController type is passed in. The subheading joins class,
    // section and subject, so "10", "A" and "Maths" show as "10-A Maths".
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lightPeach),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        //Heading

        ScreenHeader(
            screenHeading = "Select an interactive question bank",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            subHeading = "${className.value}-${section.value} ${subject.value}",
            onBackClick = {
                onBackPress(navController as NavHostController, localContext)
            }, minHeight = 24.dp,
            subheadingTextSize = 12.sp,
            enableSubHeadingBelow = true
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The loader is checked first, so while showLoader is true neither the placeholder nor the
        // list is built, whatever the books hold.
        if (showLoader.value) {
            // fillMaxSize here fills only the space left below the header and spacer, so the
            // spinner centres in that remaining area.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = eggplant)
            }
        } else {
            // An empty list is handled here, before the LazyColumn, so the list branch below only
            // ever sees a non-empty list.
            if (books.value.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_no_books),
                        modifier = Modifier.size(150.dp),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = "Coming soon...",
                        color = darkGrey,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = "Our team is building this & it will\n be available soon",
                        color = darkGrey,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(
                        horizontal = 24.dp,
                        vertical = 20.dp
                    )
                ) {
                    if (books.value.isEmpty()) {
                        item {}
                    } else {
                        // Cards are built by index, and each index reads its book from books.value
                        // at that moment. With 3 books this runs for indices 0, 1 and 2, and a
                        // book with totalPlays 120 shows "120 plays".
                        items(books.value.size) { index ->
                            val book = books.value.get(index)
                            val itemTitle = book.title
                            val itemDescription = book.description
                            val itemRating = book.rating
                            val itemPlays = "${book.totalPlays} plays"
                            val itemImageUrl = book.coverImageUrl

                            // OriginalSize makes the image load at its full pixel size, and
                            // Scale.FIT then fits it inside the card's image bounds without
                            // cropping.
                            InteractiveBookCard(
                                title = itemTitle,
                                subtitle = itemDescription,
                                rating = itemRating,
                                plays = itemPlays,
                                image = rememberImagePainter(
                                    data = itemImageUrl,
                                    builder = {
                                        size(OriginalSize)
                                        scale(Scale.FIT)
                                    }
                                ),
                                onCardClicked = {
                                    EventBus.publish("book_selected", ConsumableEvent(value = book))
                                    navController.navigate(route = InteractiveQuestionBankScreens.InteractiveBookScreen.route)
                                }
                            )

                            // The 16dp gap follows every card, including the last, so it adds to
                            // the LazyColumn's 20dp bottom padding.
                            Spacer(modifier = Modifier.height(16.dp))

                        }
                    }
                }


            }
        }

    }

}

/**
 * Chooses what back does from IQDeeplinkManager.type. CREATE sends the user to HomeActivity in a
 * fresh task. NO_DEEPLINK pops the nav stack and leaves the activity only when nothing is left to
 * pop. Any other type makes back do nothing.
 */
private fun onBackPress(navHostController: NavHostController, context: Context) {
    when (IQDeeplinkManager.type) {
        IQDeeplinkTypes.CREATE -> {
            // The type is cleared before the try block, so it is reset even if the cast below
            // fails, and later back presses take the NO_DEEPLINK path.
            IQDeeplinkManager.type = IQDeeplinkTypes.NO_DEEPLINK
            try {
                // This cast throws if the context is any other type. The exception is only
                // printed, so the back press then has no further effect.
                val interactiveActivity = context as InteractiveQuestionBankActivity
                val intent = Intent(interactiveActivity, HomeActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK removes the current task's activities
                    // before HomeActivity starts, making it the root of a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                interactiveActivity.startActivity(intent)
                interactiveActivity.finishActivity()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        IQDeeplinkTypes.NO_DEEPLINK -> {
            // popBackStack returns false when there is no earlier destination to return to, as on
            // the start screen. Only then is the activity finished; otherwise the previous screen
            // is shown.
            if(navHostController.popBackStack().not()) {
                try {
                    (context as InteractiveQuestionBankActivity).finishActivity()
                } catch(e: Exception) {
                    // A failed cast lands here, leaving the user on this screen.
                    e.printStackTrace()
                }
            }
        }
        else -> {}
    }
}
