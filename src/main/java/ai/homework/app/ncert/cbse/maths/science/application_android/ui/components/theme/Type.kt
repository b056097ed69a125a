/*
 * Defines the Epilogue font family from nine bundled font resources, each bound to a weight, and
 * the Material Typography built on it. Every text style names Epilogue and a fontWeight, and
 * Compose picks the resource registered for that weight, so a Bold style loads epilogue_bold.
 * Headings h1 to h6 are all bold and shrink from 24sp down to 10sp. Body, subtitle, button and
 * caption styles run from 12sp to 16sp, each with its own weight and line height.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each Font entry maps one resource to one FontWeight. A style asking for a weight with no entry
 * here gets a different registered weight instead, so removing an entry changes how that weight
 * renders.
 */
val Epilogue = FontFamily(
    Font(R.font.epilogue_regular, FontWeight.Normal),
    Font(R.font.epilogue_black, FontWeight.Black),
    Font(R.font.epilogue_bold, FontWeight.Bold),
    Font(R.font.epilogue_semibold, FontWeight.SemiBold),
    Font(R.font.epilogue_light, FontWeight.Light),
    Font(R.font.epilogue_medium, FontWeight.Medium),
    Font(R.font.epilogue_thin, FontWeight.Thin),
    Font(R.font.epilogue_extra_bold, FontWeight.ExtraBold),
    Font(R.font.epilogue_extralight, FontWeight.ExtraLight),


    )

// Material typography built on the Epilogue font family

val Typography = Typography(
    defaultFontFamily = Epilogue,
    h1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        fontFamily = Epilogue,
        lineHeight = 29.sp

    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        fontFamily = Epilogue,
        lineHeight = 24.sp
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        fontFamily = Epilogue,
        lineHeight = 22.sp
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        fontFamily = Epilogue,
        lineHeight = 20.sp
    ),
    h5 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        fontFamily = Epilogue,
        lineHeight = 18.sp
    ),
    h6 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 10.sp,
        fontFamily = Epilogue,
        lineHeight = 16.sp
    ),

    body1 = TextStyle(
        fontFamily = Epilogue,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp
    ),
    body2 = TextStyle(
        fontFamily = Epilogue,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp
    ),

    subtitle1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        fontFamily = Epilogue,
        lineHeight = 21.sp,
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = Epilogue,
        lineHeight = 14.sp,

    ),
    button = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        fontFamily = Epilogue,
        lineHeight = 14.sp

    ),
    caption = TextStyle(
        fontWeight = FontWeight.Light,
        fontSize = 12.sp,
        fontFamily = Epilogue,
        lineHeight = 14.sp
    ),
)
