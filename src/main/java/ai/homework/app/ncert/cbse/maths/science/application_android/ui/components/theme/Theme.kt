/*
 * Provides the app's Material theme. AppandroidTheme wraps the given content in MaterialTheme,
 * using a color palette built from the Color.kt constants together with Typography and the Shapes
 * set.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val DarkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200
)

/**
 * Eggplant is the primary color and the text color on background, surface and secondary, with
 * white surfaces and white text on primary.
 */
private val LightColorPalette = lightColors(
    primary = Eggplant,
    primaryVariant = Color.DarkGray,
    secondary = SmokeGrey,
    secondaryVariant = DarkGrey,
    background = Color.White,
    surface = Color.White,
    onPrimary = Color.White,
    onSecondary = Eggplant,
    onBackground = Eggplant,
    onSurface = Eggplant
)

@Composable
fun AppandroidTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // LightColorPalette is passed here whatever value darkTheme has.
    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
