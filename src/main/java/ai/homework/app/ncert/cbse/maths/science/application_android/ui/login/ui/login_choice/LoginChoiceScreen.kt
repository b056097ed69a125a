/*
 * Renders a login choice screen with a back arrow, a two-line heading and two full-width buttons,
 * one for WhatsApp and one for phone number. The composable holds no state of its own. Button
 * labels come in as strings, and each tap goes straight to one of the caller's lambdas, so all
 * navigation and login logic stays with the caller. An illustration sits in the top-right corner
 * of a Box, under the Column that holds the controls, so the text and buttons draw over it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.whatsappGreen
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each lambda is called with no arguments, once per tap on its control. The two strings are shown
 * unchanged as the button labels.
 */
@Composable
fun LoginChoiceScreen(
    whatsappBtnTxt: String,
    phoneNumberBtnTxt: String,
    onClickWapBtn: () -> Unit,
    onClickPhnBtn: () -> Unit,
    onClickBackBtn: () -> Unit
) {
    // A Box draws its children in order, so the Column declared after the Image lies on top of it.
    // The TopStart content alignment places the Column, while the Image overrides it with its own
    // TopEnd alignment.
    Box(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(), contentAlignment = Alignment.TopStart) {
        // On a 360dp-wide screen the image is 144dp wide, and aspectRatio (width over height) of
        // 0.8333333 makes it about 172.8dp tall. FillBounds stretches the drawable to exactly that
        // box, ignoring the drawable's own proportions.
        val phoneIllustration = painterResource(id = R.drawable.login_phone_number)
        // Illustration sized relative to the screen width
        Image(
            painter = phoneIllustration,
            contentDescription = "phone image",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                .width(LocalConfiguration.current.screenWidthDp.dp * 0.4f)
                .aspectRatio(0.8333333f),
            contentScale = ContentScale.FillBounds
        )
        // This Column fills the whole Box, so its rows start at the top-left corner, above and
        // across the illustration.
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The click is forwarded as is, and the screen does nothing else on back.
                IconButton(onClick = { onClickBackBtn() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_back_icon),
                        tint = Color.DarkGray,
                        contentDescription = "Back Arrow"
                    )
                }
            }
            // The end padding is 20% of screen width, for example 72dp on a 360dp screen, so the
            // large heading wraps sooner than the buttons below it do.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = LocalConfiguration.current.screenWidthDp.dp * 0.2f, top = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(text = "Let's start", fontSize = 14.sp, fontWeight = FontWeight.W700)
                Text(
                    text = "Please select an option to continue",
                    fontSize = 28.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = 34.sp
                )
            }
            // The 76dp top padding separates this button from the heading. Because the padding
            // comes after fillMaxWidth, the button is the screen width minus 40dp.
            Button(
                onClick = { onClickWapBtn() }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 76.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = whatsappGreen,
                    contentColor = Color.White
                ), shape = RoundedCornerShape(8.dp)
            ) {
                // This Row fills the button's width, so the icon and label are centred together as
                // one group.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val painter = painterResource(id = R.drawable.whatsapp_png)
                    Image(
                        painter = painter,
                        contentDescription = "Whatsapp Icon",
                        modifier = Modifier
                            .padding(10.dp)
                            .size(24.dp),
                        contentScale = ContentScale.Fit
                    )
                    // The button's height comes from its tallest child, the icon: 24dp plus 10dp
                    // padding above and below gives 44dp. The label's 10dp vertical padding keeps
                    // it at a similar height.
                    Text(
                        text = whatsappBtnTxt,
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                }
            }
            // The 20dp vertical padding gives a 20dp gap below the WhatsApp button and the same
            // space under this one. The 2dp eggplant border is the only colour set here, so the
            // other colours come from the outlined-button defaults.
            OutlinedButton(
                onClick = { onClickPhnBtn() }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                border = BorderStroke(2.dp, color = eggplant), shape = RoundedCornerShape(8.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val phoneIcon = painterResource(id = R.drawable.bx_mobile_png_4)
                    Image(
                        painter = phoneIcon,
                        contentDescription = "Mobile Icon",
                        modifier = Modifier
                            .padding(10.dp)
                            .size(24.dp),
                        contentScale = ContentScale.Fit
                    )
                    // The caller's phone label is shown with the same padding as the WhatsApp
                    // label, so both buttons line up.
                    Text(
                        text = phoneNumberBtnTxt,
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                }

            }
        }
    }
}
