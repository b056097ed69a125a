/*
 * Keeps composable lambdas in object fields, built once and reused on every call. One draws
 * nothing, and four draw the text "Okay" and need a RowScope receiver.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object AddHomeworkDetailsScreenLambdas {
    /**
     * Content that draws nothing.
     */
    @JvmField
    internal val emptyContent: @Composable () -> Unit = {
    }

    /**
     * The RowScope receiver means this lambda can only run inside a row-based slot, such as a
     * button's content; the three below work the same way.
     */
    @JvmField
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text("Okay")
    }

    @JvmField
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text("Okay")
    }

    @JvmField
    internal val lambda4: @Composable RowScope.() -> Unit = {
        Text("Okay")
    }

    @JvmField
    internal val lambda5: @Composable RowScope.() -> Unit = {
        Text("Okay")
    }
}
