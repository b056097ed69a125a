/*
 * Holds the details a teacher enters for a PDF homework and turns them into a multipart upload.
 * savePDFInInternalStorage copies the picked file on the disk executor, points selectedFileUri at
 * the copy and posts true to fileCopied. createHomework then builds text parts from the fields and
 * reads the PDF back from externalCacheDir/Questions/<uniqueHomeworkId>.pdf, so the copy has to
 * finish before the upload is requested. getFormattedDate builds a display title from a date
 * string, and the two track methods pass their arguments straight to the repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.PDFHomeworkCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.model.SelectedDeadlineData

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SetDetailsFragmentViewModel(
    private val oldRepository: OldRepository,
    private val appExecutors: AppExecutors
) : BaseViewModel() {

    var deadlineTime = ""
    var deadlineDate = ""
    /**
     * Must be assigned before the first savePDFInInternalStorage call, or reading it throws; after
     * a successful copy it points at the cached file rather than the picked content.
     */
    lateinit var selectedFileUri: Uri

    var homeworkName = ""

    var uniqueHomeworkId = ""
    var classroomId = ""
    var teacherId = ""
    /**
     * This value and homeworkType are sent unchanged as the state and homework_type parts unless a
     * caller overwrites them.
     */
    var state = "shared"
    var homeworkType = "pdf_assignment"
    var isPartialSubmissionAllowed = false

    /**
     * Must be non-null when createHomework runs, because getPartMap reads its value with !! and
     * throws otherwise.
     */
    var selectedDeadline: SelectedDeadlineData? = null
    /**
     * Set only after a successful copy, so later calls skip the copy and just post true to
     * fileCopied again.
     */
    var isFileAlreadyCopied = false
    var isHomeworkCreated = false
    var isNavigatingBack = false
    /**
     * Parses a yyyy-MM-dd string and returns the day, an ordinal suffix, the short month and the
     * word Homework. For day 22, 22 % 10 is 2, so the suffix is nd. Day 12 falls in 11..18 and
     * gets th before the modulo is checked. Any parse failure is caught and returns an empty
     * string.
     */
    fun getFormattedDate(dateString: String): String {
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = inputFormat.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date

            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val dateFormat = if (day in 11..18) {
                SimpleDateFormat("d'th' MMM 'Homework'", Locale.ENGLISH)
            } else {
                when (day % 10) {
                    1 -> SimpleDateFormat("d'st' MMM 'Homework'", Locale.ENGLISH)
                    2 -> SimpleDateFormat("d'nd' MMM 'Homework'", Locale.ENGLISH)
                    3 -> SimpleDateFormat("d'rd' MMM 'Homework'", Locale.ENGLISH)
                    else -> SimpleDateFormat("d'th' MMM 'Homework'", Locale.ENGLISH)
                }
            }

            return dateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun savePDFInInternalStorage(context: Context) {
        if (!isFileAlreadyCopied) {
            // The copy runs on the disk executor, and its result reaches observers through
            // postValue, which may be called from a background thread.
            appExecutors.diskIO().execute {
                // Task which needs to be run on a background thread
                if (FileUtils.copyFileToInternalStorage(
                        "$uniqueHomeworkId.pdf",
                        context,
                        selectedFileUri
                    )
                ) {
                    // Rebuilds the same externalCacheDir/Questions/<uniqueHomeworkId>.pdf path
                    // that getFileToUpload reads. If the copy reports false, neither the flag nor
                    // the LiveData changes, and observers receive nothing.
                    val outputFile =
                        File(
                            context.externalCacheDir,
                            "Questions/${uniqueHomeworkId}.pdf"
                        )
                    isFileAlreadyCopied = true

                    selectedFileUri = Uri.fromFile(outputFile)
                    setFileCopiedTo(true)
                }
            }
        } else {
            setFileCopiedTo(true)
        }
    }

    /**
     * Receives true once the PDF can be uploaded, either after a fresh copy or because an earlier
     * copy already succeeded.
     */
    private val _fileCopied = MutableLiveData<Boolean>()
    val fileCopied: LiveData<Boolean> get() = _fileCopied

    fun setFileCopiedTo(value: Boolean) {
        _fileCopied.postValue(value)
    }

    /**
     * Combines the text parts and the file part built below and hands them to the repository;
     * selectedDeadline must be set and the cached PDF must exist.
     */
    fun createHomework(context: Context): LiveData<Resource<PDFHomeworkCreatedResponse>> {
        return oldRepository.createFileHomework(getPartMap(), getFileToUpload(context))
    }

    /**
     * Each value is sent as a text/plain part. deadlineTime is lowercased with the default locale,
     * and the partial-submission flag is sent as the string true or false.
     */
    private fun getPartMap(): Map<String, RequestBody> {
        val partialSubmission = if (isPartialSubmissionAllowed) "true" else "false"
        return HashMap<String, RequestBody>().apply {
            this["homework_id"] =
                uniqueHomeworkId.toRequestBody("text/plain".toMediaTypeOrNull())
            this["teacher_id"] = teacherId.toRequestBody("text/plain".toMediaTypeOrNull())
            this["classroom_id"] = classroomId.toRequestBody("text/plain".toMediaTypeOrNull())
            this["state"] = state.toRequestBody("text/plain".toMediaTypeOrNull())
            this["homework_type"] = homeworkType.toRequestBody("text/plain".toMediaTypeOrNull())
            this["title"] = homeworkName.toRequestBody("text/plain".toMediaTypeOrNull())
            this["deadline"] =
                selectedDeadline!!.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["due_time_string"] = deadlineTime.lowercase(Locale.getDefault())
                .toRequestBody("text/plain".toMediaTypeOrNull())
            this["partial_submission"] =
                partialSubmission.toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }

    /**
     * The media type comes from the content resolver for the file Uri and may be null, in which
     * case the body has no type. The part is named file_url with file name <uniqueHomeworkId>.pdf.
     */
    private fun getFileToUpload(context: Context): MultipartBody.Part {
        val file = File(context.externalCacheDir, "Questions/${uniqueHomeworkId}.pdf")
        val requestFile =
            file.asRequestBody(
                context.contentResolver.getType(Uri.fromFile(file))?.toMediaTypeOrNull()
            )
        return MultipartBody.Part.createFormData("file_url", "$uniqueHomeworkId.pdf", requestFile)
    }

    /**
     * Passes the arguments to the repository in the same order without reading any state of this
     * view model.
     */
    fun trackSetDetailsOpen(
        className: String,
        clickedVia: String,
        flowType: String,
        fromNewFlow: Boolean,
        section: String,
        subject: String,
        userId: String,
        userName: String
    ) {
        oldRepository.trackSetDetailsOpen(
            className,
            clickedVia,
            flowType,
            fromNewFlow,
            section,
            subject,
            userId,
            userName
        )
    }

    fun trackCreateHomeworkClicked(
        className: String,
        clickedVia: String,
        flowType: String,
        fromNewFlow: Boolean,
        section: String,
        subject: String,
        userId: String,
        userName: String
    ) {
        oldRepository.trackCreateHomeworkClicked(
            className,
            clickedVia,
            flowType,
            fromNewFlow,
            section,
            subject,
            userId,
            userName
        )
    }
}
