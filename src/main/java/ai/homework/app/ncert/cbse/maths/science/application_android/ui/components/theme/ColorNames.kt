/*
 * Gives lower camel case aliases to color values defined elsewhere in this theme package, and
 * defines three more colors directly as ARGB literals.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme

import androidx.compose.ui.graphics.Color

val darkGrey = DarkGrey
val eggplant = Eggplant
val lightPeach = LightPeach
val smokeGrey = SmokeGrey
val darkPeach = DarkPeach
val disableGrey = DisableGrey
val gray = Gray
val lightYellow100 = LightYellow100
val lighterGrey = LighterGrey
val mediumLightGrey = MediumLightGrey
val smokeGreen = SmokeGreen
val darkBlue = DarkBlue
val greenishTint = GreenishTint
val lightGreen = LightGreen
val lightGrey = LightGrey
val lightYellow = LightYellow
val mediumDarkGrey = MediumDarkGrey
val orangePink = OrangePink
val red = Red
val skyBlue = SkyBlue
val smokePeach = SmokePeach
val smokeRed = SmokeRed
val transparentBlack = TransparentBlack
val whatsappGreen = WhatsappGreen
val whiteSmoke = WhiteSmoke
/**
 * primary and secondaryText reuse Eggplant and LighterGrey, so they always equal eggplant and
 * lighterGrey.
 */
val primary = Eggplant
val secondaryText = LighterGrey
/**
 * Each literal begins with 0xFF, so these colors are fully opaque.
 */
val primaryDodgerBlue = Color(0xFF1E90FF)
val shahyBlue = Color(0xFFE3ECFF)
val lightPurpleTxt = Color(0xFF9B51E0)
