/*
 * Renders one worksheet from GradeSubjectViewModel as a lazy list: a header, one
 * WorksheetBlockItem row per block, then two spacers. A non-empty studentHwId selects the mode.
 * With one, SelectedWorksheetHeader is used and the flag goes to each block item. Without one,
 * footer buttons add the worksheet to the selection or remove it, and once anything is selected
 * they offer the review. renderBlock draws a single block by its type and recurses into case-study
 * children, passing its callbacks down unchanged.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBlock
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetBlockType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.worksheet.WorksheetResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.WorksheetReviewClick
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.ImageLoader
import coil.compose.rememberImagePainter

/**
 * A worksheet's blocks. Opened with a student homework id it shows that student's answers;
 * otherwise it is the preview where the teacher adds the worksheet to the homework and moves on
 * to the review.
 */
@Composable
fun WorksheetScreen(
    navController: NavHostController,
    gradeSubjectViewModel: GradeSubjectViewModel,
    context: Context,
    modifier: Modifier = Modifier
) {
    // worksheetInfo and config are kept as holders and read through .value later. Inside the
    // footer click lambda, config is therefore read at tap time.
    val worksheetInfo = gradeSubjectViewModel.getWorksheetInfo
    val config = gradeSubjectViewModel.homeExploreConfigRC
    val selectedWorksheet = gradeSubjectViewModel.selectedWorksheet.value
    // An empty studentHwId means preview mode; any other value switches to the student view.
    val isShowSelected = gradeSubjectViewModel.studentHwId != ""
    val imgLoader = ImageLoader(LocalContext.current)
    // from, darkBgState and contentReportDialog are remembered here and passed to
    // WorksheetOptionMenu, so they survive recomposition.
    val from = remember { mutableStateOf("") }
    val darkBgState = remember { mutableStateOf(false) }
    val contentReportDialog = remember { mutableStateOf(false) }
    Box(modifier = modifier.fillMaxSize().background(lightPeach)) {
        // Neither the list nor the footers are composed until data is non-null. Until then, only
        // the overlays at the end can show.
        worksheetInfo.value.data?.let { data ->
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    ScreenHeader(
                        screenHeading = data.title,
                        onBackClick = BackPressAction(gradeSubjectViewModel, navController, context),
                        optionsMenuContent = { WorksheetOptionMenu(gradeSubjectViewModel, "Title Bar", from, context, darkBgState, contentReportDialog)() }
                    )
                    // The student view uses the compact header with caller padding; the preview
                    // header pads itself.
                    if (isShowSelected) SelectedWorksheetHeader(data, Modifier.padding(horizontal = 16.dp))
                    else UnselectedWorksheetHeader(data)
                }
                // The block item is built once per list composition and rendered by index, so row
                // i shows data.blocks[i].
                val blockItem = WorksheetBlockItem(
                    data.blocks, gradeSubjectViewModel, isShowSelected, imgLoader, gradeSubjectViewModel.updateDialog, context
                )
                items(data.blocks.size) { index -> blockItem.Render(index) }
                item { ExploreFooter() }
                // Together with ExploreFooter's 120 dp, this adds 220 dp below the last block.
                item(content = WorksheetScreenBottomSpacerItem)
            }
            if (!isShowSelected) {
                // isAdded is true when this worksheet's id is not yet selected, and the button
                // then offers to add it. For example, with selected ids [3, 7] and data.id 5, the
                // label is "+ Add" and a tap calls addWorksheet.
                val isAdded = selectedWorksheet.none { it.id == data.id }
                // The add/remove button and the review button stack at the bottom of the Box, over
                // the list.
                Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                    // The tracked label resolves exactly like buttonText, falling back to "+ Add"
                    // or "Remove" when config is missing. The action string follows the same
                    // branch as the call made.
                    ScreenFooter(
                        onButtonClick = {
                            if (isAdded) gradeSubjectViewModel.addWorksheet() else gradeSubjectViewModel.removeWorksheet()
                            gradeSubjectViewModel.trackWorksheetPreviewCTAClicked(
                                if (isAdded) config.value?.worksheet?.worksheetPreviewScreen?.btn?.add ?: "+ Add"
                                else config.value?.worksheet?.worksheetPreviewScreen?.btn?.remove ?: "Remove",
                                if (isAdded) "add_to_homework" else "remove_from_homework",
                                data.id,
                                data.title
                            )
                        },
                        buttonText = if (isAdded) config.value?.worksheet?.worksheetPreviewScreen?.btn?.add ?: "+ Add"
                        else config.value?.worksheet?.worksheetPreviewScreen?.btn?.remove ?: "Remove",
                        btnEnabled = true
                    )
                    // The review button appears only once at least one worksheet is selected, and
                    // its text counts them; two selected gives "Review 2 worksheet(s)".
                    if (selectedWorksheet.isNotEmpty()) {
                        ScreenFooter(
                            onButtonClick = WorksheetReviewClick(gradeSubjectViewModel, selectedWorksheet, navController),
                            buttonText = "Review ${selectedWorksheet.size} worksheet(s)",
                            btnEnabled = true
                        )
                    }
                }
            }
        }
        // The spinner takes priority. The error text shows only when there is no data, so a loaded
        // worksheet is never covered by it.
        if (worksheetInfo.value.isLoading) {
            CircularProgressIndicator(color = eggplant, modifier = Modifier.align(Alignment.Center))
        } else if (worksheetInfo.value.data == null && worksheetInfo.value.error.isNotBlank()) {
            Text(text = worksheetInfo.value.error, color = darkGrey, modifier = Modifier.align(Alignment.Center))
        }
    }
}

/** Header of a student's worksheet: the worksheet title and the student whose answers follow. */
@Composable
fun SelectedWorksheetHeader(data: WorksheetResponse, modifier: Modifier) {
    // The caller's modifier gets 8 dp of vertical padding added. The count line reads, for
    // example, "12 questions".
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        Text(text = data.title, color = darkGrey, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(text = "${data.questionCount} questions", color = darkGrey, fontSize = 12.sp)
    }
}

/** Header of the worksheet preview: title, question count, duration and tags. */
@Composable
fun UnselectedWorksheetHeader(data: WorksheetResponse) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = data.title, color = darkGrey, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // A null duration is dropped, so 10 questions with duration "20 min" reads "10 questions |
        // 20 min", and without a duration just "10 questions".
        Text(
            text = listOfNotNull("${data.questionCount} questions", data.duration).joinToString(" | "),
            color = darkGrey,
            fontSize = 12.sp
        )
        // With no tags, the tags line is omitted entirely instead of showing empty text.
        if (data.tags.isNotEmpty()) Text(text = data.tags.joinToString(", "), color = darkGrey, fontSize = 12.sp)
    }
}

/** Space below the last block, so the footer buttons never cover it. */
@Composable
fun ExploreFooter() {
    Spacer(modifier = Modifier.height(120.dp))
}

/**
 * One worksheet block. A block type this version cannot show calls [onWriteClick]. With
 * [activeSelectState] the student's answer is shown; [showCheck] adds the check-answer action to
 * a subjective answer, which calls [onClick].
 */
@Composable
fun renderBlock(
    modifier: Modifier?,
    block: WorksheetBlock,
    imgLoader: ImageLoader,
    index: Int?,
    onWriteClick: () -> Unit,
    activeSelectState: Boolean,
    studentName: String,
    showCheck: Boolean,
    onClick: (WorksheetBlock) -> Unit
) {
    // blockData may be null. Every text branch reads through ?. and orEmpty, so such a block shows
    // empty text instead of failing.
    val data = block.blockData
    // Only numbered questions get a prefix: index 3 gives "Q3. ", and a null index gives none.
    val prefix = index?.let { "Q$it. " } ?: ""
    // The outer padding lies outside the white background and the inner 12 dp inside it. Each
    // block is therefore a white panel 16 dp from the sides, with 4 dp above and below.
    Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).background(Color.White).padding(12.dp)) {
        when (block.type) {
            WorksheetBlockType.TEXT -> Text(text = data?.text.orEmpty(), color = darkGrey)
            WorksheetBlockType.IMAGE -> Image(
                painter = rememberImagePainter(data = data?.image, imageLoader = imgLoader),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(200.dp)
            )
            WorksheetBlockType.MCQ -> {
                val mcq = data?.mcq
                Text(text = prefix + mcq?.text.orEmpty(), color = darkGrey, fontWeight = FontWeight.Bold)
                mcq?.options?.forEachIndexed { i, option ->
                    val chosen = activeSelectState && block.submission?.optionSelected == i.toString()
                    // 'A' + i turns indexes 0, 1 and 2 into A, B and C. The correct option gets a
                    // check mark in both modes.
                    Text(
                        text = "${'A' + i}. $option" + if (i == mcq.correctOption) " ✓" else "",
                        color = if (chosen) eggplant else darkGrey,
                        fontWeight = if (chosen) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            WorksheetBlockType.SUBJECTIVE -> {
                Text(text = prefix + data?.subjective?.text.orEmpty(), color = darkGrey, fontWeight = FontWeight.Bold)
                val images = block.submission?.answerImages.orEmpty()
                // The answer summary, and the optional check action, show only in the student view
                // and only when the submission has at least one image.
                if (activeSelectState && images.isNotEmpty()) {
                    Text(text = "$studentName answered with ${images.size} image(s)", color = darkGrey, fontSize = 12.sp)
                    if (showCheck) {
                        Text(
                            text = "Check answer",
                            color = eggplant,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.clickable { onClick(block) }.padding(vertical = 8.dp)
                        )
                    }
                }
            }
            WorksheetBlockType.CASE_STUDY -> {
                Text(text = prefix + data?.caseStudy?.text.orEmpty(), color = darkGrey)
                // Each child gets the parent submission's sub-question whose questionId matches
                // its id, or null if none matches. Children are numbered from 1, so the second
                // child reads "Q2. ".
                block.children.orEmpty().forEachIndexed { i, child ->
                    val submission = block.submission?.subQuestions?.find { it.questionId == child.id }
                    // Passing a null modifier gives each child the default padding inside the
                    // parent's panel. Flags and callbacks carry through, so a nested case study
                    // recurses the same way.
                    renderBlock(null, child.copy(submission = submission), imgLoader, i + 1, onWriteClick, activeSelectState, studentName, showCheck) {
                        onClick(it)
                    }
                }
            }
            else -> Text(
                text = "Update the app to see this part of the worksheet",
                color = eggplant,
                modifier = Modifier.clickable(onClick = onWriteClick)
            )
        }
    }
}
