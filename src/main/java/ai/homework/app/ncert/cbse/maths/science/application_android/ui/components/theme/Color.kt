/*
 * Shared color constants for the app's Compose UI, each written as ARGB hex where the top byte is
 * alpha. Theme.kt builds its palettes from several of them, and other screens can import them
 * directly.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val LightPeach = Color(0xFFFBF1F1)
val DarkPeach = Color(0xFFFB7D7D)
val Eggplant = Color(0xFF270F36)
val DarkGrey = Color(0xFF333333)
val LightMediumGrey = Color(0xFFD9D9D9)
val MediumLightGrey = Color(0xFFF2F2F2)
val SmokeGrey = Color(0xFFF4F4F4)
/**
 * Holds the same value as SmokeGrey; they are separate constants, so changing one leaves the other
 * as it is.
 */
val MediumGrey = Color(0xFFF4F4F4)
val MediumDarkGrey = Color(0xFFE7E7E7)
val OrangePink = Color(0xFFFB7D7D)
/**
 * An alpha byte of 0x1F makes this a mostly transparent black.
 */
val TransparentBlack = Color(0x1F000000)
val LightGreen = Color(0xFF25D366)
val LightGrey = Color(0xFFECECEC)
val LighterGrey = Color(0xFF828282)
val GreenishTint = Color(0xFFF1FBF8)
val DarkBlue = Color(0xFF95ADEB)
val DisableGrey = Color(0xFFBDBDBD)
val SkyBlue = Color(0xFF95ADEB)
val Gray = Color(0xFF878787)
val WhiteSmoke = Color(0xFFFAF1F0)
val SmokePeach = Color(0xFFFCE7E5)
val Red = Color(0xffff0000)
val SmokeRed = Color(0xFFFB7E7E)
val SmokeGreen = Color(0xFF4EDEB2)
/**
 * Same RGB as LightYellow100 but with a lower alpha, so it draws partly see-through.
 */
val LightYellow = Color(0x87FCF6D7)
val LightYellow100 = Color(0xFFFCF6D7)
val DarkYellow = Color(0xFFF3C629)
val WhatsappGreen = Color(0xFF27AE60)
