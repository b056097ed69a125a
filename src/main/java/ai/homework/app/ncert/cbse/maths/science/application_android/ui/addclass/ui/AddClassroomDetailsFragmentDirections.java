/*
 * Supplies the one navigation action from the classroom-details screen to the section-details
 * screen, as a NavDirections object that carries only the action id and no arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AddClassroomDetailsFragmentDirections {
  private AddClassroomDetailsFragmentDirections() {
  }

  public static NavDirections actionAddClassroomDetailsFragmentToAddSectionDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_addClassroomDetailsFragment_to_addSectionDetailsFragment);
  }
}
