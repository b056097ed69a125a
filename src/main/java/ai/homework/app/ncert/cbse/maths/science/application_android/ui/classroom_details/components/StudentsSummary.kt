/*
 * Renders a full-width peach card that reports how many students have joined and offers an Invite
 * button. The caller passes in both counts and the share callback. The card keeps no state of its
 * own, so it is redrawn only when those arguments change.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightGreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Counts are printed as given: studentsJoined = 12 and total = 30 shows "12 of 30 students have
 * joined". No bound or zero check is applied.
 */
@Composable
private fun StudentSummary(
    studentsJoined: Int,
    total: Int,
    onShareClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its settings sit outside the full width, background
    // and padding added here. Because background is applied before padding, the peach colour also
    // fills the 16/18 dp inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(darkPeach)
            .padding(horizontal = 16.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 12 sp count line sits above the larger 14 sp prompt, and both are centred within the
        // column.
        Text(
            text = "$studentsJoined of $total students have joined",
            color = darkGrey,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Invite the remaining students",
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        // Arrangement.Top adds no gap between children, so this spacer is the only space between
        // the prompt and the button.
        Spacer(modifier = Modifier.height(8.dp))

        // The click calls onShareClicked with no arguments, so no counts reach the caller. Only
        // the background colour is overridden, and the other colours keep the ButtonDefaults
        // values.
        Button(
            onClick = { onShareClicked() },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = lightGreen
            ),
            content = { Text(
                text = "Invite",
                color = darkGrey,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )}
        )
    }
}
