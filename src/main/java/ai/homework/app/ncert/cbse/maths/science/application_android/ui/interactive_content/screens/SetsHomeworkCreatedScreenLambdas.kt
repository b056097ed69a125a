/*
 * Provides three reusable composable lambdas: a titled section header and a 74 dp gap for a lazy
 * list, and a bold white label for a row-based control. Each is created once in an object field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object SetsHomeworkCreatedScreenLambdas {
    /**
     * Emits, in order, the 20 sp bold title, a 2 dp gap, a 1 dp divider at 10% black and a 24 dp
     * gap before the next item. The divider's padding comes after fillMaxWidth, so on a 360 dp
     * wide list the line spans 312 dp and lines up with the title's 24 dp side insets.
     */
    @JvmField
    internal val quizSetsHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                horizontal = 24.dp,
            ),
            text = "Quiz Sets",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(2.dp))

        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = Color.Black.copy(alpha = 0.1f)
        )

        Spacer(modifier = Modifier.height(24.dp))
    }

    @JvmField
    internal val spacer74dpItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(74.dp))
    }

    /**
     * The 8 dp vertical padding adds 16 dp to the label's height inside the row it is placed in.
     */
    @JvmField
    internal val shareQuizButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                vertical = 8.dp
            ),
            text = "Share interactive quiz",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White
        )
    }
}
