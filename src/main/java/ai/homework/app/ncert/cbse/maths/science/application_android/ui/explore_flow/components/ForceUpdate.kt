/*
 * Renders a centered popup card holding an image, a title, a subtitle and one button that opens
 * the ctaAction link in a browser through FileShareHelper. The image is loaded with Coil from the
 * image string, using a loader that can decode animated images, and a bundled drawable is shown
 * instead when that string is blank. The caller supplies every text and the link; the same context
 * is used both to build the image loader and to open the link.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import android.content.Context
import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper

/**
 * Shows a blocking update prompt from caller-supplied content, where image may be blank, ctaAction
 * is the link the button opens and context must be usable for loading images and starting the
 * browser.
 */
@Composable
fun ForceUpdate(
    image: String,
    title: String,
    subTitle: String,
    ctaText: String,
    ctaAction: String,
    context: Context
) {
    // Animated images: platform ImageDecoder on API 28+, GifDecoder below
    val imageLoader = ImageLoader(context).newBuilder()
        .componentRegistry {
            // ImageDecoder exists only from API 28, so the check keeps older devices from reaching
            // a decoder class they do not have.
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }
        .build()

    // Popup is given no onDismissRequest, so nothing in this composable closes it; the only
    // control inside is the button.
    Popup(
        alignment = Alignment.Center,
        properties = PopupProperties()
    ) {
        Card(
            modifier = Modifier
                .padding(30.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White,
            elevation = 8.dp,
        ) {
            // A lazy column lets the card's content scroll when it is taller than the screen; the
            // image and text items each end with a 10dp spacer, and the button item has none.
            LazyColumn(
                modifier = Modifier
                    .padding(30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // Only a blank string falls back: "" or "   " gives the bundled force_update
                    // drawable, while any other string goes to Coil as the data to load.
                    val painter = if (image.isNotBlank()) {
                        rememberImagePainter(data = image,
                            imageLoader = imageLoader)
                    } else {
                        painterResource(R.drawable.force_update)
                    }
                    // The image spans the card's width and stays at least 200dp tall even when the
                    // loaded picture is shorter.
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 200.dp),
                        contentScale = ContentScale.FillWidth,
                    )
                    Spacer(Modifier.height(10.dp))
                }
                item {
                    // The title keeps the default text alignment, unlike the subtitle below, which
                    // is centered.
                    Text(
                        text = title,
                        color = eggplant,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.W700,
                        lineHeight = 14.sp,
                    )
                    Spacer(Modifier.height(10.dp))
                }
                item {
                    Text(
                        text = subTitle,
                        color = eggplant,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp,
                    )
                    Spacer(Modifier.height(10.dp))
                }
                item {
                    // Each click builds a new FileShareHelper and passes ctaAction with the same
                    // context that was handed to ForceUpdate.
                    Button(
                        onClick = { FileShareHelper().openLinkInBrowser(ctaAction, context) },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = eggplant),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(
                            text = ctaText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
