package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.HomeworkSumarySetQuery
import ai.homework.app.ncert.cbse.maths.science.InteractiveBooksQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionSetsQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBook
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizChapter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizTopic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizTopicOther
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SortingInfo
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.InteractiveBookOthersDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.InteractiveChapterOtherDTO
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.google.gson.Gson
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

@Singleton
class OldRepository(
    internal val apolloClient: ApolloClient
) {

    private fun toLocalModel(books: List<InteractiveBooksQuery.Group>): List<InteractiveBook>? {
        val gson = Gson()

        // Books are spaced by 10 in sort order; chapters and topics are placed within that range.
        var orderCounter = 0f
        // The counter is raised before each book is built, so the first book sorts at 10, the
        // second at 20, and so on.
        val interactiveBooks = books.map { book ->
            orderCounter += 10f
            val updatedChapters =
                book.children.map {
                    // A non-map or malformed "other" fails the cast or the parse and yields null,
                    // so every derived field falls back to its default instead of dropping the
                    // chapter.
                    val chapterOther = try {
                        gson.fromJson(
                            JSONObject(it.other as Map<*, *>).toString(),
                            InteractiveChapterOtherDTO::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }

                    // Chapter order is the book's base plus its chapter number. A chapter whose
                    // "other" data fails to parse adds 0 and sorts at the book's base value.
                    val chapterOrder = (chapterOther?.chapterNumber ?: 0) + orderCounter

                    val topics = it.children.map { topic ->
                        val otherTopic = try {
                            gson.fromJson(
                                JSONObject(topic.other as Map<*, *>).toString(),
                                InteractiveQuizTopicOther::class.java
                            )
                        } catch (e: Exception) {
                            null
                        }

                        // A topic's order is scaled into tenths under its chapter, so book 2 (20),
                        // chapter 3 and topic order 4 give 23 + 0.4 = 23.4. A topic without a
                        // parseable order sits at its chapter's value.
                        val topicOrder = chapterOrder + ((otherTopic?.order ?: 0) / 10f)

                        InteractiveQuizTopic(
                            title = topic.title,
                            description = topic.description ?: "",
                            position = otherTopic?.order ?: 0,
                            id = topic.id,
                            chapterId = topic.parent_id ?: -1,
                            sortingInfo = SortingInfo(topicOrder)
                        )
                    }
                    InteractiveQuizChapter(
                        title = it.title,
                        topics = topics.sortedBy { topic -> topic.sortingInfo.position },
                        setCount = chapterOther?.setCount ?: -1,
                        position = chapterOther?.chapterNumber ?: -1,
                        id = it.id,
                        bookId = it.parent_id ?: -1,
                        chapterNumber = chapterOther?.chapterNumber ?: -1,
                        sortingInfo = SortingInfo(position = chapterOrder)
                    )
                }.sortedBy { chapter -> chapter.sortingInfo.position }

            val otherData = try {
                gson.fromJson(
                    JSONObject(book.other as Map<*, *>).toString(),
                    InteractiveBookOthersDTO::class.java
                )
            } catch (e: Exception) {
                null
            }

            // A book with no attempts value is passed 0.
            val todayPlay = InteractiveQuestionBankConstant.getTotalPlays(
                _uuid = book.id,
                value = otherData?.attempts ?: 0,
                maxValue = 50000,
                randomLimit = 60000
            )

            InteractiveBook(
                id = book.id,
                isAccessible = true,
                title = book.title,
                description = book.description ?: "",
                details = otherData?.details ?: emptyList(),
                totalPlays = todayPlay,
                rating = otherData?.rating ?: "",
                cover = book.cover ?: "",
                className = otherData?.className ?: "",
                subject = otherData?.subject ?: "",
                medium = otherData?.medium ?: "",
                boardName = otherData?.board ?: "",
                direction = 1,
                chapters = updatedChapters,
                sortingInfo = SortingInfo(orderCounter),
                reviews = otherData?.reviews ?: emptyList(),
                banner = otherData?.banner ?: ""
            )
        }
        return interactiveBooks
    }

    fun getInteractiveQuizSets(
        query: QuestionSetsQuery,
        chapter: InteractiveQuizChapter,
        topic: InteractiveQuizTopic
    ): Flow<Resource<List<InteractiveSet>>> =
        flow {
            try {
                // LOADING is always the first emission, before the network call can fail.
                emit(Resource(Status.LOADING))
                val response = apolloClient.query(query).execute()
                val interactiveSets = response.data?.let {
                    toInteractiveSets(it.question_sets, chapter, topic)
                }
                // Null here means either the response carried no data or the conversion returned
                // null. Both cases are reported as ERROR.
                if (interactiveSets == null) {
                    this.emit(Resource(Status.ERROR))
                } else {
                    // SUCCESS is emitted before caching. If caching throws, the catch below emits
                    // ERROR after that SUCCESS has already reached the collector.
                    this.emit(Resource(Status.SUCCESS, interactiveSets))
                    val collections = response.data?.question_sets ?: emptyList()
                    cacheInteractiveSets(collections)
                }
            } catch (e: ApolloException) {
                this.emit(Resource(Status.ERROR))
            } catch (e: Exception) {
                this.emit(Resource(Status.ERROR))
            }
        }

    fun getSubmissionStudentsList(query: HomeworkSumarySetQuery): Flow<Resource<List<InteractiveSubmissionStudent>>> =
        flow {
            try {
                emit(Resource(Status.LOADING))
                val response = apolloClient.query(query).execute()
                val interactiveSubmissionStudentList =
                    toSubmissionStudentsList(response.data?.homework_summary_set)
                // Only a null result maps to ERROR. An empty list is still reported as SUCCESS.
                interactiveSubmissionStudentList?.let { this.emit(Resource(Status.SUCCESS, it)) }
                    ?: this.emit(Resource(Status.ERROR))
            } catch (e: java.lang.Exception) {
                this.emit(Resource(Status.ERROR))
            }
        }

}
