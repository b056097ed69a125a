package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.HomeworkSumaryCollectionQuery
import ai.homework.app.ncert.cbse.maths.science.HomeworkSumarySetQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionSetsQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionsQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.CollectionDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Improvement
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.ImprovementChart
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SubmissionStudent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.toInteractiveSets
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.entities.toCollectionEntity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

@Singleton
class OldRepository @Inject constructor(
    private val collectionDao: CollectionDao,
    private val apolloClient: ApolloClient,
) {

    private fun toSubmissionStudentsList(data: List<HomeworkSumarySetQuery.Homework_summary_set>?): List<InteractiveSubmissionStudent> {
        val list = arrayListOf<InteractiveSubmissionStudent>()
        // Null input yields an empty list. Each summary becomes one student submission in server
        // order.
        data?.forEach {
            list.add(
                InteractiveSubmissionStudent(
                    it.id,
                    it.duration,
                    it.count_total,
                    it.count_correct,
                    it.student_id,
                    SubmissionStudent(it.student.id,it.student.mobile,it.student.name,it.student.mongo_id as String),
                    it.trophies_earned,
                    it.trophies_total,
                    it.set_id
                )
            )
        }
        return list
    }

    fun getStudentSubmissionSetList(query: HomeworkSumaryCollectionQuery): Flow<Resource<List<InteractiveSubmissionSet>>> = flow {
        try {
            // LOADING always comes first, followed by one SUCCESS or ERROR. Any exception during
            // the query or mapping becomes ERROR.
            emit(Resource(Status.LOADING))
            val response = apolloClient.query(query).execute().data?.homework_summary_collection

            val data = toStudentSubmissionSetList(response)
            if (data != null) {
                emit(Resource(Status.SUCCESS, data))
            } else emit(Resource(Status.ERROR))

        } catch (exception: ApolloException) {
            emit(Resource(Status.ERROR))
        } catch (exception: Exception) {
            emit(Resource(Status.ERROR))
        }
    }

    fun getStudentSubmissionSetDetails(query: QuestionsQuery): Flow<Resource<InteractiveSet>> = flow {
        try {
            emit(Resource(Status.LOADING))
            val response = apolloClient.query(query).execute().data

            // A null collection_by_pk is reported as ERROR.
            val data = response?.collection_by_pk?.let{ toInteractiveSets(it)}
            if (data != null) {
                emit(Resource(Status.SUCCESS, data))
            } else emit(Resource(Status.ERROR))

        } catch (exception: ApolloException) {
            emit(Resource(Status.ERROR))
        } catch (exception: Exception) {
            emit(Resource(Status.ERROR))
        }
    }

    private fun toStudentSubmissionSetList(data: List<HomeworkSumaryCollectionQuery.Homework_summary_collection>?): List<InteractiveSubmissionSet>? {
        val list = arrayListOf<InteractiveSubmissionSet>()
        data?.forEach { v ->
            list.add(
                InteractiveSubmissionSet(
                    id = v.id,
                    count_correct = v.count_correct,
                    count_total = v.count_total,
                    duration = v.duration,
                    student_id = v.student_id ?: -1,
                    best_play_index = v.best_play_index,
                    collection = toCollectionInteractiveSets(v.collection),
                    collection_id = v.collection_id,
                    play_count = v.play_count,
                    set_id = v.set_id,
                    improvements = toGetImprovement(v.other)
                )
            )
        }

        // Results are ordered by ascending id, whatever order the server returned.
        return list.sortedBy { it.id }
    }

    fun toGetImprovement(other: Any?): List<Improvement> {

        val list = arrayListOf<Improvement>()
        val gson = Gson()
        // Null input gives an empty list, never null.
        if (other == null) return list

        // The cast sits outside the try, so a non-map value propagates to the caller instead of
        // producing an empty list.
        val map = other as Map<*, *>
        try {
            // The map is turned into a JSON string only so Gson can parse it into
            // ImprovementChart.
            val jsonObject = JSONObject(map)
            val improvement: ImprovementChart? =
                gson.fromJson(jsonObject.toString(), ImprovementChart::class.java)

            // A null chart or a null or empty improvements list leaves the result empty.
            val isNullOrEmpty =
                improvement?.improvements?.isNullOrEmpty() ?: true

            if (!isNullOrEmpty) {
                improvement?.improvements?.forEach {
                    list.add(
                        Improvement(
                            it.play,
                            it.countCorrect,
                            it.countTotal
                        )
                    )
                }
            }


        } catch (e: Exception) {

        }

        return list
    }

    //region: cache interactive questions in local storage
    fun getCollectionBySetId(setId: Int): Flow<Resource<List<InteractiveSet>>> = flow {
        try {
            emit(Resource(Status.LOADING))

            // Only the current cached snapshot is read; a null or empty result falls through to
            // the network query for this set id.
            val response = collectionDao.getExamDetails(setId).first()


            if (response == null || response.isEmpty()) {

                val response = apolloClient.query(
                    QuestionSetsQuery(collection_ids = listOf(setId))
                ).execute()

                val data = response.data
                if (data != null) {
                    // A null question_set still yields SUCCESS, carrying null data.
                    val interactiveSets = data.question_set?.map {
                        it.toCollectionEntity().toInteractiveSets()
                    }
                    // Success is emitted before the sets are cached, so the collector sees the
                    // data first. If caching then throws, the catch below emits ERROR after that
                    // SUCCESS.
                    emit(Resource(Status.SUCCESS, interactiveSets))
                    data.question_set?.let { cacheInteractiveSets(it) }
                } else emit(Resource(Status.ERROR))
            } else {
                // The cache hit path never touches the network.
                emit(
                    Resource(
                        Status.SUCCESS,
                        response.map { it.toInteractiveSets() })
                )
            }
        } catch (e: ApolloException) {
            emit(Resource(Status.ERROR))
        } catch (e: Exception) {
            emit(Resource(Status.ERROR))
        }
    }


    /**
     * Sets are stored one at a time, so a failure partway leaves the earlier sets cached.
     */
    private suspend fun cacheInteractiveSets(collections: List<QuestionSetsQuery.Question_set>) {
        collections.forEach {

            collectionDao.addCollection(it.toCollectionEntity())


        }
    }
}
