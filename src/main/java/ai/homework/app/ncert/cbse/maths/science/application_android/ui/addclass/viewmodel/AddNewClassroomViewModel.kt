/*
 * Keeps the add-classroom flow's collected answers (medium, board, class, subject, section,
 * session, student count, teacher) as plain mutable fields, so the activity's steps can share them
 * through one ViewModel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.AddNewClassroomActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class AddNewClassroomViewModel(private val oldRepository: OldRepository) : BaseViewModel() {

    var medium: String = ""
    var board: String = ""
    var className: String = ""
    var subject: String = ""
    var section: String = ""
    var academicSession: String = ""
    /**
     * Starts at -1, so a count that was never set can be told apart from an entered zero.
     */
    var noOfStudents: Int = -1
    var teacherId: String = ""
    var afterCompletionAction: String = AddNewClassroomActivity.FINISH_ACTIVITY_AFTER_COMPLETION
    var launchScreen: String = ""
}
