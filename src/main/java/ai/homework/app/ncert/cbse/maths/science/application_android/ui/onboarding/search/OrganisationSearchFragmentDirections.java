/*
 * Supplies the single navigation action out of the organisation search screen, to
 * tutorDetailsFragment2, as an argument-free ActionOnlyNavDirections.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class OrganisationSearchFragmentDirections {
  private OrganisationSearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSchoolSearchFragmentToTutorDetailsFragment2() {
    return new ActionOnlyNavDirections(R.id.action_schoolSearchFragment_to_tutorDetailsFragment2);
  }
}
