package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.CustomOption
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import coil.size.OriginalSize
import coil.size.Scale
import kotlin.text.isBlank

@ExperimentalComposeUiApi
@Preview
@Composable
private fun OptionPreview() {
    // The preview draws an empty surface, so it shows only the background colour and no option.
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

    // Remembered so the same requester survives recomposition and stays attached to the text field
    // below.
    val focusRequester = remember { FocusRequester() }

    // The caller's modifier applies only to this outer box; inner children use fresh modifiers.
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
                // weight(1f) gives the label and error text the leftover width, which keeps the
                // delete cross pinned to the end of the row.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The same getOptionName mapping of optionNumber feeds the placeholder below,
                    // so the heading and the hint always name the same option.
                    Text(
                        text = "Option ${QuestionBankConstants.getOptionName(optionNumber)}",
                        color = darkGrey,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp
                    )

                    // showError is decided by the caller. This view never inspects option.text to
                    // decide whether the text is empty.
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

                // When the caller hides removal, the cross is left out entirely rather than
                // disabled.
                if (showDeleteOptionButton) {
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
                    // writes it back into option.text through onTextChange.
                    TextField(
                        value = option.text,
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

                    // A blank imageUrl, whether empty or whitespace only, counts as no image and
                    // shows the upload placeholder. Any other value is treated as a loadable
                    // image.
                    if (option.imageUrl.isBlank()) {
                        Image(
                            painter = painterResource(id = R.drawable.upload_image_placeholder),
                            contentDescription = "Upload Image",
                            modifier = Modifier
                                .padding(start = 10.dp, bottom = 6.dp)
                                .clickable {
                                    // Choosing an image is left to the caller, which is expected
                                    // to set option.imageUrl once a pick succeeds.
                                    onShowImagePickerClicked()
                                }
                        )
                    } else {
                        val imageUrl = option.imageUrl
                        // The painter is remembered against imageUrl, so a new URL starts a fresh
                        // load. The placeholder shows while the load runs, and OriginalSize asks
                        // for the source's full dimensions instead of the layout size.
                        val painter =
                            rememberImagePainter(imageUrl, builder = {
                                placeholder(R.drawable.ic_placeholder)
                                size(OriginalSize)
                                scale(Scale.FIT)
                            })
                        // FillWidth together with fillMaxWidth stretches the image across the card
                        // and lets its height follow the aspect ratio.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )

                        // The bar is drawn only when an image is present, which makes deleting the
                        // image possible only after one has been set.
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
                // The checked state comes only from option.isCorrect, so the toggle shows only
                // after the caller updates the option. This view does not clear the correct flag
                // on other options.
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
                // The label follows the same isCorrect value as the switch, so both always agree.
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
