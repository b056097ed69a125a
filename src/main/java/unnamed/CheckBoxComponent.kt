/*
 * Renders a consent row: a checkbox beside a sentence whose "Terms & Conditions" and "Privacy
 * Policy" parts are underlined, tappable links. The checkbox keeps its own checked state and
 * reports each toggle to the caller through onCheckedChange. The sentence is an annotated string
 * in which each link range carries a string annotation. On a tap, the click offset is matched
 * against those annotations, and the matching URL is put in a bundle under "url" and handed to
 * ActivityLauncher with the screen name "WebViewLayoutActivity".
 */
package unnamed

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkBlue
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.gray
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf

@Composable
fun CheckboxComponent( context: Context,onCheckedChange:(Boolean)->Unit,  urlPrivacy:String?,urlTerms:String?){
    // Checked state lives only here and starts false whenever the composable enters composition;
    // the caller learns of it solely through onCheckedChange, so it sees no value until the first
    // tap.
    val isCheckedState  = remember { mutableStateOf(false) }


    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start

    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Local state is updated before the callback runs, so the box redraws with the new
            // value whatever the caller does with it.
            Checkbox(
                checked = isCheckedState.value,
                onCheckedChange = {isCheckedState.value = it
                    onCheckedChange.invoke(it)},
                modifier = Modifier
                    .scale(0.9f)
                    .width(36.dp),
                colors = CheckboxDefaults.colors( checkedColor = eggplant, uncheckedColor = gray)
            )

            val searchedWord = "Terms"
            val searchedPolicy = "Privacy"

            // Span offsets below are derived from this sentence, so any rewording must keep
            // "Terms", " and" and "Privacy" findable and keep the hardcoded end offset equal to
            // the sentence length.
            val textWithAnnotation = "I agree to the Terms & Conditions and Privacy Policy"

            val styledText = buildAnnotatedString {
                // Base style for the whole sentence; the link spans added later override its
                // colour and decoration inside their ranges.
                withStyle(
                    style = SpanStyle(
                        color = eggplant,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.montserrat_regular, FontWeight.Normal))
                    )
                ) {
                    append(textWithAnnotation)
                }
                // Runs from indexOf("Terms") = 15 to indexOf(" and") = 33, covering "Terms &
                // Conditions"; the end is exclusive, so the space before "and" stays in the base
                // style.
                addStyle(
                    style = SpanStyle(
                        color = darkBlue,
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.combine(
                            listOf(
                                TextDecoration.Underline,
                            )
                        )
                    ),
                    textWithAnnotation.indexOf(searchedWord),
                    textWithAnnotation.indexOf(" and"),
                )
                // Same 15..33 range as the style above, tagged "terms" so the click handler can
                // recognise a tap inside it.
                addStringAnnotation(
                    tag = "terms",
                    annotation = "terms",
                    textWithAnnotation.indexOf(searchedWord),
                    textWithAnnotation.indexOf(" and"),
                )
                // the policy link runs to the end of the text
                addStyle(
                    style = SpanStyle(
                        color = darkBlue,
                        fontSize = 16.sp,
                        textDecoration = TextDecoration.combine(
                            listOf(
                                TextDecoration.Underline,
                            )
                        )
                    ),
                    textWithAnnotation.indexOf(searchedPolicy),
                    52
                )
                // Range 38..52 covers "Privacy Policy"; 52 is the sentence's length written as a
                // literal, not computed from the text.
                addStringAnnotation(
                    tag = "policy",
                    annotation = "policy",
                    textWithAnnotation.indexOf(searchedPolicy),
                    52,
                )
            }


            // onClick receives the tapped character offset. Querying each tag with start and end
            // both at that offset returns only annotations covering it, so taps on plain words
            // launch nothing. Because the two ranges do not overlap, at most one screen opens per
            // tap.
            ClickableText(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(top = 12.dp),
                text = styledText,
                onClick = {
                    styledText.getStringAnnotations(
                        tag = "policy",
                        start = it,
                        end = it
                    ).firstOrNull()?.let {

                        // urlPrivacy is passed unchanged, null included, under the "url" key to
                        // the screen named WebViewLayoutActivity.
                        val bundle = bundleOf("url" to urlPrivacy)
                        ActivityLauncher.launchScreen("WebViewLayoutActivity", context, bundle)


                    }
                    styledText.getStringAnnotations(
                        tag = "terms",
                        start = it,
                        end = it
                    ).firstOrNull()?.let {

                        // Same launch as the policy branch but with urlTerms; a tap at offset 20
                        // falls inside 15..33 and ends up here.
                        val bundle = bundleOf("url" to urlTerms)
                        ActivityLauncher.launchScreen("WebViewLayoutActivity", context, bundle)

                    }
                }
            )

        }
    }
}
