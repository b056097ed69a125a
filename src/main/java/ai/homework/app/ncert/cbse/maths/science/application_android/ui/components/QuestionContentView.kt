/*
 * Draws one question in Compose: a header line with a number or case-study label, at most one
 * badge (difficulty, marks, type or type name) and an optional report icon, followed by the
 * question body. The body goes whole to WebViewCompose when the format is HTML. Otherwise the text
 * is split with QuestionBankConstants.getPartsOfText, and each part goes to RenderTextContent,
 * which picks an image, KaTeX or plain-text view by substring checks. One remembered flag is
 * shared by the report icon and ContentReportDialog: a tap sets it, and dismiss or submit clears
 * it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.SmokeGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.ImageLoadingUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.judemanutd.katexview.KatexView

/**
 * Most flags only choose which header pieces appear. questionText and questionFormat decide how
 * the body is rendered. addContentReport runs only on dialog submit, and a null value makes submit
 * simply close the dialog.
 */
@Composable
fun QuestionContentView(
    questionType: String,
    questionFormat: String,
    questionText: String,
    tags: List<String>,
    modifier: Modifier = Modifier,
    showQuestionNumber: Boolean,
    showQuestionMarks: Boolean,
    showQuestionType: Boolean,
    showCaseStudyTag: Boolean,
    questionNumber: Int,
    marks: Float = 0f,
    showQuestionDifficulty: Boolean,
    difficulty: String,
    addContentReport: (() -> Unit)? = null,
    showContentReportingButton: Boolean = true,
    showQuestionTypeName: Boolean = false,
    isCaseStudyMcq: Boolean = false
) {
    // The parts are only read by the non-HTML branch at the bottom. They are recomputed on every
    // recomposition from the current questionText.
    val parts = QuestionBankConstants.getPartsOfText(questionText)

    // remember keeps the dialog flag across recompositions of this call site. It is not saved
    // across activity recreation, as rememberSaveable would be.
    val showFlagDialog = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {

            // align(CenterVertically) is the per-child alignment and overrides the parent Row's
            // Top alignment, so the label block centres against the report icon.
            Column(modifier = Modifier.align(Alignment.CenterVertically), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // A CASE_STUDY question never shows a number, even when showQuestionNumber is
                    // true. It falls to the case-study tag, and only if showCaseStudyTag is set.
                    if (showQuestionNumber && questionType != "CASE_STUDY") {
                        Text(
                            text = if (questionNumber != -1) "Q. $questionNumber" else "Q. ",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    } else if (showCaseStudyTag) {
                        Text(
                            text = "Case Study",
                            fontSize = 10.sp,
                            modifier = Modifier
                                .background(color = colorResource(id = R.color.gray_b4b0a7))
                                .padding(horizontal = 4.dp, vertical = 2.dp)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                    // This else-if chain shows at most one badge, in priority order: difficulty,
                    // then marks, then type, then type name. For example, with both
                    // showQuestionDifficulty and showQuestionMarks true, only the difficulty chip
                    // appears.
                    if (showQuestionDifficulty) {
                        Row(
                            modifier = Modifier
                                .background(SmokeGrey, RoundedCornerShape(4.dp))
                                .padding(horizontal = 4.dp, vertical = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_question_difficulty),
                                contentDescription = "Question Difficulty",
                                modifier = Modifier.size(14.dp)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = difficulty,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 14.sp
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                    } else if (showQuestionMarks && marks != 0f) {
                        Text(
                            text = AttributionUtil.convertMarksForUIText(marks) + " marks",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    } else if (showQuestionType) {
                        Text(
                            text = "Type: $questionType",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp
                        )
                    }
                    else if(showQuestionTypeName){
                        // Checks run in order: RE_ORDER wins first, then isCaseStudyMcq or
                        // CASE_STUDY give "Case Study". Every other type, such as "TRUE_FALSE",
                        // displays as "MCQ".
                        Text(
                            text = if(questionType == "RE_ORDER") "Re-Order" else if(isCaseStudyMcq) "Case Study" else if(questionType == "CASE_STUDY") "Case Study" else if(questionType == "MCQ") "MCQ" else "MCQ",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp
                        )
                    }
                }
            }
            // Both the column and the padded icon set the flag, so a tap anywhere in the 8dp
            // padding around the 20dp icon opens the dialog.
            if(showContentReportingButton) {
                Column(modifier = Modifier.align(Alignment.CenterVertically).clickable {
                    showFlagDialog.value = true
                }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Icon(
                        painter = painterResource(id = R.drawable.question_issue),
                        contentDescription = "question issue",
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                            .clickable {
                                showFlagDialog.value = true
                            }.size(20.dp)
                    )
                }
            }

            // The dialog is composed only while the flag is true. onSubmit invokes the callback
            // before clearing the flag, so the report runs before the dialog leaves composition.
            if (showFlagDialog.value) {
                ContentReportDialog(
                    onDismiss = { showFlagDialog.value = false },
                    onSubmit = {
                        addContentReport?.invoke()
                        showFlagDialog.value = false
                    },
                )
            }
        }

        Spacer(modifier = Modifier.height(15.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {


        }

        // Only the exact string "HTML" selects the web view, which receives the raw questionText
        // rather than the split parts. Every other format, including an empty one, renders part by
        // part.
        if (questionFormat != "" && questionFormat == "HTML") {
            WebViewCompose(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                text = questionText,
                "",
                false,
                false
            )
        } else {
            // Parts are emitted in list order and stack vertically inside the outer Column.
            parts.forEach { part ->
                RenderTextContent(modifier = Modifier, part = part)
            }
        }
    }
}

/**
 * Each part is classified by substring, with the image test checked first. An empty part emits
 * nothing, not even a spacer.
 */
@Composable
fun RenderTextContent(modifier: Modifier = Modifier, part: String) { // Render Question Text with Images
    if (part.isNotEmpty()) {
        // A part needs both "<image" and "http" to count as an image. A tag such as "<image
        // src=/a.png>" fails this test and falls through to the KaTeX or plain-text branch.
        if (part.contains("<image") && part.contains("http")) {
            val url = QuestionBankConstants.getUrl(part)
            // Load the image
            AndroidView(
                modifier = Modifier.padding(4.dp),
                factory = { context ->
                    ImageView(context).apply {
                        // MATCH_PARENT width with WRAP_CONTENT height, plus FIT_CENTER, lets the
                        // image span the width and keep its aspect ratio.
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                },
                update = { imageView ->
                    try {
                        // An exception thrown from this call is swallowed, leaving an empty
                        // ImageView instead of failing composition.
                        ImageLoadingUtils.loadImage(
                            view = imageView,
                            url = url,
                            context = imageView.context,
                        )
                    } catch (e: Exception) {
                        // Image load failures are ignored
                    }
                }
            )
            // The 20dp gap after an image matches the gap after plain text, while math parts get
            // only 5dp.
            Spacer(modifier = Modifier.height(20.dp))
        } else if (part.contains("$\$")) {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    KatexView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // The white background matches the white background of the plain-text
                        // branch, so mixed parts look continuous.
                        setBackgroundColor(android.graphics.Color.WHITE)
                    }
                },
                update = {
                    it.text = part
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
        } else {
            // Only this branch applies the caller's modifier. The image and KaTeX branches build a
            // fresh Modifier and ignore it.
            Text(
                modifier = Modifier
                    .then(modifier)
                    .fillMaxWidth()
                    .background(color = Color.White),
                text = part
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * With format "TEXT", the sample takes the part-by-part path, mixing an image tag, \( \) inline
 * math and trailing $$ blocks. All header flags are off and the number is -1, so the header shows
 * only the default report icon, and submitting its dialog just closes it because no callback is
 * given.
 */
@Preview
@Composable
private fun Preview() {
    Surface {
        QuestionContentView(
            questionType = "MCQ",
            questionFormat = "TEXT",
            questionText = """

                <image src= https://www.gstatic.com/create/images/bkg_home_hero_images/light/lines__960x720/lines5.png alt="description"></image>Which of the following geometric relationships best describes the centroid \(G\) of triangle \(\triangle ABC\)?

                A. \(\vec{GA} + \vec{GB} + \vec{GC} = \vec{0}\)

                B. \(\vec{GA} : \vec{GB} : \vec{GC} = 2 : 3 : 6\)

                C. \(\vec{GA} : \vec{GB} : \vec{GC} = 3 : 2 : 6\)

                D. \(\vec{GA} + \vec{GB} + \vec{GC} = \frac{3}{2}\vec{GC}\)

                E. \(\vec{GA} \cdot \vec{GB} = \vec{GB} \cdot \vec{GC}\)$$123$$ $$456$$
            """.trimIndent(),
            showQuestionNumber = false,
            showQuestionMarks = false,
            showQuestionType = false,
            showCaseStudyTag = false,
            questionNumber = -1,
            showQuestionDifficulty = false,
            difficulty = "",
            tags = listOf()
        )

    }
}
