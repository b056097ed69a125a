/*
 * Holds a single sample LabelledCheckBox, shown checked, filling the width, with a 14sp label and
 * no action on interaction.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsLabelledCheckBoxKt {
  /**
   * Passes true and an empty lambda positionally, so the box stays checked and taps change
   * nothing.
   */
  @JvmField
  public val `lambda-1`: @Composable
  () -> Unit = {
    LabelledCheckBox(
      true,
      label = "This is a labeled Check box",
      {},
      modifier = Modifier.fillMaxWidth(),
      labelFontSize = 14.sp,
    )
  }
}
