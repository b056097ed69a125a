/*
 * Holds one composable lazy-list item body: a note card about late submissions, followed by a 20
 * dp spacer, which any LazyColumn item can invoke.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.NoteCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightYellow100
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lambda is a val inside an object, so it is created once when the object is first used, and
 * every caller shares the same instance.
 */
internal object ComposableSingletonsWorksheetSubmissionFragment {
  // Header item shown in the submissions list when late submissions are allowed
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    NoteCard(
      message = "You are accepting late submissions in this assignment.\nStudents with * against their name have submitted post deadline",
      iconColor = eggplant,
      backgroundColor = lightYellow100,
    )
    Spacer(modifier = Modifier.height(20.dp))
  }
}
