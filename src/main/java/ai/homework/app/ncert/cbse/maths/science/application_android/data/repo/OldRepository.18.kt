package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestions
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.book_notification.AddBookNotificationRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.AddTeacherQuestionRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.toChapterSuggestions
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question.toQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url.GetSignedUrlRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.signed_url.GetSignedUrlResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import io.paperdb.Paper
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class OldRepository @Inject constructor(
private val networkService: OldNetworkService
) {


fun getUploadUrl(requestBody: GetSignedUrlRequest): Flow<Resource<GetSignedUrlResponse?>> {
// Cold flow, so each collector repeats the request; LOADING is always emitted first, then exactly
// one SUCCESS or ERROR.
return flow {
try {
emit(Resource(Status.LOADING, null, null))
val getUploadUrl = networkService.getUploadUrl(requestBody)
emit(Resource(Status.SUCCESS, getUploadUrl, null))
}catch (e: Exception){
emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage?: "Something Went Wrong.")))
}

}
}

fun getChapterSuggestion(className: String, subject: String): Flow<Resource<ChapterSuggestions?>> {
return flow {
try {
emit(Resource(Status.LOADING))
val response = networkService.getChapterSuggestions(subject, className)
val mappedData = response.toChapterSuggestions()
emit(Resource(Status.SUCCESS, mappedData))
}catch (e: Exception){
emit(Resource(Status.ERROR, null, NetworkError(message = e.localizedMessage?: "Something went wrong")))
}
}
}

/**
 * Never throws: any failure is logged and returned as false, and success means only that the
 * response body is not blank.
 */
suspend fun uploadImage(imageFile: File, uploadUrl: String): Boolean {
return try {
// The content type is always image/png, whatever the file's actual format.
val requestBody = imageFile.asRequestBody("image/png".toMediaTypeOrNull())
val response = networkService.uploadImage(
uploadUrl = uploadUrl,
requestBody = requestBody
)

response.isNotBlank()
} catch (e: Exception) {
e.printStackTrace()
false
}
}

fun getTeacherIdFromPaper(): String{
// Falls back to InitState.state when nothing is stored under "user_state".
val initState = Paper.book().read("user_state", InitState.state)
return initState.user.teacherId
}

fun getTeacherTypeFromPaper() : String{
val initState = Paper.book().read("user_state", InitState.state)
return initState.user.entity
}

fun getEmailFromPaper(): String{
val initState = Paper.book().read("user_state", InitState.state)
return initState.user.email
}

fun addTeacherQuestion(body: AddTeacherQuestionRequestBody): Flow<Resource<Question>>{
return flow {
try {
emit(Resource(Status.LOADING))
val response = networkService.addTeacherQuestion(body)
emit(Resource(Status.SUCCESS, response.question.toQuestion()))
}catch (e: Exception){
// Unlike the other calls, the error carries a default NetworkError without the exception's
// message.
emit(Resource(Status.ERROR, null, NetworkError()))
}
}
}

/**
 * Emits only when the server reports success, after the book id is saved; a false or null result
 * or any exception ends the flow without emitting anything.
 */
fun addBookNotification(body: AddBookNotificationRequestBody): Flow<Boolean>{
return flow {
try {
val response = networkService.addBookNotification(body)
if(response.success == true){
saveBookIdForComingSoonNotifications(body.bookId)
emit(response.success)
}
}catch (e: Exception){
e.printStackTrace()
}
}
}

}
