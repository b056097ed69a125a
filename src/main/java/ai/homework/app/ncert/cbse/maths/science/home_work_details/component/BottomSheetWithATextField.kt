/*
 * A bottom-sheet panel that collects one line of text (an email address by default) and submits it
 * with a button. It holds no state of its own: the caller owns the text, the error flag, the
 * enabled flag and the loading flag, gets edits through onInputValueChange, and gets actions
 * through onCloseClicked, onButtonClicked and onTextFieldClicked. A Box lays a close button over a
 * column that holds the title, the text field, an animated error line and the submit button. The
 * keyboard's Done action and the submit button both hide the keyboard and clear focus. A preview
 * renders the panel inside the app theme with an empty input, the error shown and the button in
 * its grey colour.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.disableGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each value shown is read from the parameters on every recomposition, so the caller must send
 * back a new inputValue after each onInputValueChange call or typing has no effect. buttonEnable
 * only chooses the button colour (eggplant when true, disableGrey when false). The Button gets no
 * enabled flag, so a tap calls onButtonClicked either way, and any blocking of a submit has to
 * happen inside that callback.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BottomSheetWithATextField(
    inputValue: String,
    onCloseClicked: () -> Unit,
    onInputValueChange: (String) -> Unit,
    onButtonClicked: () -> Unit,
    showInputError: Boolean,
    buttonEnable: Boolean,
    showButtonLoading: Boolean,
    isTextFieldEnabled: Boolean,
    modifier: Modifier = Modifier,
    horizontalContentPadding: Dp = 16.dp,
    verticalContentPadding: Dp = 12.dp,
    imageResource: Painter = painterResource(R.drawable.ic_progress_parent),
    title: String = "Get excel report via email",
    inputFieldHint: String = "Enter your mail id here",
    buttonTitle: String = "Send Reports",
    backgroundColor: Color = Color.White,
    errorText: String = "Please enter your email id",
    onTextFieldClicked: () -> Unit = { },
    keyBoardType: KeyboardType = KeyboardType.Text,
    ) {
    // This can be null when no software keyboard controller is available, which is why the calls
    // below use ?.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Modifier order matters here: clip runs before background so only the top corners are
    // rounded, and padding runs after background so the inset stays inside the coloured area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                )
            )
            .background(backgroundColor)
            .padding(
                horizontal = horizontalContentPadding,
                vertical = verticalContentPadding
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // In a Box the children overlap rather than stack. The column below starts with a 34dp
        // spacer so its title sits under this top-right button instead of on top of it.
        IconButton(
            onClick = { onCloseClicked() },
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription =
                null
            )
        }
        // The 8dp side padding belongs to the inner column only, so the submit button below spans
        // the full width inside the sheet's own padding.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(34.dp))
                // Title
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    color = eggplant,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp
                )
                // TextField
                Spacer(modifier = Modifier.height(10.dp))
                // maxLines = 1 with singleLine = false keeps the field to one visible line. The
                // transparent indicator colours remove the underline in the focused, unfocused and
                // disabled states. With ImeAction.Done, the keyboard's Done key runs the onDone
                // block, which hides the keyboard and drops focus so the field stops editing.
                TextField(value = inputValue,
                    onValueChange = { onInputValueChange(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape = RoundedCornerShape(8.dp))
                        .background(smokeGrey)
                        .clickable {
                            // The clickable covers the field's clipped area and forwards taps to
                            // the caller; the default callback does nothing.
                            onTextFieldClicked()
                        }
                    ,
                    enabled = isTextFieldEnabled,
                    readOnly = false,
                    textStyle = TextStyle(color = darkGrey, fontSize = 14.sp, lineHeight = 16.sp),
                    placeholder = {
                        Text(
                            text = inputFieldHint, fontSize = 14.sp, fontWeight = FontWeight.Light,
                            lineHeight = 16.sp, maxLines = 1
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = keyBoardType, imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }),
                    singleLine = false,
                    maxLines = 1,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = darkGrey,
                        backgroundColor = smokeGrey,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                /** show error */
                Spacer(modifier = Modifier.height(8.dp))
                // Only the error text fades in and out when showInputError changes. The 8dp spacer
                // above it always stays, so the gap under the field is the same in both states.
                AnimatedVisibility(visible = showInputError, content = {

                    Text(
                        text = errorText, modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 2.dp),
                        color = Color.Red, fontSize = 12.sp,
                        fontWeight = FontWeight(500), lineHeight = 12.sp,
                        maxLines = 1
                    )
                })
            }

            // Inside the click handler, the keyboard is dismissed and focus cleared before
            // onButtonClicked runs, so the callback starts with editing already finished.
            Spacer(modifier = Modifier.height(18.dp))
            // Button
            Button(onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onButtonClicked()

                             },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .heightIn(min = 64.dp, max = Dp.Unspecified),
                elevation = ButtonDefaults.elevation(defaultElevation = 8.dp, disabledElevation = 8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (buttonEnable) eggplant else disableGrey,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp),
            ) {

                // The Button's content padding is zero, so this text's 12dp vertical padding plus
                // its 16dp minimum height give 40dp of content. The button's 64dp minimum height
                // then decides the final size.
                Text(
                    text = buttonTitle,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                        .heightIn(
                            min = 16.dp, max = Dp.Unspecified
                        ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    maxLines = 1
                )
                // Button content is laid out in a row, so the spinner appears next to the title
                // and the title stays visible while loading.
                if (showButtonLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White
                    )
                }
            }

        }
    }
}

/**
 * The preview passes an empty input with showInputError = true and buttonEnable = false, so it
 * shows the red error line and the disableGrey button at once.
 */
@ExperimentalComposeUiApi
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    AppandroidTheme {
        BottomSheetWithATextField(
            inputValue = "",
            onCloseClicked = { },
            onInputValueChange = { },
            onButtonClicked = {},
            showInputError = true,
            buttonEnable = false,
            showButtonLoading = false,
            isTextFieldEnabled = true
        )
    }
}
