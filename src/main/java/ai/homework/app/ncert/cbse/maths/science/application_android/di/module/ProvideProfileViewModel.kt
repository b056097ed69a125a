/*
 * Hands out a new ProfileViewModel on each invocation, each one constructed around the single
 * OldRepository given to this provider.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component.ProfileViewModel

internal class ProvideProfileViewModel(
        private val oldRepository: OldRepository
) : (() -> ProfileViewModel) {
    override fun invoke(): ProfileViewModel {
        return ProfileViewModel(oldRepository)
    }
}
