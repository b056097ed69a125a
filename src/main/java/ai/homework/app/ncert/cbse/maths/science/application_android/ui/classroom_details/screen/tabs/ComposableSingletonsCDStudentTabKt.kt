/*
 * Holds the content lambda for an invite button: an add icon, a 6 dp gap and a bold "Invite Now"
 * label, laid out in a row. It is typed as a RowScope extension, which matches the content slot of
 * Material buttons. Even so, it wraps its children in its own Row so they are centered vertically.
 * As a val in an object, the same lambda instance is shared by every use.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object `ComposableSingletons$CDStudentTabKt` {

    // Content of the "Invite Now" button: add icon followed by the label
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes accessibility services skip the icon, so the label
            // beside it carries the meaning.
            Icon(Icons.Filled.Add, contentDescription = null)
            Spacer(modifier = Modifier.width(6.dp))
            // A 21 sp line height is 1.5 times the 14 sp font. With 4 dp of padding above and
            // below, this sets the label's height.
            Text(
                text = "Invite Now",
                modifier = Modifier.padding(vertical = 4.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 21.sp,
            )
        }
    }
}
