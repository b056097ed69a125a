/*
 * Bundles the chosen sets, their collection distribution, a default homework name and an integer
 * duration.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.CollectionDistribution

/**
 * The references are read-only after construction, but both lists stay mutable, so callers can
 * still add or remove entries.
 */
data class SelectedSetsData(
    val sets: MutableList<InteractiveSet>,
    val collectionDistribution: MutableList<CollectionDistribution>,
    val defaultHomeworkName: String,
    val duration: Int
)
