/*
 * Supplies the single navigation action from the class report progress screen to the class report
 * details screen, carrying no arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment;

import ai.homework.app.ncert.cbse.maths.science.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ClassReportProgressFragmentDirections {
    private ClassReportProgressFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionClassReportProgressFragmentToClassReportDetailsFragment() {
        // ActionOnlyNavDirections passes an empty argument Bundle, so navigating this way sets no
        // arguments on the destination.
        return new ActionOnlyNavDirections(R.id.action_classReportProgressFragment_to_classReportDetailsFragment);
    }
}
