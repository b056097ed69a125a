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
            // Hide loading spinner, also for a success without a payload
            _downloadPDFQuestionsState.value = false
            if (resource.data?.data != null) {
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
            // The flag stays true until a SUCCESS or an ERROR arrives.
            _downloadPDFQuestionsState.value = true
        }

        else -> {

        }
    }
}
