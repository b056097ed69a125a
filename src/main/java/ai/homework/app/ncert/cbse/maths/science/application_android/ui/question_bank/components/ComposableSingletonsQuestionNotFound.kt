package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of the "Go to homepage" button shown when a question is not found.
internal val goToHomepageButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Go to homepage",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.montserrat_semibold)),
        lineHeight = 21.sp
    )
}
