/*
 * Maps each status of a PDF-generation Resource onto the view model's state. LOADING sets the
 * downloading flag, and SUCCESS and ERROR clear it. A successful response opens the returned file
 * URL and logs a tracking event. Otherwise the worksheet state keeps its current data and takes
 * the network error message, or a fixed fallback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.content.Context

internal fun GradeSubjectViewModel.handleGeneratePdfResource(
    it: Resource<PdfQuestionResponseBody>,
    context: Context,
) {
    when (it.status) {
        Status.LOADING -> {
            _isPdfDownloading.value = true
            return
        }

        Status.SUCCESS -> {
            _isPdfDownloading.value = false
            // A SUCCESS whose data is null falls through to the run block and is reported like an
            // ERROR, so the user still sees a message.
            it.data?.let { response ->
                showFile(response.data.file.url, context)
                trackGeneratePdfSuccess("pdf")
            } ?: run {
                _worksheetInfo.value = UIState(
                    isLoading = false,
                    data = _worksheetInfo.value.data,
                    error = it.networkError?.message ?: "Something Went wrong."
                )
            }
            return
        }

        Status.ERROR -> {
            _isPdfDownloading.value = false
            _worksheetInfo.value = UIState(
                isLoading = false,
                data = _worksheetInfo.value.data,
                error = it.networkError?.message ?: "Something Went wrong."
            )
            return
        }
        else -> {}
    }
}
