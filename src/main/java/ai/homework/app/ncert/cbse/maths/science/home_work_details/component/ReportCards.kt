/*
 * Draws a white rounded report card: a header with a title and an optional subtitle, a download
 * control, the caller's content, and a bottom cap. The header Row rounds only its top corners and
 * the last Box rounds only its bottom corners, so together they frame the content. While
 * isDownloadingCompleted is false, a spinner replaces the download button. Tapping the button
 * opens a menu built from the remembered options list, and each choice closes the menu before
 * calling the matching callback.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.SmokeGrey
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * These labels are shown as the menu item text and are also the keys that the click handler
 * matches on, so renaming one changes both.
 */
private const val OPTION_EXCEL = "Excel"
private const val OPTION_IMAGE = "Image"

@ExperimentalMaterialApi
@Composable
fun ReportCards(
    title: String,
    subtitle: String,
    content: @Composable ColumnScope.() -> Unit,
    onImageDownloadClicked: () -> Unit,
    onExcelDownloadClicked: () -> Unit,
    modifier: Modifier = Modifier,
    isDownloadingCompleted: Boolean = true,
    showSubText: Boolean = true,
    showDownloadButton: Boolean = true,
    allowExcelReportsViaEmail: Boolean = false,
) {
    // remember has no key, so the list is built on the first composition only; later changes to
    // allowExcelReportsViaEmail do not add or remove the Excel entry.
    val options = remember {
        if (allowExcelReportsViaEmail) {
            listOf(OPTION_IMAGE, OPTION_EXCEL)
        } else listOf(OPTION_IMAGE)
    }
    // Holds whether the menu is open. The button sets it true, and both dismissal and any item
    // click set it false.
    var downloadDropDownState by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp
                    )
                )
                .background(Color.White),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // This is the only weighted child, so it takes all the width the button or spinner
            // leaves and the text wraps beside them.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 12.dp, top = 24.dp)
                    .weight(0.9f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The part before '*' is drawn in Eggplant, the rest (without its last character) in DarkPeach
                val regexPattern = "*"
                // Example: for "Class Report *Maths*", '*' is at index 13, so the Eggplant span is
                // "Class Report " and the DarkPeach span is subSequence(14, 19), "Maths". The
                // trailing '*' is dropped.
                val regexStartIndex = title.indexOf(regexPattern, 0, true)
                val titleFormatted = buildAnnotatedString {
                    if (regexStartIndex != -1) {
                        val bracedStuffWithBraces =
                            title.subSequence(0, regexStartIndex).toString()
                        val bracedStuff =
                            title.subSequence(regexStartIndex + 1, title.length - 1).toString()
                        withStyle(SpanStyle(color = Eggplant)) {
                            append(bracedStuffWithBraces)
                        }
                        withStyle(SpanStyle(color = DarkPeach)) {
                            append(bracedStuff)
                        }
                    } else append(title)
                }
                // The Text colour applies only where no span sets one, so the DarkPeach span keeps
                // its own colour.
                Text(
                    text = titleFormatted,
                    color = Eggplant,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 21.sp,
                    maxLines = 4
                )
                // Hiding the subtitle also drops its 4dp gap, so the title column ends right after
                // the title.
                if (showSubText) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = subtitle,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(300),
                        lineHeight = 12.sp,
                        maxLines = 5
                    )
                }
            }
            // While a download is running, the spinner is shown even if showDownloadButton is
            // false. After it completes, showDownloadButton alone decides whether the button
            // appears.
            if (isDownloadingCompleted) {
                if (showDownloadButton) {
                    IconButton(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 12.dp,
                            top = 12.dp,
                            bottom = 24.dp
                        ),
                        onClick = { downloadDropDownState = true }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_download_eggplant),
                            contentDescription = null
                        )
                        // The menu is placed inside the IconButton's content so that it is
                        // anchored to the icon.
                        DropdownMenu(
                            modifier = Modifier
                                .clip(RoundedCornerShape(corner = CornerSize(6.dp)))
                                .background(SmokeGrey),
                            expanded = downloadDropDownState,
                            onDismissRequest = { downloadDropDownState = false }
                        ) {
                            // Items appear in list order, with Image first and then Excel when
                            // allowed.
                            options.forEach {
                                DropdownMenuItem(
                                    onClick = {
                                        downloadDropDownState = false
                                        when (it) {
                                            // Any label other than these two constants would only
                                            // close the menu.
                                            OPTION_EXCEL -> onExcelDownloadClicked()
                                            OPTION_IMAGE -> onImageDownloadClicked()
                                        }
                                    }
                                ) { Text(it) }
                            }
                        }
                    }
                }
            } else {
                // The spinner is centred vertically in the header, while the button is top-aligned
                // with its own padding.
                CircularProgressIndicator(
                    color = Eggplant,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 16.dp)
                        .size(24.dp)
                )
            }
        }
        // The 28dp white strip continues the card's background between the header and the caller's
        // content, so the rounded top flows into the body.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(28.dp)
                .background(Color.White)
        )
        // The content is drawn in this Column's scope with no background or padding added here, so
        // the caller must supply the white fill and the 16dp side insets to match the card edges.
        content()
        // The 16dp bottom cap closes the card with 8dp rounded bottom corners that mirror the
        // header's top corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                .background(Color.White)
        )
    }
}

@ExperimentalMaterialApi
@Preview
@Composable
private fun Preview() {
    AppandroidTheme {
    }
}
