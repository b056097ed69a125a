package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.HomeworkWithQuestionSourceData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.quiz.QuizCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.GetSubTopicQuestionsResponseData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toClassroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toHomework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.toQuestion
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.quiz.toQuizCreationInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkError
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkResource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import androidx.lifecycle.LiveData
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

@Singleton
class OldRepository @Inject constructor(

	private val networkService: OldNetworkService,
) {

	/**
	 * Cold flow: every collection repeats the request. It emits LOADING, then one SUCCESS or ERROR
	 * resource. Only HttpException and IOException are turned into ERROR here.
	 */
	fun getHomeworkWithQuestionSource(
		sourceId: String,
		sourceType: String
	): Flow<Resource<HomeworkWithQuestionSourceData>> = flow {

		try {

			// Emitted before the token lookup and the call, so observers can show progress for the
			// whole request.
			emit(Resource(Status.LOADING, null, null))

			val token = getToken()

			val response = networkService.getHomeworkWithQuestionSource(
				auth = token, homeworkId = sourceId, homeworkType = sourceType
			)

			// The branch uses the code carried in the response object; any code other than 200
			// becomes an ERROR with the body's error message.
			when (response.code) {

				200 -> {

					emit(
						Resource(
							Status.SUCCESS,
							HomeworkWithQuestionSourceData(
								classroom = response.data.source.classroom.toClassroom(),
								questions = response.data.source.questions.map { it.toQuestion() },
								homework = response.data.source.homework.toHomework()
							),
							null
						)
					)

				}

				// The 400 case differs from the fallback branch only in its default message, "Bad
				// Request".
				400 -> {

					emit(
						Resource(
							Status.ERROR,
							null,
							NetworkError(
								status = response.status,
								code = try {
									response.code
								} catch (e: Exception) {
									400
								},
								message = response.error.message ?: "Bad Request"
							)
						)
					)

				}

				else -> {

					emit(
						Resource(
							Status.ERROR,
							null,
							NetworkError(
								status = response.status,
								code = try {
									response.code
								} catch (e: Exception) {
									400
								},
								message = response.error.message ?: "Something went wrong"
							)
						)
					)

				}

			}

		} catch (e: HttpException) {

			// Errors from exceptions carry only a message, with no status or code.
			emit(
				Resource(
					Status.ERROR,
					null,
					NetworkError(
						message = e.localizedMessage ?: "Something Went Wrong."
					)
				)
			)

		} catch (e: IOException) {

			emit(
				Resource(
					Status.ERROR,
					null,
					NetworkError(
						message = e.localizedMessage ?: "Something Went Wrong."
					)
				)
			)

		}

	}

	/**
	 * Unlike the other methods, this returns LiveData and passes no auth token to the call.
	 */
	fun getSubtopicQuestions(
		chapterId: String,
		subtopic: String
	): LiveData<Resource<GetSubTopicQuestionsResponseData>> {

		return object :
			NetworkResource<GetSubTopicQuestionsResponseData>() {

			override fun createCall(): LiveData<Resource<GetSubTopicQuestionsResponseData>> {

				return networkService.chapterSubTopicQuestions(
					chapterId = chapterId,
					topicName = subtopic
				)

			}

		}.asLiveData()

	}

	/**
	 * SUCCESS needs both code 200 and non-null data; the data is mapped with toQuizCreationInfo.
	 */
	fun getQuizCreationInfo(
		teacherId: String,
		buildNumber: Int,
		subject: String,
		className: String,
		homeworkType: String,
	): Flow<Resource<QuizCreationInfo>> = flow {

		try {

			emit(Resource(Status.LOADING, null, null))

			val token = getToken()

			// fullBookName is left at its default
			val response = networkService.getMarksDistributionBookData(

				teacherId = teacherId,
				buildNumber = buildNumber,
				cbseSubject = subject,
				cbseClass = className,
				publishingFor = homeworkType,
				auth = token
			)

			// data is nullable, so the null check here is what makes the !! below hold.
			if (response.code == 200 && response.data != null) {

				emit(
					Resource(
						Status.SUCCESS,
						response.data!!.toQuizCreationInfo(),
						null
					)
				)

			}

		} catch (e: HttpException) {
			// A 404 gets a message of its own; every other HTTP code gets a generic retry message,
			// and the code is kept in the error.
			val errorMessage = if (e.code() == 404) {
				"No question found"
			} else {
				"Something went wrong.\nPlease try again later."
			}
			emit(
				Resource(
					Status.ERROR,
					null,
					NetworkError(
						code = e.code(),
						message = errorMessage
					)
				)
			)

		} catch (e: IOException) {

			emit(
				Resource(
					Status.ERROR,
					null,
					NetworkError(
						message = e.localizedMessage ?: "Something Went Wrong."
					)
				)
			)

		}

	}

}
