/*
 * Shows a grey rounded card that tells the user a feature is not available here, with an image, a
 * title, a subtitle and one full-width button. The button's behaviour depends on `ctaType`: it
 * either opens `ctaAction` as a link through an Android view intent or hands control back to the
 * caller through `callback`. Any exception raised while handling the click is swallowed, so a
 * failed action never crashes the screen. A second composable draws the card with fixed sample
 * text and no context.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.mediumLightGrey
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.size.OriginalSize

/**
 * `context` may be null. In that case an "external" button does nothing on click, while the other
 * button types still reach `callback`. `image` defaults to an empty string, which selects the
 * bundled drawable.
 */
@Composable
fun NotSupported(
    context: Context?, modifier: Modifier = Modifier, image: String = "", title: String, subTitle: String, ctaText: String, ctaAction: String,ctaType:String, callback: () -> Unit
) {
    // The padding applied before the border insets the card 8dp from the sides and 16dp from the
    // top and bottom. The padding applied after the border spaces the content inside the card.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .border(1.dp, mediumLightGrey, RoundedCornerShape(8.dp))
            .background(mediumLightGrey)
            .padding(
                horizontal = 8.dp, vertical = 14.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .background(mediumLightGrey),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = if(image != ""){
                    rememberImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(image)
                            .size(OriginalSize)
                            .build()
                    )
                }else{
                    painterResource(R.drawable.ic_no_homework_found)
                },
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(16.dp))
            androidx.compose.material.Text(
                text = title,
                color = darkGrey,
                fontSize = 24.sp,
                fontWeight = FontWeight(700)
            )
            Spacer(modifier = Modifier.height(8.dp))
            androidx.compose.material.Text(
                text = subTitle,
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            )
            // The large fixed gap pushes the button well below the texts, because the inner column
            // does not stretch to fill the card.
            Spacer(modifier = Modifier.height(82.dp))
            Button(
                modifier = Modifier.fillMaxWidth(), elevation = ButtonDefaults.elevation(0.dp), colors = ButtonDefaults.buttonColors(
                    backgroundColor = eggplant
                ), onClick = {
                    try {
                        // Matching is exact and case-sensitive. For example, "External" or ""
                        // falls into the else branch and calls `callback` just as "internal" does.
                        when (ctaType){
                            "external"->{
                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    // `ctaAction` is parsed as a URI without any checks, so an
                                    // empty or unusual value only fails once the activity is
                                    // started.
                                    data = Uri.parse(ctaAction)
                                }
                                if (context != null) {
                                    // If no installed app can handle the URI, `startActivity`
                                    // throws, and the surrounding catch discards the exception.
                                    ContextCompat.startActivity(context, intent, bundleOf())
                                }
                            }
                            "internal"->{
                                callback()
                            }else->{
                                callback()
                            }
                        }
                    }catch (e: Exception) {
                        // failures to open the action are ignored
                    }
                }) {
                Text(
                    text = ctaText, modifier = Modifier.padding(
                        horizontal = 16.dp, vertical = 8.dp
                    ), color = Color.White, fontWeight = FontWeight.Bold
                )
            }
        }

    }
}

@Composable
fun previewTabNotSupported() {
    // With an empty image and an empty `ctaType`, this shows the bundled drawable. A click on its
    // button reaches the no-op callback rather than the intent path, so the null context is never
    // used.
    NotSupported(
        null,image ="",title = "Notes available", subTitle = "in the latest app update only,", ctaText = "Update your app now!", ctaAction = "", ctaType = "", callback = {}
    )
}
