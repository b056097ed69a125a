/*
 * Read-only holder of three strings; as a plain class, it compares by reference.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab

public class FABOption(
  public val identifier: String,
  public val icon: String,
  public val label: String,
)
