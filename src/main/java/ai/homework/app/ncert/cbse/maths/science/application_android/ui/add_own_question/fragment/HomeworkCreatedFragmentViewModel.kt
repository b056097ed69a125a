/*
 * Holds the data the homework-created screen needs in order to leave. The fragment fills these
 * fields from the shared creation model, then asks for one of two Bundles to start the next
 * activity. Most fields are lateinit, so each builder works only after the fields it reads are
 * set; reading an unset one throws. Share tracking goes straight to the repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

class HomeworkCreatedFragmentViewModel(private val oldRepository: OldRepository): BaseViewModel() {

    lateinit var homeworkId: String
    lateinit var homeworkObject: Homework
    lateinit var classRoomId: String
    lateinit var pdfPages: List<Bitmap>
    lateinit var header: String
    lateinit var classCode: String
    /**
     * creationFlow, flowType, className and subjectName default to empty text, so they can be read
     * even when never assigned.
     */
    var creationFlow: String = ""
    var flowType: String = ""

    var partialSubmission = false
    lateinit var state: String
    lateinit var title : String
    lateinit var deadline : String
    lateinit var dueTimeString : String
    lateinit var teacherId : String
    lateinit var selectedFileURI: Uri
    var className : String=""
    var subjectName: String=""

    /**
     * Needs homeworkObject, so it works only on the "classDetailScreen" path; section is
     * always empty.
     */
    fun getBundleForHomeworkDetailsActivity(): Bundle{
        return BundleProvider.getBundleForHomeworkDetailActivity(
            classRoomId, homeworkObject.ordinal_tag, header,
            homeworkId, homeworkObject.title, classCode,
            "preSelectionActivity", "pdf_assignment", true, creationFlow,
            className = className, section = "", subjectName = subjectName
        )
    }

    /**
     * Reads the fields set only on the non-class-detail path plus ones set on both paths, so it
     * never touches homeworkObject.
     */
    fun getBundleForSectionSelection(): Bundle {
        return BundleProvider.getBundleForPDFHomeworkForSectionSelectionActivity(selectedFileURI, title,
            homeworkId, teacherId, deadline, dueTimeString, state, partialSubmission, className, subjectName, flowType,
            creationFlow)
    }

    fun trackShareHomeworkClicked(userId: String, userName: String){
        oldRepository.trackShareHomeworkClicked(userId, userName)
    }

}
