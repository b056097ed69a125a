/*
 * Shows the question-bank list of books for the chosen class and subject, with its header, a
 * two-column grid of cards, an empty-state message, error text, a loading spinner and a timed
 * snackbar. BooksScreen reads its state from QuestionBankViewModel and passes the books, the view
 * model and the set of notified book ids to BooksGrid, which builds one BookCard per book. A tap
 * on a normal card loads that book's chapters and navigates to the book screen. A tap on a
 * coming-soon card asks the view model to register a notification; the view model's
 * bookAddedForNotificationState flag then drives the snackbar, and the screen clears that flag
 * afterwards. backHandler picks the back destination from the deep-link flag and the collection
 * mode.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ImageTextCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.navigation.QuestionBankScreens
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher

import android.app.Activity
import android.content.Context

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import kotlinx.coroutines.delay

/**
 * Screen-level composable. Its back arrow goes through backHandler, passing the deep-link flag as
 * it stood when the screen was composed.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun BooksScreen(
    questionBankViewModel: QuestionBankViewModel,
    navController: NavController,
    modifier: Modifier = Modifier
) {
    // Keyed on Unit, so the screen is tagged once each time BooksScreen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        AttributionUtil.tagScreenOnWebengage(
            "books_screen",
            questionBankViewModel.flowType,
            questionBankViewModel.className,
            questionBankViewModel.subject,
        )
    }
    val uiState = questionBankViewModel.bookListState.value
    val section = questionBankViewModel.section
    // Snapshot of the session flag taken during composition. backHandler clears the flag on the
    // deep-link path, but this copy keeps its old value until the next recomposition.
    val getFlowType = SessionManager.isFlowHandledByDeeplink
    val subject = questionBankViewModel.subject
    val className = questionBankViewModel.className
    val isCollection = questionBankViewModel.isCollection
    val homeworkTitle = questionBankViewModel.homeworkTitleState.value
    val context = LocalContext.current
    val userEmail = questionBankViewModel.email
    // Remembered so the set survives recomposition. It is loaded once here and refreshed only by
    // the effect below, after the view model reports that a notification was added.
    val selectedBookIds = remember {
        mutableStateOf(questionBankViewModel.getBookIdsSelectedForComingSoonNotification())
    }
    val showSnackBarState = remember {
        mutableStateOf(false)
    }
    val bookAddedForNotificationState =
        questionBankViewModel.bookAddedForNotificationState

    // Keyed on the flag value, so the effect restarts whenever it flips. When it is true, the
    // effect shows the snackbar, reloads the selected ids so the tapped card switches to "You will
    // be notified.", waits 3000 ms, then hides the snackbar and resets the flag. The reset
    // restarts the effect with false, which does nothing. If the screen leaves composition during
    // the delay, the coroutine is cancelled and the flag stays true, so the snackbar shows again
    // on return.
    LaunchedEffect(bookAddedForNotificationState.value) {
        if (bookAddedForNotificationState.value) {
            showSnackBarState.value = true
            selectedBookIds.value = questionBankViewModel.getBookIdsSelectedForComingSoonNotification()
            delay(3000)
            showSnackBarState.value = false
            questionBankViewModel.bookAddedForNotificationState.value = false
        }
    }


    Box(modifier = modifier
        .fillMaxSize()
        .background(lightPeach)) {
        // The header and grid are drawn only when data exists. The error and loading blocks below
        // are checked on their own, so they can appear on top of this content.
        if (uiState.data != null) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // In collection mode the title counts the books, for example homeworkTitle
                // "Algebra" with 3 books gives "Algebra - 3 books".
                val title = if (isCollection) {
                    homeworkTitle + " - "+uiState.data.books.size+" books"
                } else {
                    "Start by selecting a book"
                }
                ScreenHeader(
                    screenHeading = title, modifier = modifier
                        .fillMaxWidth(), onBackClick = { backHandler(isCollection,context,getFlowType) },
                    paddingStart = 16.dp,
                    minHeight = 70.dp
                )

                // The three values are joined with single spaces, for example "Class 8", "A",
                // "Science" gives "Class 8 A Science". The spaces stay even when a part is empty.
                val classCardText = "$className $section $subject"
                Text(
                    classCardText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light
                )
                Spacer(modifier = Modifier.height(20.dp))
                Divider()


                // Books grid
                BooksGrid(
                    navController,
                    uiState.data.books,
                    questionBankViewModel,
                    modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    selectedBookIds.value
                )


            }

            // Drawn after the Column inside the same Box, so the empty-state image and text sit
            // centred over the empty grid.
            if (uiState.data.books.isEmpty()) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.ic_no_books),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )
                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        text = "No Book Found!",
                        color = darkGrey,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                }
            }

        }
        // Shown whenever the error text is not blank, whether or not data or the spinner is also
        // present.
        if (uiState.error.isNotBlank()) {
            Text(
                text = uiState.error,
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.error
            )
        }
        if (uiState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // The Snackbar is placed directly in the Box rather than through a SnackbarHost, so only
        // showSnackBarState controls when it appears and disappears.
        if (showSnackBarState.value) {
            Snackbar(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = darkGrey,
            ){

                // Two lines: a plain message, then the user's email in bold after an explicit
                // newline.
                Text(text = buildAnnotatedString {

                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append("Thank you! You will be notified on")
                    }

                    append("\n")

                    withStyle(
                        style = SpanStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(userEmail)
                    }
                })

            }
        }


    }
    BackHandler(enabled = false,
        onBack = { backHandler(isCollection,context,getFlowType)})


}

/**
 * Lays the books out in exactly two columns. The already-notified state of each card comes from
 * the set passed in, not from the view model.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun BooksGrid(
    navController: NavController,
    list: List<Book>,
    viewModel: QuestionBankViewModel,
    modifier: Modifier = Modifier,
    setOfSelectedBookIds: Set<String>
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 20.dp),
    ) {
        // Items are addressed by index with no key, so a card is tied to its position in the list.
        items(list.size) {
            val book = list[it]
            // Worked out once per item composition and captured by the click lambdas below. It
            // changes only when BooksScreen passes in a new set.
            val alreadySelectedForNotification = setOfSelectedBookIds.contains(book.bookDetails.bookId)
            // Both click callbacks are always supplied. Which one does anything depends on
            // book.isComingSoon.
            BookCard(
                modifier = Modifier.fillMaxSize(),
                isComingSoon = book.isComingSoon,
                onBookSelected = {
                    if(!book.isComingSoon){
                        // The order matters: the book is stored in the view model, its chapters
                        // are requested with its id and teacher flag, and only then is BookScreen
                        // opened to read that state.
                        viewModel.useSavedBook(book)
                        viewModel.getBookWithMappedChapters(book.bookDetails.bookId, book.isTeacherQuestionBank)
                        navController.navigate(QuestionBankScreens.BookScreen.route)
                    }
                },
                onIsComingCardClicked = {
                    if(!alreadySelectedForNotification){
                        viewModel.addBookNotification(book.bookDetails.bookId)
                    }
                                        },
                imageUrl = book.bookDetails.photoUrl,
                heading = book.bookDetails.name,
                subHeading =
                if (book.isSamplePaperBooks) {
                    "${book.bookDetails.contentCount} papers"
                } else {
                    "${book.bookDetails.questionCount} questions"
                },
                alreadySelectedForNotification = alreadySelectedForNotification
            )
        }
    }
}

/**
 * Stacks a coming-soon overlay on top of the normal image card inside one centred Box. The overlay
 * is drawn later, so it sits above the card and takes taps within its bounds.
 */
@ExperimentalMaterialApi
@Composable
fun BookCard(
    modifier: Modifier = Modifier,
    isComingSoon: Boolean,
    onBookSelected: () -> Unit,
    onIsComingCardClicked: () -> Unit,
    imageUrl: String,
    heading: String,
    subHeading: String,
    alreadySelectedForNotification : Boolean
) {

    Box(modifier = modifier
        .fillMaxSize(), contentAlignment = Alignment.Center) {
        // The card always calls onBookSelected. For coming-soon books BooksGrid makes that
        // callback do nothing.
        ImageTextCard(
            onClick = { onBookSelected() },
            imageUrl = imageUrl,
            heading = heading,
            subHeading = subHeading,
            imageHorizontalPadding = 16.dp,
            imageVerticalPadding = 16.dp,
            aspectRatio = 1.1f,
        )

        // The overlay exists only for coming-soon books, so only those cards can trigger
        // onIsComingCardClicked.
        if (isComingSoon) {
            Box(
                modifier = Modifier
                    .clickable(onClick = { onIsComingCardClicked() }), contentAlignment = Alignment.Center
            ) {
                // Modifier order sets the layout: the 5 dp horizontal padding sits outside the
                // grey background, and the 16 dp vertical padding sits inside it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 5.dp)
                        .background(smokeGrey)
                        .clip(RoundedCornerShape(8.dp))
                        .padding(vertical = 16.dp)
                    ,verticalArrangement = Arrangement.Center
                    ,horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text ="Coming Soon",
                        color = darkGrey,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The second line becomes a confirmation once the book's id is in the notified
                    // set; otherwise it invites the user to sign up.
                    Text(
                        text = if(alreadySelectedForNotification)"You will be notified." else "Notify Me",
                        color = eggplant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

            }
        }

    }

}


/**
 * Preview of the coming-soon overlay in its already-notified state, with an empty image URL.
 */
@ExperimentalMaterialApi
@Preview
@Composable
private fun BookCardPreview() {
    Surface(color = lightPeach) {
        BookCard(
            isComingSoon = true,
            onBookSelected = { },
            onIsComingCardClicked = { },
            imageUrl = "",
            heading = "Testing",
            subHeading = "4 questions",
            alreadySelectedForNotification = true
        )
    }
}

/**
 * When isDeeplink is true, the deep-link flag is cleared and a screen is launched. The
 * isCollection check below runs only when isDeeplink is false.
 */
fun backHandler(isCollection : Boolean,context: Context,isDeeplink: Boolean = false,isSearch : Boolean = false){
    // Checked first, so a deep-linked flow never reaches the collection or finish branches.
    if(isDeeplink){
        // Cleared before launching, so later back presses in the new task are not treated as part
        // of the deep link.
        SessionManager.isFlowHandledByDeeplink = false
        // BooksScreen never passes isSearch, so from this screen it stays false and the deep-link
        // path always relaunches "home".
        if(isSearch){
            ActivityLauncher.clearStackAndLaunchScreen(
                "searchActivity",
                context,
                null
            )
        } else {
            ActivityLauncher.clearStackAndLaunchScreen(
                "home",
                context,
                null
            )
        }
    } else if (isCollection) {
        // Collection mode also clears the stack and opens "home" instead of returning to the
        // previous screen.
        ActivityLauncher.clearStackAndLaunchScreen(
            "home",
            context,
            null
        )
    } else {
        (context as? Activity)?.finish()
    }
}
