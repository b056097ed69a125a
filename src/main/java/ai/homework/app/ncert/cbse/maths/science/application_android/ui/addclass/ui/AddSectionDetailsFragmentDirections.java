/*
 * Supplies the one navigation action from the section-details screen to the classroom-progress
 * screen, as a NavDirections object holding only the action id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AddSectionDetailsFragmentDirections {
  private AddSectionDetailsFragmentDirections() {
  }

  public static NavDirections actionAddSectionDetailsFragmentToAddClassroomProgressFragment() {
    return new ActionOnlyNavDirections(R.id.action_addSectionDetailsFragment_to_addClassroomProgressFragment);
  }
}
