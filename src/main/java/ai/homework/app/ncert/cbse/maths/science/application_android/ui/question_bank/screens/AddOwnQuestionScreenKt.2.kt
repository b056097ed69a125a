package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.primaryDodgerBlue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties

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
    // Holds the field's measured size in pixels. It is Size.Zero until the first layout pass, so
    // the dropdown width is 0 until then.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    // This can be null when no software keyboard controller is available, so every use is a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Clearing focus after a pick stops the text field from keeping the cursor once a suggestion
    // is chosen.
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

            // The spacer is inside the check, so there is no gap after the label when there is no
            // error.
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

        // The white card with 8 dp elevation gives the field its visible border, because all
        // indicator lines are transparent.
        Card(
            shape = RoundedCornerShape(CornerSize(8.dp)),
            backgroundColor = Color.White,
            elevation = 8.dp
        ) {
            // The field is limited to one line, and Done only hides the keyboard without moving
            // focus. Size is measured after the padding, so the reported width equals the full
            // field width because start and end padding are 0.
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
        if (showSuggestions && chapterSuggestions.isNotEmpty()) {
            // The density converts the pixel width from onGloballyPositioned into dp. For example,
            // 1080 px at density 2.75 gives about 392.7 dp.
            val density = LocalDensity.current
            // The menu is capped at 150 dp tall. Its expanded state follows showSuggestions, so
            // the caller must reset that flag in onDismissDropdown for the menu to close.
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
                if (chapterSuggestions.isNotEmpty()) {
                    // Each click runs the selection callback first, then hides the keyboard and
                    // clears focus so the field stops editing.
                    chapterSuggestions.forEach { suggestion ->
                        DropdownMenuItem(
                            onClick = {
                                onDropdownItemSelected(suggestion)
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        ) {
                            // The text is split on its first "]". For "[C] Algebra", notation is
                            // "[C]" and rest is " Algebra", keeping the leading space. The
                            // contains check means indexOf never returns -1 here.
                            val formatted = suggestion.formatForUi()
                            if (formatted.startsWith("[") && formatted.contains("]")) {
                                val closeBracket = formatted.indexOf("]")
                                val notation = formatted.substring(0, closeBracket + 1)
                                val rest = formatted.substring(closeBracket + 1)
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Only "[C]" draws a check icon. Any other bracketed tag is
                                    // still cut from the label and shows no icon.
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
                                // Text with no leading bracket tag is shown as it is.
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
                        // This option calls onAddOnListSelected with no argument, so the caller
                        // has to read the typed value from its own state.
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
