/*
 * Material shape set used by AppandroidTheme: 4dp rounded corners for small and medium components,
 * square corners for large ones.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )
