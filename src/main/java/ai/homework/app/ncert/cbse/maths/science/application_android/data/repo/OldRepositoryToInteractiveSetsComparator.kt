/*
 * Sorts question sets by their order field; each compared item must be a
 * QuestionSetsQuery.Question_set or the cast throws.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.QuestionSetsQuery

import kotlin.comparisons.compareValues

internal class OldRepositoryToInteractiveSetsComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as QuestionSetsQuery.Question_set).order, (b as QuestionSetsQuery.Question_set).order)
}
