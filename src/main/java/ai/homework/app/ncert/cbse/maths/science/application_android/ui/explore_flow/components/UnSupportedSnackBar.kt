/*
 * Shows an info snackbar with the given text inside a box that sends taps anywhere in its area to
 * onClick. Visibility and the end callback are passed straight through to InfoSnackbar.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.InfoSnackbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun UnSupportedSnackBar(
    modifier: Modifier = Modifier,
    isShow: Boolean,
    onFinish: () -> Unit,
    onClick: () -> Unit,
    ctaText: String
) {
    Box(modifier = modifier.clickable(onClick = onClick), contentAlignment = Alignment.TopStart) {
        InfoSnackbar(
            isShow = isShow,
            onFinish = { onFinish() },
            infoText = ctaText
        )
    }
}
