/*
 * Holds one reusable row of content: a bold "Details" label, a small gap and a forward icon, laid
 * out in the caller's RowScope.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Being an object, the lambda is created once and the same instance is reused on every use.
 */
internal object ComposableSingletonsInteractiveSetsCardFooterKt {
  @JvmField
  public val `lambda-1`: @Composable
  /**
   * Order sets the layout: text, then a 4dp spacer, then the ic_forward image to its right.
   */
  RowScope.() -> Unit = {
    Text(text = "Details", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    Spacer(Modifier.width(4.dp))
    Image(painter = painterResource(R.drawable.ic_forward),contentDescription = "")
  }
}
