/*
 * Declares a BaseViewModel subclass with no members, used as AssignmentReviewFragment's view model
 * type.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework.viewmodels

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class AssignmentReviewFragmentViewModel : BaseViewModel() {
}
