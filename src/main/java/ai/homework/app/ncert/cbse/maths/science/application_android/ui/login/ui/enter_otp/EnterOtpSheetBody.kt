/*
 * Lays out the sheet's contents: a WhatsApp icon, a heading built from the shared view model's
 * WhatsApp number with a note that it differs from the entered number, and two equal-width
 * buttons. Cancel clears fragment.darkBgState and collapses the sheet state shared with
 * EnterOtpScreenContent, inside the passed scope. The other button hands control back to the
 * fragment.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.Eggplant
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EnterOtpSheetBody(private val fragment:HomeworkEnterOTPFragment,
                                 private val scope: CoroutineScope,
                                 private val state: BottomSheetScaffoldState
                                 ) {
    @Composable
    operator fun invoke() {
        // Top corners are clipped at 8dp, the same radius as the scaffold's sheetShape, with no
        // rounding at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(horizontal = 16.dp, vertical = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {

            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                modifier = Modifier.size(60.dp),
                painter = painterResource(id = R.drawable.whatsapp_bg_icon),
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The heading is plain string concatenation, so if whatsappPhoneNumber is null it
            // appears as the text null. The subheading may wrap to at most three lines.
            HeadingSubHeadingTextView(
                heading = "Continue with " + fragment.loginSharedViewModel.whatsappPhoneNumber,
                subHeading = "WhatsApp no is different than\n entered no.",
                headingFonSize = 20.sp,
                subheadingFonSize = 14.sp,
                spacerHeight = 5.dp,
                headingFontWeight = FontWeight.W800,
                headingLineHeight = 22.sp,
                subheadingLineHeight = 18.sp,
                subheadingMaxLine = 3,
                headingTextAlign = TextAlign.Center,
                subheadingTextAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons carry weight 1f, so after the 12dp spacer they split the remaining
                // row width equally.
                OutlinedButton(
                    onClick = {
                        scope.launch {
                            // Clearing darkBgState first fades the overlay out and stops
                            // EnterOtpScreenContent from composing the scaffold. The collapse call
                            // then targets the same state object that the screen's effect expands.
                            fragment.darkBgState = false
                            state.bottomSheetState.collapse()
                        }
                    },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Eggplant),
                ) {
                    Text(text = "Cancel")
                }
                Spacer(modifier = Modifier.width(12.dp))
                // This button changes neither darkBgState nor the sheet state here; what happens
                // next depends entirely on fragment.sendOrSkipButtonClick(). Its extra 10dp
                // vertical padding gives it a taller slot than Cancel.
                Button(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 10.dp),
                    onClick = { fragment.sendOrSkipButtonClick() },
                    colors = ButtonDefaults.buttonColors(backgroundColor = Eggplant),
                ) {
                    Text(text = "Send OTP Over SMS")
                }
            }
        }
    }
}
