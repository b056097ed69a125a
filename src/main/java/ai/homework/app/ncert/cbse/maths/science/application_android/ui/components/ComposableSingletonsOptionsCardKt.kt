/*
 * Holds a sample column of two OptionCard items, one plain and one selected, for seeing both
 * answer styles together.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only one lambda is stored, so every use draws the same two cards.
 */
internal object ComposableSingletonsOptionsCardKt {
  /**
   * The column fills the width with 10dp padding and stacks from the top-left.
   */
  @JvmField
  public val `lambda-1`: @Composable
  () -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth().padding(10.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Left unselected, so this card shows the default option look for index 2.
      OptionCard(index = 2, text = " This is the Wrong Answer. : ")
      // Keeps 10dp between the two cards.
      Spacer(Modifier.height(10.dp))
      // Selected and with both colour flags on, and its text breaks across lines at each \n.
      OptionCard(isSelected = true, index = 3, text = " This is the Right Answer. \n Name : |\n dsuiuds osidnsd dsn ", adaptiveBackground = true, lighterOptionColor = true)
    }
  }
}
