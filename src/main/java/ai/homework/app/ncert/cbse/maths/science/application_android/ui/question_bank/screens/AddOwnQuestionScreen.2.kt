package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.size.OriginalSize
import coil.size.Scale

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
    // This one value serves as the corner radius, the card elevation and the padding of the delete
    // bar, so changing it changes all three.
    val rCorner = 8.dp
    // This is used both as the horizontal inset for the field and image and as the height of the
    // vertical spacers.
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

            // The error label shows only when the caller sets this flag. Typing into the field
            // does not hide it unless the caller recomputes the flag.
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
                    // Any blank URL, including one of only whitespace, counts as "no image" and
                    // shows this upload tile instead of calling the image loader.
                    Image(
                        painter = painter,
                        contentDescription = "Add Image",
                        modifier = Modifier
                            .clickable {
                                // Picking and storing the image is left to the caller. The tile
                                // stays until questionImageUrl becomes non-blank.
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
                    // The image is loaded at its original size rather than the view's bounds, and
                    // FillWidth stretches it to the card width, so its height follows the aspect
                    // ratio. The placeholder drawable shows until loading finishes.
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

                        // The delete icon sits at the end of a dark full-width bar drawn just
                        // below the image.
                        val painter = painterResource(id = R.drawable.delete_bin_q)
                        Image(
                            painter = painter,
                            contentDescription = "Delete Image",
                            modifier = Modifier
                                .clickable {
                                    // This composable never clears the image itself. The caller
                                    // must set questionImageUrl back to blank for the upload tile
                                    // to return.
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
