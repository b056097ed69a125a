/*
 * Builds the worksheet share screen: a scrolling list of header, banner, section header and
 * card-row items fed from the view model's remote config and selected worksheets, with a footer
 * button and a support snackbar drawn over its bottom edge. The footer button either opens a
 * section selection screen with a bundle describing the worksheet homework, or, when a classroom
 * id is already set, hands off to the view model's homework details navigation. A remembered
 * clickOnCtaSuccess flag is passed into the banner item and drives whether the snackbar shows; the
 * snackbar's finish callback resets it. renderHWCard draws the homework summary card: title, a
 * question count summed over the selected worksheets, an image and a formatted deadline line.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.HomeExploreRCInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lighterGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components.UnSupportedSnackBar
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.date_time.DateTimeHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper

import android.content.Context
import android.os.Build

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import java.text.SimpleDateFormat

/**
 * Lays out the share screen as a Box so the footer and snackbar sit on top of the scrolling
 * content, and builds a GIF-capable image loader that the banner item uses.
 */
@ExperimentalComposeUiApi
@ExperimentalFoundationApi
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorksheetShareScreen(
    modifier: Modifier = Modifier, navHostController: NavHostController,
    gradeSubjectViewModel: GradeSubjectViewModel, context: Context
) {
    // Remembering the state object and reading it through the delegate makes this composable
    // recompose when the remote config value changes.
    val homeExploreRCInfo by remember { gradeSubjectViewModel.homeExploreConfigRC }
    val imageSharingConfigFromRC by remember { gradeSubjectViewModel.imageSharingConfigFromRC }
    // Read straight from the view model on each composition and handed to both the banner item and
    // the card rows, so both see the same selection.
    var selectedArticlesState = gradeSubjectViewModel.selectedWorksheet
    // A fresh holder starting with an empty list is created on every composition, so whatever the
    // card rows store in it does not carry over to the next one.
    val cardsInARow = Ref.ObjectRef<List<ExploreSectionAccordionChildCard>>().apply { element = listOf() }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Remembered so the snackbar's visibility survives recomposition; true shows the snackbar and
    // onFinish sets it back to false.
    val clickOnCtaSuccess = remember { mutableStateOf(false) }
    // Not wrapped in remember, so this loader and its registry are rebuilt on every composition of
    // the screen.
    var loader = ImageLoader(context)
    val builder = ComponentRegistry.Builder()
    // From API 28 the platform ImageDecoder-based decoder is registered; older devices get Coil's
    // GifDecoder, so animated images decode on both paths.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        builder.add(ImageDecoderDecoder(context))
    } else {
        builder.add(GifDecoder())
    }
    // newBuilder keeps the base loader's settings and only swaps in the registry holding the
    // chosen decoder.
    loader = loader.newBuilder().componentRegistry(builder.build()).build()

    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier
                .fillMaxSize()
                .background(lightPeach), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // weight(1f) gives the list all height left in the column; without it the lazy list
            // would try to measure unbounded height.
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // Each of these item builders returns something invoked with the
                    // LazyItemScope, which is why the result is called with this inside item.
                    WorksheetShareHeaderItem(
                        gradeSubjectViewModel.homeExploreConfigRC,
                        gradeSubjectViewModel,
                        navHostController = navHostController
                    )(this)
                }
                item {
                    WorksheetShareBannerItem(
                        gradeSubjectViewModel,
                        loader,
                        gradeSubjectViewModel.imageSharingConfigFromRC,
                        selectedArticlesState,
                        context,
                        clickOnCtaSuccess,
                        gradeSubjectViewModel.homeExploreConfigRC
                    )(this)
                }
                item {
                    WorksheetShareHeader(modifier, gradeSubjectViewModel.homeExploreConfigRC)(this)
                }
                item {
                    WorksheetShareCardRows(
                        cardsInARow,
                        screenWidth,
                        gradeSubjectViewModel,
                        navHostController, selectedArticlesState
                    )(this)
                }
                // Bottom spacer so the last card rows can scroll clear of the footer button that
                // overlays the list.
                item {
                    VerticalSpaceComponent(height = 70.dp)
                }
            }
        }
        // Falls back to the built-in label whenever any link of the config chain is null.
        val buttonText = homeExploreRCInfo?.worksheet?.worksheetShareScreen?.btnText
            ?: "Share worksheets now!"
        ScreenFooter(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 16.dp),
            onButtonClick = {
                if (gradeSubjectViewModel.classroomId.isEmpty()) {
                    // The request body is built at click time, so it reflects the selection and
                    // deadline current when the button is pressed.
                    val bundle = bundleOf(
                        "homework_type" to "worksheet_homework",
                        "className" to gradeSubjectViewModel.className,
                        "subject" to gradeSubjectViewModel.subject,
                        "homeworkCreationRequest" to gradeSubjectViewModel.createWorksheetRequestBody(),
                        "flowType" to "worksheet_homework",
                        "flow" to gradeSubjectViewModel.flow
                    )
                    // Tracks with the same text the button shows, including the fallback label.
                    gradeSubjectViewModel.trackShareWorksheetHomeworkClicked(
                        homeExploreRCInfo?.worksheet?.worksheetShareScreen?.btnText
                            ?: "Share worksheets now!"
                    )

                    ActivityLauncher.launchScreen(
                        "sectionSelectionScreen",
                        context,
                        bundle
                    )
                } else {
                    gradeSubjectViewModel.gotoHomeworkDetailsScreen()
                }
            },
            buttonText = buttonText,
            backgroundColor = Color.Transparent,
            verticalPadding = 0.dp
        )
        Box(
            modifier = modifier.align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            // onFinish is remembered against the flag's state object so the same lambda is reused
            // across recompositions; ctaText and ctaAction become empty strings when the support
            // config is absent.
            UnSupportedSnackBar(
                isShow = clickOnCtaSuccess.value,
                onFinish = remember(clickOnCtaSuccess) {
                    { clickOnCtaSuccess.value = false }
                },
                ctaText = imageSharingConfigFromRC?.shareScreen?.supportConfig?.ctaText
                    ?: "", onClick = {
                    val fileShareHelper = FileShareHelper()
                    fileShareHelper.openLinkInBrowser(
                        imageSharingConfigFromRC?.shareScreen?.supportConfig?.ctaAction
                            ?: "", context
                    )
                }
            )
        }
    }
}

/**
 * Draws the homework summary card from the view model's title, due time and deadline plus the card
 * section of the remote config. The 1.714 aspect ratio is width over height, so a card 343dp wide
 * after padding is about 200dp tall.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderHWCard(
    config: HomeExploreRCInfo?,
    gradeSubjectViewModel: GradeSubjectViewModel,
    selectedWorksheet: List<ExploreSectionAccordionChildCard>,
    imgLoader: ImageLoader
) {
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .aspectRatio(1.714f),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 0.dp
    ) {
        Box(contentAlignment = Alignment.TopStart) {

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                // The row splits 60/40 between the text column and the image column; the 40dp
                // bottom padding keeps the text clear of the deadline line overlaid at the card's
                // bottom.
                Column(
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(start = 16.dp, top = 20.dp, end = 8.dp, bottom = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Wrapping the value in a string template renders a null title as the text
                    // null rather than failing.
                    Text(
                        text = "${gradeSubjectViewModel.homeworkTitleState.value}",
                        color = eggplant,
                        fontWeight = FontWeight.W700,
                        fontSize = 16.sp,
                        lineHeight = 19.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Sums questionCount over every selected worksheet, for example 5 and 7 give
                    // 12, so a subtitle template "{count} questions" becomes "12 questions"; an
                    // empty selection gives 0 and a missing template gives empty text.
                    var questionCount = 0
                    val template = config?.worksheet?.worksheetShareScreen?.card?.subTitle
                        ?: ""
                    for (cards in selectedWorksheet) {
                        questionCount += cards.questionCount
                    }
                    val resolvedText = template.replace("{count}", "${questionCount}")
                    Text(
                        text = resolvedText,
                        color = eggplant,
                        fontWeight = FontWeight.W400,
                        fontSize = 14.sp, lineHeight = 21.sp
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.4f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // An empty or missing image URL falls back to the fixed default asset URL.
                    val articleImageUrl =
                        config?.worksheet?.worksheetShareScreen?.card?.image ?: ""
                    Image(
                        painter = rememberImagePainter(
                            data = articleImageUrl.ifEmpty { "https://assets.example/assets/android/explore/quiz.png" },
                            imageLoader = imgLoader
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .aspectRatio(0.68f),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
            // The due time and deadline are joined with a space and parsed as "hh:mm a
            // yyyy-MM-dd", for example "05:30 PM" followed by a yyyy-MM-dd day;
            // SimpleDateFormat.parse throws ParseException if the start of the text does not
            // match, and the AM/PM marker follows the default locale.
            val toDate = SimpleDateFormat("hh:mm a yyyy-MM-dd")
                .parse(gradeSubjectViewModel.dueTimeString + " " + gradeSubjectViewModel.deadline)
            val buttonText =
                config?.worksheet?.worksheetShareScreen?.card?.deadline ?: ""
            // The quoted <ordT> and <quote> are literal placeholders in the pattern, later
            // replaced, so a day of 9 formats as "5:30 PM 9<ordT> Mar<quote>" plus the two-digit
            // year, then becomes 9 followed by DateTimeHelper's suffix for 9 and an apostrophe
            // before the year.
            val dateSimpleDateFormat = SimpleDateFormat("h:mm a d'<ordT>' MMM'<quote>'yy")
            // The day number is formatted separately with "d" and converted to Int so the suffix
            // helper gets the bare day of month.
            val dateFormatted = dateSimpleDateFormat.format(toDate).toString()
                .replace("<ordT>", "${
                    DateTimeHelper.getDayNumberSuffix(
                        SimpleDateFormat("d").format(toDate).toInt()
                    )
                }").replace("<quote>", "'")
            // Substitutes the formatted date into the config's deadline template; with no template
            // the line is empty.
            val resolvedText = buttonText.replace("{deadline}", "$dateFormatted")
            // Aligned to the bottom start of the Box, this text overlays the row rather than
            // taking space inside it.
            Text(text = resolvedText,
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 8.dp, bottom = 24.dp)
                    .align(Alignment.BottomStart),
                color = lighterGrey,
                fontWeight = FontWeight.W400,
                fontSize = 12.sp, lineHeight = 12.sp
            )
        }
    }
}
