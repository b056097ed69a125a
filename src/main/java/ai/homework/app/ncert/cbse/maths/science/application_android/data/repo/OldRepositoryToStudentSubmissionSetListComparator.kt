/*
 * Sorts InteractiveSubmissionSet items in ascending order of their collection's order; every item
 * must be that type or the cast throws, and compareValues places a null order first.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionSet

import kotlin.comparisons.compareValues

internal class OldRepositoryToStudentSubmissionSetListComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(
            (a as InteractiveSubmissionSet).collection.order,
            (b as InteractiveSubmissionSet).collection.order
        )
}
