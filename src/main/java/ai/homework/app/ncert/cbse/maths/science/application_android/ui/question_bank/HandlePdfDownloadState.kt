package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.content.Context

internal suspend fun QuestionBankViewModel.handlePdfDownloadState(
    resource: Resource<PdfQuestionResponseBody>,
    context: Context,
    pdfType: String
) {
    when (resource.status) {
        Status.SUCCESS -> {
            // A success without a payload leaves the loading flag as it was, usually still true
            // from LOADING.
            if (resource.data?.data != null) {
                // Hide loading spinner
                _downloadPDFQuestionsState.value = false

                // Show the resource
                showFile(resource.data!!.data.file.url, context)
                // Track event
                trackGeneratePdfSuccess(pdfType)
            }
        }

        // Errors only hide the spinner; nothing is shown to the user here.
        Status.ERROR -> {
            _downloadPDFQuestionsState.value = false
        }

        Status.LOADING -> {
            // The flag stays true until a SUCCESS with data or an ERROR arrives.
            _downloadPDFQuestionsState.value = true
        }

        else -> {

        }
    }
}
