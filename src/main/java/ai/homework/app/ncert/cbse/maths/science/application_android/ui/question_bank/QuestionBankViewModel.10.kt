package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.CustomOption
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url.GetSignedUrlRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class QuestionBankViewModel @Inject constructor(
    private val oldRepository: OldRepository,
) : BaseViewModel() {
    private var state: String = ""
    val imageFile: MutableState<File?> = mutableStateOf(null)
    private val _optionsList = mutableStateOf<List<CustomOption>>(emptyList())
    val optionsList: State<List<CustomOption>> = _optionsList
    private val _recomposeOptionsList = mutableStateOf(0)
    val recomposeOptionsList: State<Int> = _recomposeOptionsList
    /**
     * -1 means the next uploaded image belongs to the question. Any other value is the index of
     * the option that receives it.
     */
    var imageRequestedAtOptionIndex: Int = -1
    fun addOption() {
        // Adding an element changes the size, so the new list is unequal to the old one and the
        // state change is seen without the recompose counter.
        _optionsList.value = _optionsList.value.toMutableList().apply {
            add(CustomOption())
        }
    }

    fun removeOption(index: Int) {
        val mutableList = _optionsList.value.toMutableList()
        val option = mutableList[index]
        mutableList.removeAt(index)
        if (option.isCorrect) { // Only update if the option being removed was correct
            correctOptionAtIndex = -1
        }

        if (optionErrorStateAtIndex.value == index) {
            optionErrorStateAtIndex.value = -1
        }

        _optionsList.value = mutableList
    }

    fun onOptionTextChangeAt(index: Int, text: String) {
        _optionsList.value = _optionsList.value.toMutableList().apply {
            this[index].text = text
        }
        if (optionErrorStateAtIndex.value == index) {
            optionErrorStateAtIndex.value = -1
        }
        // The option is changed in place, so the copied list still equals the old one under the
        // state's default structural equality and no change is signalled. Bumping this counter is
        // what makes observers recompose.
        _recomposeOptionsList.value++

    }

    /**
     * Keeps at most one option marked correct. Every other option is cleared, and
     * correctOptionAtIndex follows the chosen index, or -1 when it is deselected.
     */
    fun onCorrectOptionSelected(index: Int, isCorrect: Boolean) {
        viewModelScope.launch {
            _optionsList.value = _optionsList.value.toMutableList().apply {
                this.forEachIndexed { i, option ->
                    if (i == index) {
                        option.isCorrect = isCorrect
                        correctOptionAtIndex = if (isCorrect) i else -1 // -1 if deselected
                    } else {
                        option.isCorrect = false
                    }
                }
            }

            _recomposeOptionsList.value++
        }
    }

    fun onAddOptionImage(index: Int, url: String) {
        _optionsList.value = _optionsList.value.toMutableList().apply {
            this[index].imageUrl = url
        }
        if (optionErrorStateAtIndex.value == index) {
            optionErrorStateAtIndex.value = -1
        }
        _recomposeOptionsList.value++
    }

    fun removeQuestionImage() {
        selectedQuestionImageUrl.value = ""
    }

    fun onRemoveOptionImage(index: Int) {
        _optionsList.value = _optionsList.value.toMutableList().apply {
            this[index].imageUrl = ""
        }
        _recomposeOptionsList.value++
    }

    /**
     * Example: teacherId "7" and imageName "x.jpg" give the key
     * "teacher_questions/teacher_7/x.jpg". The same key forms the path of the fallback image URL.
     */
    private fun getRequestBodyForUploadUrl(teacherId: String, imageName: String): GetSignedUrlRequest {
        return GetSignedUrlRequest(
            key = "teacher_questions/teacher_" + "${teacherId}/" +
                    imageName,
            subFolder = "teacher_question_images")
    }
    fun uploadImageFromCamera(displayName: String, file: File) {
        val requestBodyForUploadUrl = getRequestBodyForUploadUrl(oldRepository.getTeacherIdFromPaper(), displayName)
        oldRepository.getUploadUrl(getSignedUrlRequest = requestBodyForUploadUrl).onEach { response ->
            when (response.status) {
                Status.LOADING -> {
                    imageUploadState.value = true
                }

                Status.SUCCESS -> {
                    // A SUCCESS with null data returns early and leaves imageUploadState
                    // untouched.
                    val signedUrlResul = response.data ?: return@onEach
                    // The flag is cleared before uploadImage is called, so it only covers fetching
                    // the signed URL.
                    imageUploadState.value = false
                    oldRepository.uploadImage(
                        file = file,
                        url = signedUrlResul.url
                    )
                    // Prefer the CDN URL, then the bucket URL, else build the S3 object URL from the key
                    val imageUrlToUse =
                        if (!signedUrlResul.cdnUrl.isNullOrBlank()) signedUrlResul.cdnUrl
                        else if (!signedUrlResul.bucketUrl.isNullOrBlank()) signedUrlResul.bucketUrl
                        else "https://${signedUrlResul.bucket}.s3${if (signedUrlResul.accelerate) "-accelerate" else ".${signedUrlResul.region}"}.amazonaws.com/${requestBodyForUploadUrl.key}"
                    if(imageRequestedAtOptionIndex != -1) {
                        onAddOptionImage(imageRequestedAtOptionIndex, imageUrlToUse)
                        // Reset so that a later upload goes to the question image unless an option
                        // asks for one again.
                        imageRequestedAtOptionIndex = -1
                    }else {
                        selectedQuestionImageUrl.value = imageUrlToUse
                    }
                }

                Status.ERROR -> {
                    imageUploadState.value = false
                }
            }
        }.launchIn(viewModelScope)
    }

    fun uploadImageFromGallery(displayName: String, imageUri: Uri, context: Context) {
        val requestBodyForUploadUrl = getRequestBodyForUploadUrl(oldRepository.getTeacherIdFromPaper(), displayName)
        oldRepository.getUploadUrl(getSignedUrlRequest = requestBodyForUploadUrl).onEach { response ->
            when (response.status) {
                Status.LOADING -> {
                    imageUploadState.value = true
                }

                Status.SUCCESS -> {
                    val signedUrlResult = response.data ?: return@onEach
                    imageUploadState.value = false

                    // The picked Uri is copied into internal storage to get a File to upload. If
                    // the copy returns null, nothing is uploaded and no URL is set.
                    val bitmapFile =
                        FileUtils.copyFileToInternalStorage(
                            displayName, context = context, uri = imageUri, "Question Bank Images"
                        ) ?: return@onEach
                    oldRepository.uploadImage(
                        file = bitmapFile, url = signedUrlResult.url
                    )
                    // Fallback example: bucket "b" and region "ap-south-1" give the host
                    // b.s3.ap-south-1.amazonaws.com, or b.s3-accelerate.amazonaws.com when
                    // accelerate is set. The path is the request key.
                    val imageUrlToUse =
                        if (!signedUrlResult.cdnUrl.isNullOrBlank()) signedUrlResult.cdnUrl
                        else if (!signedUrlResult.bucketUrl.isNullOrBlank()) signedUrlResult.bucketUrl
                        else "https://${signedUrlResult.bucket}.s3${if (signedUrlResult.accelerate) "-accelerate" else ".${signedUrlResult.region}"}.amazonaws.com/${requestBodyForUploadUrl.key}"
                    if(imageRequestedAtOptionIndex != -1) {
                        onAddOptionImage(imageRequestedAtOptionIndex, imageUrlToUse)
                        imageRequestedAtOptionIndex = -1
                    }else {
                        selectedQuestionImageUrl.value = imageUrlToUse
                        // A successful question image also clears the question error.
                        questionErrorState.value = false
                    }
                }

                Status.ERROR -> {
                    imageUploadState.value = false
                }
            }
        }.launchIn(viewModelScope)
    }

    val listOfRadioItems = arrayListOf<String>(
        QuestionType.ONE_CORRECT_OPTION.htmlText,
        QuestionType.SUBJECTIVE_QUESTION.htmlText
    )
    val selectedQuestionType = mutableStateOf(listOfRadioItems.first())
    val questionTextState = mutableStateOf("")
    val selectedQuestionImageUrl = mutableStateOf("")
    val chapterNameState = mutableStateOf("")
    var correctOptionAtIndex = -1 // Initialize as invalid index
    val imageUploadState = mutableStateOf(false)
    private val _chapterSuggestion = mutableStateOf<List<ChapterSuggestion>>(listOf())
    val chapterSuggestion: State<List<ChapterSuggestion>> = _chapterSuggestion
    val showSuggestionState = mutableStateOf(false)
    var ownQuestionChapterNamePickedFromSuggestions = ""
    var ownQuestionTopicNamePickedFromSuggestions = ""
    var chapterSuggestions: List<ChapterSuggestion> = listOf()
    /**
     * -1 means no option is in an error state.
     */
    val optionErrorStateAtIndex: MutableState<Int> = mutableStateOf(-1)

    fun selectChapterSuggestion(chapterSuggestion: ChapterSuggestion?) {
        ownQuestionChapterNamePickedFromSuggestions = ""
        ownQuestionTopicNamePickedFromSuggestions = ""
        showSuggestionState.value = false
        // A null suggestion only clears the picked names and hides the list. chapterNameState
        // keeps the typed text.
        chapterSuggestion?.let {
            ownQuestionTopicNamePickedFromSuggestions = chapterSuggestion.topic
            ownQuestionChapterNamePickedFromSuggestions = chapterSuggestion.chapterName
            // Keep the chapter name if it contains the typed text, otherwise fall back to the topic
            chapterNameState.value = when {
                // String.contains is case-sensitive, and empty typed text is contained in every
                // name, so an empty field always takes the chapter name. Example: typed "Light"
                // keeps "Light and Shadows", while typed "light" gets the topic.
                !chapterSuggestion.chapterName.contains(chapterNameState.value) -> {
                    chapterSuggestion.topic
                }

                else -> chapterSuggestion.chapterName
            }
        }
    }


}
