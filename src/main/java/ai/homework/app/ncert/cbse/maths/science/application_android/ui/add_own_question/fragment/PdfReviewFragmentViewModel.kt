/*
 * Renders the PDF at pdfUri into page bitmaps on the disk IO executor and reports completion
 * through fileUploaded; it also forwards the Next-tap tracking call to the old repository. pdfUri
 * must be set before getPdf runs, and renderedPDF is only safe to read once fileUploaded has
 * emitted.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList

class PdfReviewFragmentViewModel(
    private val appExecutors: AppExecutors, appRepository: AppRepository,
    oldRepository: OldRepository
): BaseViewModel() {
    lateinit var pdfUri: Uri
    lateinit var renderedPDF: ArrayList<Bitmap>
    private val oldRepository: OldRepository

    val fileUploaded: LiveData<Boolean>
        get() = _fileUploaded
    private val _fileUploaded: MutableLiveData<Boolean> = MutableLiveData()

    fun getPdf(context: Context) {
        appExecutors.diskIO().execute {
            // renderedPDF is assigned before the value is posted, so the main-thread observer sees
            // the finished list.
            renderedPDF = FileUtils.renderPDFToBitmap(pdfUri, context)
            // Posts true whatever the page count, leaving the empty-list check to the observer.
            _fileUploaded.postValue(true)
        }
    }

    fun trackUploadPDFNextClicked(className: String, subject: String) {
        oldRepository.trackUploadPDFNextClicked(className, subject)
    }

    init {
        this.oldRepository = oldRepository
    }
}
