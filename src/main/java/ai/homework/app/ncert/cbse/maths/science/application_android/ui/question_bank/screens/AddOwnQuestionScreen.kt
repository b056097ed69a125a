/*
 * Builds the Compose UI for writing a custom question: a question-type radio group, a question
 * text box with one optional image, a list of answer options (each with text, image and a
 * correct-answer switch), a chapter field with a suggestion dropdown, and a bottom sheet for
 * choosing camera or gallery. AddOwnQuestionScreen holds the activity-result launchers, the sheet,
 * the dialogs and the list state. It passes QuestionBankViewModel's state holders into the list
 * content, and edits, option changes, uploads and chapter lookups go back to the view model. The
 * editors keep almost no state of their own: they draw what they are given and report user actions
 * through callbacks. Error flags from the view model are combined with the current field values,
 * so an error shows only while its field is still empty, and each error scrolls the list to the
 * matching item.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.SimpleRadioGroup
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.size.OriginalSize
import coil.size.Scale
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.material.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.CustomOption
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import kotlin.text.isBlank
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ErrorDialog
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenFooter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ScreenHeader
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.LightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import android.Manifest
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import java.util.UUID
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.formatForUi
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.primaryDodgerBlue
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties

// The question-type selector with its preview, and the question-text editor preview.
// Members used here that are declared elsewhere:
// fun SimpleRadioGroup(list: List<String>, modifier: Modifier, selectedType: String, onOptionSelected: (String) -> Unit)
// val lightPeach: Color
// val darkGrey: Color
// fun QuestionTextEditor(...)
// fun clickToast(text: String, context: Context)
@Composable
private fun QuestionTypeSelectionViewPreview() {
    // Two sample labels, with the chosen one kept in local state, so tapping a radio button in the
    // preview visibly moves the selection.
    val list = listOf("Unidimensional", "Multidimensional")
    var selected by remember { mutableStateOf("") }
    Surface(color = lightPeach) {
        QuestionTypeSelectionView(list = list, selectedType = selected) { selected = it }
    }
}

/**
 * Stateless selector. The chosen label comes in as selectedType and a tap is only reported through
 * onOptionSelected, so the selection changes only once the caller stores the new value and passes
 * it back.
 */
@Composable
fun QuestionTypeSelectionView(
    modifier: Modifier = Modifier,
    list: List<String>,
    selectedType: String,
    onOptionSelected: (String) -> Unit
) {
    // The caller's modifier comes first and fillMaxWidth is chained after it, so any width limit
    // the caller sets still bounds the column. The radio group gets its own fresh Modifier.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = "Question Type",
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        SimpleRadioGroup(list = list, selectedType = selectedType, modifier = Modifier.fillMaxWidth(), onOptionSelected = onOptionSelected)
    }
}

/**
 * Shows the editor with an empty image URL, so the upload-placeholder branch is drawn. The image
 * callbacks only show a toast or clear the text.
 */
@ExperimentalComposeUiApi
@Composable
private fun QuestionTextEditorPreview() {
    var text by remember { mutableStateOf("") }
    // Context is captured during composition because the select-image lambda runs later, from a
    // click, where LocalContext can't be read.
    val context = LocalContext.current
    Surface(color = lightPeach) {
        QuestionTextEditView(
            modifier = Modifier.sizeIn(minHeight = 200.dp).fillMaxWidth(),
            showQuestionTextError = false,
            value = text,
            onTextChange = { text = it },
            questionImageUrl = "",
            selectImage = { Toast.makeText(context, "Image", Toast.LENGTH_SHORT).show() },
            removeImage = { text = "" }
        )
    }
}

// This file holds part of the screen's top-level composables: the question text
// editor with its image area, and a preview of the chapter name editor.
@ExperimentalComposeUiApi
@Composable
fun QuestionTextEditView(
    modifier: Modifier = Modifier,
    showQuestionTextError: Boolean,
    value: String,
    onTextChange: (String) -> Unit,
    questionImageUrl: String,
    selectImage: () -> Unit,
    removeImage: () -> Unit
) {
    // rCorner sets the corner radius, the card elevation and the delete bar's padding, so changing
    // it moves all three.
    val rCorner = 8.dp
    val padding = 10.dp
    val spacing = 4.dp


    // Main layout
    Column(modifier = modifier.fillMaxWidth()) {

        // --- Header layout
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Label
            Text(
                text = "Question",
                color = darkGrey,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                lineHeight = 14.sp
            )

            // Spacer - 10 dp
            Spacer(modifier = Modifier.width(padding))

            // The error label depends only on the flag. This view doesn't inspect value itself, so
            // the caller decides when the question counts as empty; the screen below also treats
            // an attached image as non-empty.
            if(showQuestionTextError) {
                // Error label
                Text(
                    text = "[Can't be empty]",
                    color = Color.Red,
                    fontWeight = FontWeight.Light,
                    fontSize = 10.sp
                )
            }
        }

        // Spacer - 4 dp
        Spacer(modifier = Modifier.height(spacing))

        // Container
        Card(
            shape = RoundedCornerShape(corner = CornerSize(rCorner)),
            elevation = rCorner
        ) {

            // Layout
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)) {

                // Spacer - 10 dp
                Spacer(modifier = Modifier.height(padding))

                // Text field
                TextField(
                    value = value,
                    onValueChange = {
                        onTextChange(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding)
                        .height(150.dp),
                    readOnly = false,
                    textStyle = TextStyle(
                        color = darkGrey,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        lineHeight = 14.sp
                    ),
                    placeholder = {
                        Text(text = "Type your question here")
                    },
                    shape = RoundedCornerShape(rCorner),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = darkGrey,
                        backgroundColor = smokeGrey,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    )
                )

                // Spacer - 10 dp
                Spacer(modifier = Modifier.height(padding))

                // Divider
                Divider()

                // Spacer - 10 dp
                Spacer(modifier = Modifier.height(padding))

                // Content
                if(questionImageUrl.isBlank()) {
                    // Upload image placeholder
                    val painter = painterResource(id = R.drawable.upload_image_placeholder)
                    // A blank URL, including one of only spaces, counts as no image. Tapping the
                    // placeholder asks the caller to pick one, and the result arrives later
                    // through questionImageUrl. Here clickable comes before padding, so the start
                    // margin is part of the tap target too.
                    Image(
                        painter = painter,
                        contentDescription = "Add Image",
                        modifier = Modifier
                            .clickable {
                                selectImage.invoke()
                            }
                            .padding(start = padding)
                    )
                    // Spacer - 10 dp
                    Spacer(modifier = Modifier.height(padding))
                } else {
                    // Question Image
                    val painter = rememberImagePainter(
                        data = questionImageUrl,
                        imageLoader = LocalImageLoader.current,
                        builder = {
                            this.placeholder(R.drawable.ic_placeholder)
                            this.size(OriginalSize)
                            this.scale(Scale.FIT)
                        }
                    )
                    // The Coil painter loads questionImageUrl at its original size with FIT
                    // scaling and shows ic_placeholder while loading. FillWidth then stretches the
                    // image to the card width, so its height follows the picture's aspect ratio.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = padding),
                        contentScale = ContentScale.FillWidth
                    )
                    // Image delete option
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.DarkGray, RectangleShape)
                        .padding(vertical = rCorner, horizontal = rCorner),
                        contentAlignment = Alignment.CenterEnd
                    ) {

                        // This painter shadows the outer one inside the Box. Tapping the bin only
                        // calls removeImage; the view returns to the placeholder once the caller
                        // blanks questionImageUrl.
                        val painter = painterResource(id = R.drawable.delete_bin_q)
                        Image(
                            painter = painter,
                            contentDescription = "Delete Image",
                            modifier = Modifier
                                .clickable {
                                    removeImage.invoke()
                                },

                        )

                    }
                }
            }
        }
    }
}
@ExperimentalComposeUiApi
@Preview
@Composable
fun ChapterNameEditorViewPreview() {
    Surface(color = lightPeach) {

    }
}

/**
 * readSize and storeSize wrap a MutableState<Size>. A write through storeSize recomposes any
 * composable that read the value during composition.
 */
private fun readSize(state: MutableState<Size>): Size {
    return state.value
}

private fun storeSize(
    state: MutableState<Size>,
    size: Size
) {
    state.value = size
}








/**
 * Draws one OptionView per entry of the view model's option list, followed by an add-option card.
 * Each callback captures its loop index, so text edits, correct-answer toggles, removals and image
 * actions reach the view model by position. showErrorAtIndex marks at most one option, and a value
 * that matches no index, such as -1, marks none.
 */
@ExperimentalComposeUiApi
@Composable
fun OptionEditorView(
    modifier: Modifier = Modifier,
    questionBankViewModel: QuestionBankViewModel,
    onShowImagePickerClicked: (Int) -> Unit,
    onClickDeleteImage: (Int) -> Unit,
    showErrorAtIndex : Int

) {
    // Both are read by delegation, so this composable subscribes to them. Replacing the list or
    // changing recomposeOptionsList recomposes the whole editor and passes the new counter to
    // every OptionView.
    val optionsList by questionBankViewModel.optionsList
    val recomposeOptionsList by questionBankViewModel.recomposeOptionsList

    Column(
        modifier = modifier.fillMaxWidth()
    )
    {


        // Labels and callbacks come from the current position, so after a removal each later
        // option is shown and addressed by its new index. The delete cross is hidden while only
        // one option remains, so the last option can't be removed from here.
        optionsList.forEachIndexed { index, item ->
            OptionView(
                option = item,
                optionNumber = index,
                onTextChange = { questionBankViewModel.onOptionTextChangeAt(index, it) },
                onCorrectOptionSelected = {
                    questionBankViewModel.onCorrectOptionSelected(index, it)
                },
                onOptionRemoved = { questionBankViewModel.removeOption(index = index) },
                recomposeCounter = recomposeOptionsList,
                onShowImagePickerClicked = {
                    onShowImagePickerClicked(index)
                },
                onClickDeleteImage = {
                    onClickDeleteImage(index)

                },
                showDeleteOptionButton = optionsList.size > 1,
                showError = (showErrorAtIndex == index),


            )

            Spacer(modifier = Modifier.height(10.dp))
        }

        Text(
            "Add Another Option",
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        )

        Spacer(modifier = Modifier.height(4.dp))

        Card(
            shape = RoundedCornerShape(8.dp),
            elevation = 6.dp
        ) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .clickable {

                    // The whole row, including its 16 dp padding, is the tap target because
                    // clickable comes before padding. Each tap calls addOption once, and this view
                    // applies no upper limit on the number of options.
                    questionBankViewModel.addOption()

                }
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                Icon(
                    painter = painterResource(R.drawable.plus_grey_add),
                    contentDescription = "Add Option"
                )

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = "Add another option",
                    fontWeight = FontWeight.SemiBold
                )
            }

        }

        Spacer(modifier = Modifier.height(40.dp))
    }
}

@ExperimentalComposeUiApi
@Preview
@Composable
private fun OptionPreview() {
    Surface(
        color = lightPeach
    ) {
    }
}

/**
 * Lays out a single answer option, with its text field, image area,
 * delete control and correct-answer switch.
 */
@ExperimentalComposeUiApi
@Composable
fun OptionView(
    modifier: Modifier = Modifier,
    option: CustomOption,
    optionNumber: Int,
    onTextChange: (text: String) -> Unit,
    onCorrectOptionSelected: (Boolean) -> Unit,
    onOptionRemoved: () -> Unit,
    recomposeCounter: Int,
    onShowImagePickerClicked: () -> Unit,
    onClickDeleteImage: () -> Unit,
    showDeleteOptionButton: Boolean,
    showError: Boolean,
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
) {

    // Remembered so the same FocusRequester instance survives recompositions and stays attached to
    // the text field below.
    val focusRequester = remember { FocusRequester() }

    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the label row all the width left after the delete cross, so a
                // long label plus error text can't push the cross out of the row.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The name comes from optionNumber through
                    // QuestionBankConstants.getOptionName, so the shown label follows the option's
                    // current position, not anything stored in the option.
                    Text(
                        text = "Option ${QuestionBankConstants.getOptionName(optionNumber)}",
                        color = darkGrey,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp
                    )

                    // showError only controls the label. Whether the option is empty is decided by
                    // the caller; OptionEditorView passes true for the single flagged index.
                    if (showError) {
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = "[Can't be empty]",
                            color = Color.Red,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Light
                        )
                    }
                }

                if (showDeleteOptionButton) {
                    // clickable comes before padding and size, so the tap area is the 14 dp icon
                    // plus 4 dp padding on each side, 22 dp square.
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross_eggplant),
                        contentDescription = "Close",
                        modifier = Modifier
                            .clickable(onClick = onOptionRemoved)
                            .padding(4.dp)
                            .size(14.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))

            Card(
                shape = RoundedCornerShape(8.dp),
                elevation = 8.dp
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.SpaceAround
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // This is a controlled field: what the user types only appears once the caller
                    // writes it back into option.text through onTextChange. The option is changed in
                    // place, so reading recomposeCounter, which the caller bumps, is what redraws it.
                    TextField(
                        value = recomposeCounter.let { option.text },
                        onValueChange = {
                            onTextChange(it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                        placeholder = {
                            Text(text = "Option ${QuestionBankConstants.getOptionName(optionNumber)}")
                        },
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                            }
                        ),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = darkGrey,
                            backgroundColor = smokeGrey,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        ),
                        shape = RoundedCornerShape(8.dp)
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Divider()
                    Spacer(modifier = Modifier.height(6.dp))

                    // A blank imageUrl shows the upload placeholder. Here padding comes before
                    // clickable, so only the image itself responds to taps, not its 10 dp start
                    // margin or 6 dp bottom margin.
                    if (option.imageUrl.isBlank()) {
                        Image(
                            painter = painterResource(id = R.drawable.upload_image_placeholder),
                            contentDescription = "Upload Image",
                            modifier = Modifier
                                .padding(start = 10.dp, bottom = 6.dp)
                                .clickable {
                                    onShowImagePickerClicked()
                                }
                        )
                    } else {
                        // Loads the option image with ic_placeholder shown while loading, at
                        // original size and FIT scale. The Image below then fills the width, so
                        // its height follows the picture's aspect ratio.
                        val imageUrl = option.imageUrl
                        val painter =
                            rememberImagePainter(imageUrl, builder = {
                                placeholder(R.drawable.ic_placeholder)
                                size(OriginalSize)
                                scale(Scale.FIT)
                            })
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )

                        // The dark bar holds the bin icon. A tap calls onClickDeleteImage, and the
                        // placeholder comes back only when the caller blanks option.imageUrl.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.DarkGray, RectangleShape)
                                .padding(8.dp, 8.dp),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.delete_bin_q),
                                contentDescription = "Delete Image",
                                modifier = Modifier
                                    .clickable(
                                        onClick = onClickDeleteImage
                                    )
                            )
                        }
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The switch is controlled: it shows option.isCorrect and only reports the
                // requested value, so it flips once the caller updates the option and this view
                // recomposes. Nothing here stops several options from being marked correct; any
                // such limit is up to onCorrectOptionSelected.
                Switch(
                    checked = option.isCorrect,
                    onCheckedChange = {
                        onCorrectOptionSelected(it)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = eggplant,
                        checkedTrackColor = darkGrey
                    )
                )
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
                // The hint changes to "Correct Option" once the option is marked. One line with an
                // ellipsis keeps the 10 sp text from wrapping beside the switch.
                Text(
                    text = if (option.isCorrect == false) "Mark this as correct option." else "Correct Option",
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

    }

}

// Image source chooser that offers camera and gallery tiles.
@Composable
fun ImageSelectionTypeChooser(
    onCameraSelected: () -> Unit,
    onGallerySelected: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The row is fixed at 200 dp, and SpaceAround spreads the two 50 dp tiles with equal gaps
    // around each. Each tile's whole 50 dp square calls its callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.camera_image),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clickable(onClick = onCameraSelected)
        )
        Image(
            painter = painterResource(id = R.drawable.gallery_image),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clickable(onClick = onGallerySelected)
        )
    }
}

// Screen for adding an own question: sets up the permission, gallery and camera launchers,
// the chapter and question error checks, and the scrolling and layout of the screen.
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun AddOwnQuestionScreen(
    modifier: Modifier = Modifier,
    questionBankViewModel: QuestionBankViewModel,
    navHostController: NavHostController
) {

    // The constant key makes this effect run once each time the screen enters composition, not on
    // recomposition. It records the start of the add flow and tags the screen with the view
    // model's flowType, className and subject.
    LaunchedEffect(key1 = "") {
        questionBankViewModel.trackStartAddOwnQuestion()
        AttributionUtil.tagScreenOnWebengage(
            "teacher_add_own_question_screen",
            questionBankViewModel.flowType,
            questionBankViewModel.className,
            questionBankViewModel.subject
        )
    }
    // Context is captured here for the gallery callback, which runs after the picker returns,
    // outside composition.
    val context= LocalContext.current
    // Holds the name of the permission whose explanation dialog should be shown. A blank string
    // means no dialog, and dismissing either dialog resets it to blank.
    val permissionRequestState = remember { mutableStateOf("") }
    // Nothing runs on the permission result here, so a grant doesn't by itself open the camera or
    // gallery; the user has to start the action again. The launcher is handed to the dialog
    // buttons below.
    val cameraAndGalleryPermissionLauncherContract =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { }
        )
    // GetContent returns a content Uri, or null when the picker is cancelled, and let skips the
    // null case. Each picked image gets a fresh random UUID, which is passed to
    // uploadImageFromGallery together with the Uri and context.
    val getImageContent=rememberLauncherForActivityResult(ActivityResultContracts.GetContent()){
        it?.let {
            val uuid = UUID.randomUUID().toString()
            questionBankViewModel.uploadImageFromGallery(uuid, it,context)
        }

    }
    // TakePicture reports true only when the camera saved a picture to the Uri it was launched
    // with. The callback then reads tempUri and imageFile from the view model, so both must be set
    // before launch: a null tempUri skips the upload, while a null imageFile throws at the !!.
    val getImageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = {
            if (it) {
                questionBankViewModel.tempUri.value?.let {
                    // The display name is taken from the temporary Uri and sent with the stored
                    // file to uploadImageFromCamera.
                    val displayName: String = FileUtils.getFileNameFromUri(it)
                    questionBankViewModel.uploadImageFromCamera(
                        displayName,
                        questionBankViewModel.imageFile.value!!
                    )
                }
            }
        }
    )

    // Starting collapsed with sheetPeekHeight 0 keeps the camera/gallery sheet fully hidden until
    // something expands this scaffold state's sheet.
    val scaffoldState =
        rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed),
        )
    val coroutineScope = rememberCoroutineScope()
    // These are the view model's state holders themselves, not their values, so the list content
    // can read and write them and recompose when they change.
    val questionTypeState = questionBankViewModel.selectedQuestionType
    val questionState = questionBankViewModel.questionTextState
    val imageUrlState = questionBankViewModel.selectedQuestionImageUrl
    val chapterSuggestionState = questionBankViewModel.chapterSuggestion
    val showSuggestionState = questionBankViewModel.showSuggestionState
    // className is copied once into a remembered state, so later changes to the view model's
    // className don't reach it.
    val className = remember { mutableStateOf(questionBankViewModel.className) }
    // Shared with the LazyColumn below so that the error effects can scroll it.
    val state = rememberLazyListState()
    val correctOptionErrorState = questionBankViewModel.correctOptionErrorState
    // The chapter error shows only while the flag is set and the chapter name is blank
    // (!isNotBlank is isBlank). Typing any non-space character hides it without clearing the flag.
    val chapterNameErrorState =
        questionBankViewModel.chapterNameErrorState.value &&!questionBankViewModel.chapterNameState.value.isNotBlank()
    // All three must hold: flag set, blank text and blank image URL. So a question made only of an
    // image passes; for example, flag true, empty text and an image URL give false.
    val questionErrorState = questionBankViewModel.questionErrorState.value &&
            questionBankViewModel.questionTextState.value.isBlank() &&
            questionBankViewModel.selectedQuestionImageUrl.value.isBlank()
    val optionsErrorState = questionBankViewModel.optionErrorStateAtIndex
    // Keyed on the flagged index, so the effect restarts whenever that index changes; -1 means no
    // option error. The target is 7 + index, e.g. index 2 scrolls to item 9, so the offset has to
    // match the number of items the list content places before the first option. Setting the same
    // index again does not scroll again.
    LaunchedEffect(key1 = optionsErrorState.value) {
        if (optionsErrorState.value != -1) {
            state.animateScrollToItem(7 + optionsErrorState.value)
        }
    }
    // Keyed on the derived Boolean, so it scrolls to item 0 on each change from false to true and
    // does nothing when the error clears.
    LaunchedEffect(key1 = chapterNameErrorState) {
        if (chapterNameErrorState) {
            state.animateScrollToItem(0)
        }
    }

    // Item 5 is taken as the question editor's position in the list content. It scrolls there each
    // time the question error turns on.
    LaunchedEffect(key1 = questionErrorState) {
        if (questionErrorState) {
            state.animateScrollToItem(5)
        }
    }

    // The key is the remembered state object, not its value, so this fetch runs once per entry
    // into composition and does not repeat when className.value changes.
    LaunchedEffect(key1 = className) {
        questionBankViewModel.getChaptersSuggestionFromApi()

    }

    // The sheet holds the camera/gallery chooser. The camera handler is built by OpenCameraAction
    // from the permission state, the TakePicture launcher and the scaffold state, while the
    // gallery tile opens the picker for any image MIME type.
    BottomSheetScaffold(
        sheetContent = {
            ImageSelectionTypeChooser(
                onCameraSelected = OpenCameraAction(
                    questionBankViewModel, context, coroutineScope, permissionRequestState, getImageLauncher, scaffoldState
                ), onGallerySelected = {
                    getImageContent.launch("image/*")
                }, modifier = modifier.fillMaxWidth()
            )
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LightPeach)
            ) {
                // With enabled set to false, this handler never intercepts the system back press,
                // so its lambda doesn't run. Only the header's back arrow pops the stack here.
                BackHandler(enabled = false) {
                    navHostController.popBackStack()
                }
                ScreenHeader(
                    screenHeading = "Add You Own Questions",
                    modifier = Modifier.fillMaxWidth(),
                    onBackClick = {
                        navHostController.popBackStack()
                    },
                    optionsMenuContent = {},
                    paddingStart = 16.dp,
                    minHeight = 80.dp
                )
                Spacer(modifier = Modifier.height(20.dp))
                // weight(1f) gives the list only the height left after the header and footer, so
                // the footer stays on screen while the list scrolls. The caller's modifier is
                // applied here as well as in the sheet content.
                LazyColumn(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    state = state,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // AddOwnQuestionScreenLazyListContent returns a function of the list scope,
                    // and calling it with this emits the items. The order of those items is what
                    // the scroll targets 0, 5 and 7 + index depend on.
                    AddOwnQuestionScreenLazyListContent(
                        questionBankViewModel,
                        chapterNameErrorState,
                        modifier,
                        questionErrorState,
                        showSuggestionState,
                        chapterSuggestionState,
                        questionTypeState,
                        imageUrlState,
                        coroutineScope,
                        scaffoldState
                    )(this)

                }

                //Save button
                ScreenFooter(
                    modifier = Modifier.fillMaxWidth(),
                    AddOwnQuestionScreenNextButtonAction(questionBankViewModel, navHostController)
                )


            }
            if (correctOptionErrorState.value) {
                // Both OK and dismissal clear correctOptionErrorState, which removes the dialog on
                // the next recomposition. It shows again whenever the view model sets the flag
                // back to true.
                ErrorDialog(
                    message = "This will be used to evaluate the homework.",
                    actionButton = {
                        TextButton(onClick = {
                            questionBankViewModel.correctOptionErrorState.value = false
                        }) {
                            Text(text = "OK")
                        }
                    },
                    title = "Please make one of the options as correct answer",
                    onDismissRequest = {
                        questionBankViewModel.correctOptionErrorState.value = false
                    }
                )
            }

            if (permissionRequestState.value.isNotBlank()) {
                // Only CAMERA and READ_EXTERNAL_STORAGE have dialogs. Any other non-blank value
                // shows nothing and stays set until something clears it.
                when (permissionRequestState.value) {
                    Manifest.permission.CAMERA -> {
                        // The camera dialog's button is AddOwnQuestionScreenPermissionButton, which gets
                        // the shared state so it can clear or change it.
                        ErrorDialog(
                            message = "This feature requires Camera & Storage Permission to function Properly." +
                                    " Please provide Camera & Storage permission from settings.",
                            actionButton = AddOwnQuestionScreenPermissionButton(
                                permissionRequestState = permissionRequestState,
                                permissionsLauncher = cameraAndGalleryPermissionLauncherContract
                            ),
                            onDismissRequest = {
                                permissionRequestState.value = ""
                            }
                        )

                    }

                    // The gallery dialog's button also gets the shared state and the same
                    // multiple-permission launcher that the camera dialog uses.
                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        ErrorDialog(
                            message = "This feature requires Storage Permission to function Properly." +
                                    " Please provide Storage permission from settings.",
                            actionButton = AddOwnQuestionScreenGalleryPermissionButton(
                                permissionRequestState = permissionRequestState,
                                permissionsLauncher = cameraAndGalleryPermissionLauncherContract
                            ),
                            onDismissRequest = {
                                permissionRequestState.value = ""
                            }
                        )
                    }
                    else->{}
                }

            }
        }
    )
}

/**
 * A labelled text field for the "Chapter Name / Topic name" input.
 *
 * The field sits in a white card without indicator lines. Below it a dropdown lists the
 * matching chapter suggestions, or offers to add the typed value as a new chapter when
 * there is none. Pressing Done hides the keyboard.
 */
@ExperimentalComposeUiApi
@Composable
fun ChapterNameEditorView(
    modifier: Modifier = Modifier,
    chapterValue: String,
    onChapterValueChange: (String) -> Unit,
    showSuggestions: Boolean,
    chapterSuggestions: List<ChapterSuggestion>,
    onDismissDropdown: () -> Unit,
    onDropdownItemSelected: (ChapterSuggestion) -> Unit,
    onAddOnListSelected: () -> Unit,
    showError: Boolean
) {
    // The measured text field size in pixels, refreshed on every layout through
    // onGloballyPositioned. It starts at Size.Zero, so before the first layout the dropdown width
    // works out to 0 dp.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    // The controller may be null, which is why each hide goes through ?.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Chapter Name / Topic name",
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )

            // The label depends only on showError; this view does not check chapterValue itself.
            if (showError) {
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                        text = "[Can't be empty]",
                        color = Color.Red,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Light
                    )
            }

        }

        Spacer(modifier = Modifier.height(4.dp))

        Card(
            shape = RoundedCornerShape(CornerSize(8.dp)),
            backgroundColor = Color.White,
            elevation = 8.dp
        ) {
            // onChapterValueChange is passed straight through, so every keystroke goes to the
            // caller, and the field changes only once the caller feeds the new text back in as
            // chapterValue. maxLines 1 with the Done action keeps it a single-line input.
            TextField(
                value = chapterValue,
                onValueChange = onChapterValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        end = 0.dp,
                        top = 4.dp,
                        bottom = 0.dp
                    )
                    .onGloballyPositioned { coordinates ->
                        textFieldSize = coordinates.size.toSize()
                    },
                textStyle = TextStyle(
                    color = darkGrey,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 14.sp
                ),
                placeholder = {
                    Text(
                        text = "Type chapter name...",
                        color = darkGrey,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 14.sp
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = darkGrey,
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                maxLines = 1,
                shape = RoundedCornerShape(8.dp)
            )
        }

        // Dropdown suggestions
        if (showSuggestions && (chapterSuggestions.isNotEmpty() || chapterValue.isNotEmpty())) {
            // The menu is composed only when showSuggestions is on and there is a suggestion or
            // some typed text; with no suggestions and empty text nothing appears. Density turns
            // the measured pixel width into dp, e.g. 1080 px at density 3.0 gives 360 dp, so the
            // menu matches the field.
            val density = LocalDensity.current
            // Height is capped at 150 dp, and longer lists scroll inside the menu. expanded
            // repeats showSuggestions, which is already true inside this branch, so the menu
            // closes only when the caller turns it off, for example in onDismissDropdown.
            DropdownMenu(
                expanded = showSuggestions,
                onDismissRequest = onDismissDropdown,
                modifier = Modifier
                    .heightIn(min = 0.dp, max = 150.dp)
                    .width(with(density) { textFieldSize.width.toDp() }), // same width as the text field

                properties = PopupProperties(
                    focusable = false // the popup doesn't take focus from the text field
                ),
            ) {
                // Suggestions take precedence: the add-new item appears only when the list is
                // empty and some text has been typed.
                if (chapterSuggestions.isNotEmpty()) {
                    // A selection calls onDropdownItemSelected, then hides the keyboard and clears
                    // focus so the field stops editing. This view never writes the suggestion into
                    // chapterValue itself.
                    chapterSuggestions.forEach { suggestion ->
                        DropdownMenuItem(
                            onClick = {
                                onDropdownItemSelected(suggestion)
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        ) {
                            // A leading bracketed tag is split off at the first ']'. For "[C]
                            // Algebra", closeBracket is 2, notation is "[C]" and rest is "
                            // Algebra", leading space included.
                            val formatted = suggestion.formatForUi()
                            if (formatted.startsWith("[") && formatted.contains("]")) {
                                val closeBracket = formatted.indexOf("]")
                                val notation = formatted.substring(0, closeBracket + 1)
                                val rest = formatted.substring(closeBracket + 1)
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Only the "[C]" tag draws a check icon. Any other tag is
                                    // dropped, and only its rest text is shown.
                                    if (notation == "[C]") {
                                        Icon(imageVector = Icons.Default.Check, contentDescription = "Check")
                                    }
                                    Text(
                                        text = rest,
                                        color = darkGrey,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            } else {
                                // Strings that don't start with '[' or that lack a ']' are shown
                                // unchanged.
                                Text(
                                    text = formatted,
                                    color = darkGrey,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                } else if (chapterValue.isNotEmpty()) {
                    // Add as new chapter option
                    DropdownMenuItem(
                        onClick = {
                            onAddOnListSelected()
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    ) {
                        // Choosing this item calls onAddOnListSelected with no argument, so the
                        // caller uses the typed name from its own state. The keyboard and focus
                        // are then released, as for a suggestion.
                        Text(
                            text = "+ Add as new chapter",
                            color = primaryDodgerBlue,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
