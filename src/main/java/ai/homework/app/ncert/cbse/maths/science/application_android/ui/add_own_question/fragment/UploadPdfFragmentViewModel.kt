/*
 * Keeps the Uri chosen in UploadPdfFragment and forwards the upload-button click, with class name
 * and subject, to the repository for tracking.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

import android.net.Uri

class UploadPdfFragmentViewModel(
    private val oldRepository: OldRepository,
    private val appRepository: AppRepository
) :
    BaseViewModel() {
    /**
     * Reading this before the picker has returned a Uri throws, because it is lateinit.
     */
    lateinit var pdfUri: Uri

    fun trackUploadPDFButtonClicked(className: String, subject: String) {
        oldRepository.trackUploadPDFButtonClicked(
            className,
            subject
        )
    }
}
