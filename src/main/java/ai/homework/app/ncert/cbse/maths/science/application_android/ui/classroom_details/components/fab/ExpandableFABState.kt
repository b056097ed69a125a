/*
 * Enumerates exactly two states, COLLAPSED and EXPANDED, which carry no extra data.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab

public enum class ExpandableFABState {
  COLLAPSED,
  EXPANDED,
}
