/*
 * Builds a new AddOwnHomeworkViewModel each time it is invoked, using the UserRepository and
 * OldRepository the provider holds.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel

/**
 * Because it implements the function type, an instance can be called like a lambda, as provider().
 */
internal class ProvideAddOwnHomeworkViewModel(
        private val userRepository: UserRepository,
        private val oldRepository: OldRepository
) : (() -> AddOwnHomeworkViewModel) {
    /**
     * Nothing is cached: every call returns a distinct view model that shares the same
     * repositories.
     */
    override fun invoke(): AddOwnHomeworkViewModel {
        return AddOwnHomeworkViewModel(userRepository, oldRepository)
    }
}
