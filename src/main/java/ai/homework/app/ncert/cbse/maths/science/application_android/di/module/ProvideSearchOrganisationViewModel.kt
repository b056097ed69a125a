/*
 * Builds a fresh OrganisationSearchViewModel each time it is called, using the one UserRepository
 * held by this provider.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchViewModel

internal class ProvideSearchOrganisationViewModel(
        private val userRepository: UserRepository
) : (() -> OrganisationSearchViewModel) {
    /**
     * Nothing is cached between calls.
     */
    override fun invoke(): OrganisationSearchViewModel {
        return OrganisationSearchViewModel(userRepository)
    }
}
