/*
 * Builds a cold flow that fetches one set's collections through the repository's Apollo client and
 * reports progress as Resource values: LOADING first, then either SUCCESS with the sets sorted by
 * order, or ERROR. Each new collector runs the query again.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.GetCollectionsQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.toInteractiveSets
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun collectionBySetIdFlow(
    repo: OldRepository,
    setId: Int
): Flow<Resource<List<InteractiveSet>>> = flow {
    try {
        val query = GetCollectionsQuery(setId)

        emit(Resource(Status.LOADING, null))

        // execute suspends until the response arrives, and anything it throws lands in the catch
        // below.
        val result = repo.apolloClient.query(query).execute()

        val body = result.data

        // A response without data emits ERROR with no payload.
        if (body == null) {
            emit(Resource(Status.ERROR))
        } else {
            val interactiveSets = ArrayList<InteractiveSet>()

            for (collection in body.collections) {
                interactiveSets.add(collection.toInteractiveSets())
            }

            // sortedBy is stable, so sets with equal order keep their response order; orders 3, 1,
            // 2 come out as 1, 2, 3.
            val sortedList = interactiveSets.sortedBy {
                it.order
            }

            emit(Resource(Status.SUCCESS, sortedList))
        }

    } catch (e: Exception) {
        // Any exception thrown in the try block becomes an ERROR emission instead of failing the
        // collector.
        emit(Resource(Status.ERROR))
    }

}
