/*
 * Fills a Row-scoped slot with the add-to-list drawable icon, a 10 dp gap and the label "Add to
 * the list", placed in that order along the row.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver means only a row-based slot can run this, and the null contentDescription
 * leaves the text label as the only description accessibility services can read.
 */
internal val addToListMenuItemContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.add_to_the_list),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(width = 10.dp))
        Text(text = "Add to the list")
    }
