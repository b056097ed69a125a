package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens

import androidx.compose.runtime.Composable

// Intentionally renders nothing.
@Composable
fun GradeSubjectDetailsEmpty() {
}
