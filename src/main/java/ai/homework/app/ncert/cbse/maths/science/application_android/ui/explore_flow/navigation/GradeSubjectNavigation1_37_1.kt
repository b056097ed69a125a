package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.navigation

internal object GradeSubjectNavigation1_37_1 : Function1<Int, Int> {
  /**
   * This is the same fixed -300 px as GradeSubjectNavigation1_36_1, independent of fullWidth.
   */
  override fun invoke(fullWidth: Int): Int = -300
}
