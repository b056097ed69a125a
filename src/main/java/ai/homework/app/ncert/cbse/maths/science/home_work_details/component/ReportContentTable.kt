/*
 * Renders a report table as Compose rows. ReportContentTable takes a header list and rows of
 * strings, and turns each row into a ReportTableRow. In that row, the first string is a weighted
 * label cell and the remaining strings are equal-width value cells. The header row is drawn once
 * above the data, and data rows alternate between two background colours. ReportTableRow works out
 * column weights from the number of values or from a label weight the caller supplies. It marks
 * labels containing "<Late>" with a coloured asterisk and can place a trophy image beside one
 * value.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.DarkPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.SmokeGrey
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Preview with three data rows, the second one striped, and a header whose "<Late>" marker shows
 * the asterisk styling; textWeight 0.5 splits the label and the single value column evenly.
 */
@Preview
@Composable
private fun ReportContentTablePreview() {
    AppandroidTheme {
        ReportContentTable(
            data = arrayListOf(
                arrayListOf("Test Student", "60%"),
                arrayListOf("Test Student", "60%"),
                arrayListOf("Test Student", "20%")
            ),
            headers = listOf("Student Name","Score <Late> and Better"),
            textWeight = 0.5f
        )
    }
}

/**
 * Header and data rows are expected to have the same number of cells so their columns line up.
 * headers must be non-empty whenever data is, and bgColorOptions needs at least two colours once
 * there are two or more rows. textWeight is passed to every row, so 0 lets each row size its own
 * label column.
 */
@Composable
fun ReportContentTable(
    modifier: Modifier = Modifier,
    data:List<List<String>>,
    headers:List<String>,
    bgColorOptions:List<Color> = listOf(
        Color.White, SmokeGrey
    ),
    showTrophie:Boolean = false,
    textWeight:Float = 0f
) {


    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The header row appears only when there is at least one data row, so an empty table draws
        // nothing; it keeps ReportTableRow's default white-on-Eggplant colours.
        if(data.isNotEmpty())
            ReportTableRow(
                verticalPadding = 6.dp,
                text = headers[0],
                list = headers.subList(1, headers.size),
                isHeader = true,
                textWeight = textWeight
            )

        // Row 0 gets bgColorOptions[0], row 1 gets bgColorOptions[1], and row 2 gets
        // bgColorOptions[0] again, giving stripes.
        data.forEachIndexed { index, strings ->
            val name = strings[0]
            // A row with only a name yields an empty list, and ReportTableRow then draws nothing
            // for it.
            val list = strings.subList(1, strings.size)
            ReportTableRow(
                text = name,
                list =list ,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Bold,
                textColor = Color.Black,
                backgroundColor = if (index%2==1)bgColorOptions[1] else bgColorOptions[0],
                showTrophie = showTrophie,
                textWeight = textWeight
            )
        }
    }
}

/**
 * Preview of a single row using all defaults: a header-coloured row with "Name" and two value
 * columns.
 */
@Preview
@Composable
private fun ReportsTableRowPreview() {
    AppandroidTheme {
        ReportTableRow()
    }
}

@Composable
fun ReportTableRow(
    modifier: Modifier = Modifier,
    verticalPadding:Dp = 12.dp,
    text:String = "Name",
    list:List<String> = listOf("Correct Question","Marks"),
    maxLines:Int = 3,
    textAlign: TextAlign = TextAlign.Left,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color = Color.White,
    backgroundColor: Color = Eggplant,
    isHeader:Boolean = false,
    showTrophie: Boolean = false,
    textWeight:Float = 0f
) {
    // Weights are relative within the Row. With textWeight 0 and three values, the label gets 1/3
    // and each value gets (2/3)/3 = 2/9. With one value, the split is 0.65 and 0.35.
    val proportionMain = if (textWeight!=0f) textWeight  else if (list.size > 1) 1f / list.size else 0.65f
    // With textWeight 0.5 and one value, the label and the value both get 0.5. textWeight must
    // stay below 1, since Compose rejects weights that are not positive.
    val proportionSecond = if (textWeight!=0f) (1-textWeight) / list.size  else if ( list.size > 1) (1f - proportionMain)/list.size else 0.35f

    // Rows without values are skipped entirely, including their label.
    if(list.isNotEmpty())
    Row(
        modifier = modifier.fillMaxWidth()
            .background(color = backgroundColor)
            .padding(horizontal = 16.dp, vertical = verticalPadding
            )
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            buildAnnotatedString {
                // Late entries show the name without the marker, followed by an asterisk
                if(text.contains("<Late>")){
                    // Only the marker with its leading space is removed, so "Score <Late> and
                    // Better" becomes "Score and Better".
                    val splitedText = text.replace(" <Late>", "")
                    // Span colours override the Text's textColor, so the label shows in Eggplant
                    // with a DarkPeach asterisk, even in header rows.
                    withStyle(SpanStyle(color = Eggplant)){
                        append(splitedText)
                    }
                    withStyle(SpanStyle(color = DarkPeach)){
                        append(" *")
                    }
                }else{
                    append(text)
                }

            },
            Modifier.weight(proportionMain),
            color = textColor,
            fontSize = 12.sp,
            fontWeight = fontWeight,
            textAlign = textAlign,
            lineHeight = 14.sp,
            maxLines = maxLines
        )
        // index counts value columns only, so index 1 is the third cell of the row.
        list.forEachIndexed { index, it ->
            // The trophy goes only on the second value of data rows and never on "--".
            if (!isHeader && showTrophie && it != "--" && index == 1){
                // Wrapping the value and trophy in a Box with the same weight keeps that column as
                // wide as the plain-text ones and centres the pair inside it.
                Box( modifier = Modifier.weight(proportionSecond),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            it,
                            color = textColor,
                            fontSize = 14.sp,
                            fontWeight = fontWeight,
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp,
                            maxLines = maxLines
                        )
                        // The trophy is 18dp square, scaled to fill its height, and drawn after
                        // the value text.
                        Image(
                            painter = painterResource(R.drawable.gold_trophy),
                            contentDescription = "gold_trophy",
                            modifier = Modifier.size(18.dp),
                            alignment = Alignment.BottomCenter,
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }
            }
            else{
                Text(it,
                    Modifier.weight(proportionSecond),
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = fontWeight,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    maxLines = maxLines
                )
            }
        }
    }

}
